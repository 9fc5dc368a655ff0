/*
 * Does nothing on a dialog button click; the one shared INSTANCE avoids a new object per dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogListener INSTANCE = new EmptyDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //empty dialog listener
    }
}
