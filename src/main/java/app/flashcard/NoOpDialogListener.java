/*
 * Shared stateless listener for the info alert's OK button: onClick does nothing, so closing is
 * left to the dialog.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
  public static final NoOpDialogListener INSTANCE
          = new NoOpDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
