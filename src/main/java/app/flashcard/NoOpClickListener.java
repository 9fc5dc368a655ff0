/*
 * Dialog button handler with an empty body, shared through one static instance for any button that
 * needs no action.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
