/*
 * A dialog button listener that does nothing, shared through INSTANCE; the dialog's own button
 * handling still closes the dialog.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    static {
        INSTANCE = new DismissClickListener();
    }
}
