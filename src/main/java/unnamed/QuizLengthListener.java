/*
 * Handles a click on one of the quiz-length choices in a dialog shown from a MainFragment. It
 * builds an Intent for QuizActivity that carries the question count under a key read from the
 * quiz_number string resource, starts that activity through the fragment's context, then dismisses
 * the dialog. The kind fixed at construction decides which count is sent, and each branch makes
 * its own fresh Intent.
 */
package unnamed;

import soltelin.waecintersci.R;
import soltelin.waecintersci.activities.QuizActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.flashcard.MainFragment;

public final class QuizLengthListener implements View.OnClickListener {
    // 0, 1 and 2 start a quiz of 20, 40 and 50 questions
    public final int kind;
    public final MainFragment owner;
    public final Dialog dialog;

    public QuizLengthListener(int kind, MainFragment owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the fragment has no context, so the count then goes under a null extra
        // key.
        String key = null;
        int kind = this.kind;
        if (kind == 0) {
            Intent intent = new Intent(this.owner.getContext(), QuizActivity.class);
            Context context = this.owner.getContext();
            intent.putExtra(context != null ? context.getString(R.string.quiz_number) : null, 20);
            Context context2 = this.owner.getContext();
            // If getContext() yields null no activity starts, but the dialog still closes.
            if (context2 != null) {
                context2.startActivity(intent);
            }
            this.dialog.dismiss();
        } else if (kind == 1) {
            // Same steps as kind 0, but with a count of 40.
            Intent intent = new Intent(this.owner.getContext(), QuizActivity.class);
            Context context3 = this.owner.getContext();
            if (context3 != null) {
                key = context3.getString(R.string.quiz_number);
            }
            intent.putExtra(key, 40);
            Context context4 = this.owner.getContext();
            if (context4 != null) {
                context4.startActivity(intent);
            }
            this.dialog.dismiss();
        } else if (kind == 2) {
            Intent intent = new Intent(this.owner.getContext(), QuizActivity.class);
            Context context5 = this.owner.getContext();
            if (context5 != null) {
                key = context5.getString(R.string.quiz_number);
            }
            intent.putExtra(key, 50);
            Context context6 = this.owner.getContext();
            if (context6 != null) {
                context6.startActivity(intent);
            }
            this.dialog.dismiss();
        } else {
            throw null;
        }
    }
}
