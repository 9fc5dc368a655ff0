package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.flashcard.FlashcardFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for flashcard navigation. kind is fixed at construction and picks the action.
 */
public final class QuizNavListener implements View.OnClickListener {
    // 0 reveals the answer, 1 and 2 advance to the next card
    public final int kind;
    public final Object owner;

    public QuizNavListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The answer and both rating buttons appear, and the show-answer button disappears.
        if (kind == 0) {
            TextView textView = ((FlashcardFragment) this.owner).answerText;
            String str = "answer";
            // Views are checked in order, and the first null one is named in the failure. Views
            // changed before it stay changed.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                Button button = ((FlashcardFragment) this.owner).knowButton;
                String str2 = "btnKnow";
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    Button button2 = ((FlashcardFragment) this.owner).notKnowButton;
                    String str3 = "btnNotKnow";
                    if (button2 != null) {
                        button2.setVisibility(View.VISIBLE);
                        Button button3 = ((FlashcardFragment) this.owner).showAnswerButton;
                        if (button3 != null) {
                            button3.setVisibility(View.GONE);
                            return;
                        }
                        str = "btnAnswer";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str3);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str2);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        } else if (kind == 1) {
            FlashcardFragment flashcardFragment = (FlashcardFragment) this.owner;
            int i2 = flashcardFragment.currentIndex;
            // Moves forward only while a next card exists. With cardCount 10, index 9 opens the
            // last-question dialog instead. A cardCount of 0 always opens the dialog.
            if (i2 < flashcardFragment.cardCount - 1) {
                int i3 = i2 + 1;
                flashcardFragment.currentIndex = i3;
                flashcardFragment.showCard(i3);
                return;
            }
            FlashcardFragment.showLastQuestionDialog(flashcardFragment);
        } else if (kind == 2) {
            FlashcardFragment flashcardFragment2 = (FlashcardFragment) this.owner;
            int i4 = flashcardFragment2.currentIndex;
            if (i4 < flashcardFragment2.cardCount - 1) {
                int i5 = i4 + 1;
                flashcardFragment2.currentIndex = i5;
                flashcardFragment2.showCard(i5);
                return;
            }
            FlashcardFragment.showLastQuestionDialog(flashcardFragment2);
        } else {
            // Any other kind ends in a NullPointerException.
            throw null;
        }
    }
}
