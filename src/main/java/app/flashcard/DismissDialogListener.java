/*
 * Shared stateless listener for the restart dialog's Cancel button: onClick does nothing and the
 * dialog closes itself.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{

  public static final DismissDialogListener INSTANCE
          = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
