package app.dialogs;

import soltelin.waecintersci.activities.QuizActivity;

import android.content.DialogInterface;

/**
 * Dialog button that ends the quiz, whichever button index is passed.
 */
public final class QuizFinishListener implements DialogInterface.OnClickListener {
    public final QuizActivity quizActivity;

    public QuizFinishListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs the back dispatcher on the activity first, then closes the quiz screen.
        quizActivity.getOnBackPressedDispatcher().onBackPressed();
        quizActivity.finish();
    }
}
