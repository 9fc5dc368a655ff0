/*
 * Handles clicks on a FlashCardFragment's question controls, reading and changing its view fields
 * and currentIndex directly and showing each new position through showQuestion. At the last
 * question the forward action opens a non-cancelable dialog instead. That dialog's style depends
 * on whether the saved theme equals the light-theme string.
 */
package unnamed;

import soltelin.waecintersci.R;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.flashcard.FlashCardFragment;
import app.flashcard.NoOpClickListener;
import app.flashcard.ResetProgressClickListener;
import app.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class QuizPagerListener implements View.OnClickListener {
    // 0 reveals the answer, 1 goes to the next question, 2 to the previous one
    public final int kind;
    public final FlashCardFragment owner;

    public QuizPagerListener(int kind, FlashCardFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Shows the answer and both navigation buttons, and hides show-answer.
        if (kind == 0) {
            TextView answerView = this.owner.answerTv;
            // Starts as the answer view's name and is overwritten with the first null button's
            // name, so the exception names whichever property was missing.
            String missingView = "answer";
            if (answerView != null) {
                answerView.setVisibility(View.VISIBLE);
                Button nextButton = this.owner.nextButton;
                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);
                    Button prevButton = this.owner.prevButton;
                    if (prevButton != null) {
                        prevButton.setVisibility(View.VISIBLE);
                        Button showAnswerButton = this.owner.showAnswerButton;
                        if (showAnswerButton != null) {
                            showAnswerButton.setVisibility(View.GONE);
                            return;
                        }
                        missingView = "btnAnswer";
                    } else {
                        missingView = "btnPrev";
                    }
                } else {
                    missingView = "btnNext";
                }
                // One throw point serves all three buttons; views made visible before the missing
                // one stay visible.
                Intrinsics.throwUninitializedPropertyAccessException(missingView);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(missingView);
            throw null;
        } else if (kind == 1) {
            FlashCardFragment flashCardFragment = this.owner;
            int index = flashCardFragment.currentIndex;
            // With totalCount 5, index 3 advances to 4; at index 4 the test 4 < 4 fails and the
            // dialog path runs.
            if (index < flashCardFragment.totalCount - 1) {
                int next = index + 1;
                flashCardFragment.currentIndex = next;
                flashCardFragment.showQuestion(next);
                return;
            }
            // userPrefs must be set on the fragment before the end is reached, or this throws
            // before any dialog appears.
            AppPrefs userPrefs = flashCardFragment.userPrefs;
            if (userPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                throw null;
            }
            AlertDialog.Builder builder = null;
            // Compares the stored theme with the light-theme string; any other value, including
            // null, takes the dark-styled builder below.
            if (Intrinsics.areEqual(userPrefs.getTheme(), flashCardFragment.getString(R.string.theme_light))) {
                Context context = flashCardFragment.getContext();
                if (context != null) {
                    builder = new AlertDialog.Builder(context);
                }
                if (builder != null) {
                    builder.setMessage("You have reached the last question");
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(flashCardFragment.getResources().getString(R.string.app_name));
                    // Not cancelable, so the dialog closes only through its two buttons; RESTART
                    // hands the fragment to a ResetProgressClickListener.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK, GOT IT", NoOpClickListener.instance);
                    builder.setNegativeButton("RESTART", new ResetProgressClickListener(flashCardFragment));
                    builder.show();
                    return;
                }
                // Reached only when getContext() yielded null, so no builder was made.
                Intrinsics.throwNpe();
                throw null;
            }
            // Dark branch: the same dialog contents, built with the DarkDialogTheme style.
            Context context = flashCardFragment.getContext();
            if (context != null) {
                builder = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
            }
            if (builder != null) {
                builder.setMessage("You have reached the last question");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(flashCardFragment.getResources().getString(R.string.app_name));
                builder.setCancelable(false);
                builder.setPositiveButton("OK, GOT IT", NoOpClickListener.instance);
                builder.setNegativeButton("RESTART", new ResetProgressClickListener(flashCardFragment));
                builder.show();
                return;
            }
            // As in the light branch, a null context leaves builder null and ends here.
            Intrinsics.throwNpe();
            throw null;
        } else if (kind == 2) {
            FlashCardFragment flashCardFragment = this.owner;
            int index = flashCardFragment.currentIndex;
            // At index 0 nothing changes, so the first question is the lower bound; index 2 moves
            // to 1.
            if (index > 0) {
                int previous = index - 1;
                flashCardFragment.currentIndex = previous;
                flashCardFragment.showQuestion(previous);
            }
        } else {
            throw null;
        }
    }
}
