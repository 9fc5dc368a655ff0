/*
 * The restart button listener. It sets the fragment's currentIndex to 0 before calling
 * showCard(0), so the progress bar, which reads that field, starts over as well.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final FlashcardFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.currentIndex = 0;
        fragment.showCard(0);
    }

    public RestartClickListener(FlashcardFragment fragment) {
        this.fragment = fragment;
    }
}
