/*
 * On any dialog click, sends the given flash-card screen back to its first card, setting
 * currentIndex before showQuestion so the progress bar reads 1.
 */
package app.flashcard;

import android.content.DialogInterface;

public final class ResetProgressClickListener implements DialogInterface.OnClickListener {
    public final FlashCardFragment fragment;

    public ResetProgressClickListener(FlashCardFragment flashCardFragment) {
        this.fragment = flashCardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        fragment.currentIndex = 0;
        fragment.showQuestion(0);
    }
}
