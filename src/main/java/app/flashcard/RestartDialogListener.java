/*
 * Handles the Restart button of the theme restart dialog. It starts MainActivity from the
 * fragment's context. Then, if the fragment still has an activity, it calls finishAffinity to
 * finish that activity and every activity below it in the same task.
 */
package app.flashcard;

import soltelin.waecintersci.activities.MainActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class RestartDialogListener implements DialogInterface.OnClickListener
{

  public final AboutFragment aboutFragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(this.aboutFragment.getContext(), MainActivity.class);
    this.aboutFragment.startActivity(intent);
    Activity source = this.aboutFragment.getActivity();
    if (source != null) source.finishAffinity();
  }

  public RestartDialogListener(AboutFragment fragment) {
    aboutFragment = fragment;
  }
}
