/*
 * Handles clicks on a FlashcardFragment's flashcard controls, reading and writing the fragment's
 * view fields and its card position directly. Kind 0 reveals the answer and swaps the buttons.
 * Kinds 1 and 2 run identical code that moves to the next card, or at the last card calls the
 * fragment's static last-question dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.flashcard.FlashcardFragment;
import kotlin.jvm.internal.Intrinsics;

public final class QuizNavListener implements View.OnClickListener {
    // 0 reveals the answer, 1 and 2 advance to the next card
    public final int kind;
    public final FlashcardFragment owner;

    public QuizNavListener(int kind, FlashcardFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The answer and both rating buttons appear, and the show-answer button disappears.
        if (kind == 0) {
            TextView answerView = this.owner.answerText;
            // Holds the property name to report if the answer view is null; each later null view
            // reports its own name instead.
            String missingView = "answer";
            if (answerView != null) {
                answerView.setVisibility(View.VISIBLE);
                Button knowButton = this.owner.knowButton;
                String knowButtonName = "btnKnow";
                if (knowButton != null) {
                    knowButton.setVisibility(View.VISIBLE);
                    Button notKnowButton = this.owner.notKnowButton;
                    String notKnowButtonName = "btnNotKnow";
                    if (notKnowButton != null) {
                        notKnowButton.setVisibility(View.VISIBLE);
                        Button showAnswerButton = this.owner.showAnswerButton;
                        if (showAnswerButton != null) {
                            showAnswerButton.setVisibility(View.GONE);
                            return;
                        }
                        missingView = "btnAnswer";
                        // Views before this one were already made visible, so a missing later view
                        // leaves the screen partly revealed before the throw.
                        Intrinsics.throwUninitializedPropertyAccessException(missingView);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(notKnowButtonName);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(knowButtonName);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(missingView);
            throw null;
        } else if (kind == 1) {
            FlashcardFragment flashcardFragment = this.owner;
            int index = flashcardFragment.currentIndex;
            // Advances only while another card follows: with cardCount 10, index 8 moves to 9, but
            // index 9 opens the dialog instead.
            if (index < flashcardFragment.cardCount - 1) {
                int next = index + 1;
                flashcardFragment.currentIndex = next;
                flashcardFragment.showCard(next);
                return;
            }
            // With index 0 and cardCount 0 the test is 0 < -1, which fails, so an empty deck goes
            // straight to this dialog.
            FlashcardFragment.showLastQuestionDialog(flashcardFragment);
        } else if (kind == 2) {
            FlashcardFragment flashcardFragment = this.owner;
            int index = flashcardFragment.currentIndex;
            if (index < flashcardFragment.cardCount - 1) {
                int next = index + 1;
                flashcardFragment.currentIndex = next;
                flashcardFragment.showCard(next);
                return;
            }
            FlashcardFragment.showLastQuestionDialog(flashcardFragment);
        } else {
            throw null;
        }
    }
}
