/*
 * Robolectric tests of the quiz flow. The home quiz button opens a length dialog, the chosen
 * length starts QuizActivity, and answering every question finishes it and starts
 * QuizResultsActivity, which leads to ResultsAnalysisActivity. Robolectric does not start these
 * activities, so each one after home is built by hand from the intent the previous one recorded.
 * Scores are read back from quiz_prefs, the file HomeTest seeds. The tests reach into
 * QuizActivity's fields questions, answerOptions, currentIndex and scoreTracker.
 */
package soltelin.waecintersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.waecintersci.HomeTest.acceptNotice;
import static soltelin.waecintersci.HomeTest.idle;
import static soltelin.waecintersci.HomeTest.row;
import static soltelin.waecintersci.HomeTest.start;
import static soltelin.waecintersci.HomeTest.tap;
import static soltelin.waecintersci.HomeTest.text;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import soltelin.waecintersci.activities.MainActivity;
import soltelin.waecintersci.activities.QuizActivity;
import soltelin.waecintersci.activities.QuizResultsActivity;
import soltelin.waecintersci.activities.ResultsAnalysisActivity;

/**
 * The practice quiz from the home screen, its results and their analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static SharedPreferences stats() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE);
    }

    /** Taps the home quiz button, then the given length button, and starts the quiz it asks for. */
    static QuizActivity startQuiz(MainActivity home, int lengthButton) {
        // Opens the dialog of quiz lengths; tapping a length closes it and records the intent for
        // QuizActivity.
        tap(home.findViewById(R.id.btn_quiz));
        Dialog lengths = ShadowDialog.getLatestDialog();
        tap(lengths.findViewById(lengthButton));
        assertFalse(lengths.isShowing());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /**
     * Radio button ids in the order of the letters a to d.
     */
    static int[] ANSWERS = {R.id.answer_one, R.id.answer_two, R.id.answer_three, R.id.answer_four};

    /** Answers the first right questions rightly and the others wrongly. */
    static void answer(QuizActivity quiz, int count, int right) {
        for (int i = 0; i < count; i++) {
            assertEquals("You are on question " + (i + 1) + " of " + count,
                    ((TextView) quiz.findViewById(R.id.progress_text)).getText().toString());
            Question question = quiz.questions.get(i);
            // correctAnswer holds a letter from a to d, so its place in "abcd" is the index of the
            // right button.
            int correct = "abcd".indexOf(question.correctAnswer);
            // A wrong answer takes the next option round, so with correct d at index 3 the wrong
            // choice is index 0.
            quiz.answerOptions.check(ANSWERS[i < right ? correct : (correct + 1) % 4]);
            // After the last question, next ends the quiz and the activity finishes.
            tap(quiz.findViewById(R.id.next_quiz));
        }
    }

    @Test
    public void eachLengthStartsAQuizOfThatManyQuestions() {
        MainActivity home = start();
        acceptNotice();
        int[] buttons = {R.id.btn_quiz20, R.id.btn_quiz40, R.id.btn_quiz50};
        int[] counts = {20, 40, 50};
        // The same home starts all three quizzes, and each length button must yield exactly that
        // many questions.
        for (int i = 0; i < buttons.length; i++) {
            QuizActivity quiz = startQuiz(home, buttons[i]);
            assertEquals(counts[i], quiz.questions.size());
            assertEquals("You are on question 1 of " + counts[i],
                    ((TextView) quiz.findViewById(R.id.progress_text)).getText().toString());
            assertEquals(quiz.questions.get(0).question,
                    ((TextView) quiz.findViewById(R.id.question)).getText().toString());
        }
    }

    @Test
    public void nextWithoutAnAnswerStays() {
        MainActivity home = start();
        acceptNotice();
        QuizActivity quiz = startQuiz(home, R.id.btn_quiz20);
        tap(quiz.findViewById(R.id.next_quiz));
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        // No answer is recorded, and the index stays at the first question.
        assertEquals(0, quiz.currentIndex);
        assertEquals(0, quiz.scoreTracker.questions.size());
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity home = start();
        acceptNotice();
        QuizActivity quiz = startQuiz(home, R.id.btn_quiz20);
        quiz.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit this quiz?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the quiz open; the positive one, after a second back, finishes
        // it.
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void finishedQuizSavesStatsAndShowsResultsAndAnalysis() {
        MainActivity home = start();
        acceptNotice();
        QuizActivity quiz = startQuiz(home, R.id.btn_quiz20);
        // 13 right out of 20 is 65 percent.
        answer(quiz, 20, 13);
        assertTrue(quiz.isFinishing());
        assertEquals(65, stats().getInt("quiz_score", -1));
        assertEquals(1, stats().getInt("quiz_attempts", -1));
        assertEquals(1, stats().getInt("complete_attempts", -1));
        assertEquals(1, stats().getInt("quiz_passes", -1));
        // A default of 0 lets this pass whether quiz_fails was never written or was written as 0.
        assertEquals(0, stats().getInt("quiz_fails", 0));
        // With no earlier attempt, the first score becomes the lowest.
        assertEquals(65, stats().getInt("quiz_score_low", -1));
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultsActivity.class.getName(), results.getComponent().getClassName());

        QuizResultsActivity result = Robolectric.buildActivity(QuizResultsActivity.class, results).setup().get();
        assertEquals("65 %", ((TextView) result.findViewById(R.id.pass)).getText().toString());
        // The results split 100 percent into 65 passed and 35 failed.
        assertEquals("35 %", ((TextView) result.findViewById(R.id.fail)).getText().toString());
        tap(result.findViewById(R.id.view_result));
        assertTrue(result.isFinishing());
        Intent analysis = shadowOf(result).getNextStartedActivity();
        assertEquals(ResultsAnalysisActivity.class.getName(), analysis.getComponent().getClassName());

        ResultsAnalysisActivity rows = Robolectric.buildActivity(ResultsAnalysisActivity.class, analysis).setup().get();
        RecyclerView list = rows.findViewById(R.id.recyclerview);
        assertEquals(20, list.getAdapter().getItemCount());
        // Row 0 was answered rightly and row 19, at or past 13, wrongly, so both marks and both
        // colors are checked.
        for (int i : new int[] {0, 19}) {
            Question question = quiz.questions.get(i);
            boolean right = i < 13;
            View item = row(list, i).itemView;
            // Rows are labelled with the question's database id, not with its place in the quiz.
            assertEquals("question " + question.id, ((TextView) item.findViewById(R.id.question_number)).getText().toString());
            assertEquals(question.question, ((TextView) item.findViewById(R.id.real_question)).getText().toString());
            TextView yours = item.findViewById(R.id.your_answer);
            String[] texts = {question.answerOne, question.answerTwo, question.answerThree, question.answerFour};
            int correct = "abcd".indexOf(question.correctAnswer);
            assertEquals("Your answer: " + texts[right ? correct : (correct + 1) % 4], yours.getText().toString());
            assertEquals("Correct answer: " + texts[correct],
                    ((TextView) item.findViewById(R.id.correct_answer)).getText().toString());
            // Right answers show in the dark green rgb(25, 110, 10), wrong ones in red.
            assertEquals(right ? Color.rgb(25, 110, 10) : Color.RED, yours.getCurrentTextColor());
            assertEquals(right ? R.drawable.goodmark : R.drawable.badmark,
                    shadowOf(((ImageView) item.findViewById(R.id.question_icon)).getDrawable()).getCreatedFromResId());
        }

        // A second start in the same test keeps the stored prefs. The notice stays closed, and the
        // home card reads the saved statistics.
        MainActivity again = start();
        assertEquals("Total Attempts - 1", text(again, R.id.qCard_attempts));
        assertEquals("Completed - 1", text(again, R.id.qCard_complete));
        assertEquals("Passes - 1", text(again, R.id.qCard_passes));
        assertEquals("Best Score - 65%", text(again, R.id.qCard_best));
        tap(again.findViewById(R.id.quiz_details_linear_layout));
        assertEquals("1", text(again, R.id.tv_attempts));
        assertEquals("65", text(again, R.id.tv_worst));
    }

    @Test
    public void scoreRoundsDownAndAFailLowersTheLowestScore() {
        // Starts from one earlier attempt whose lowest score was 65.
        stats().edit().putInt("quiz_score_low", 65).putInt("quiz_attempts", 1).commit();
        MainActivity home = start();
        acceptNotice();
        answer(startQuiz(home, R.id.btn_quiz40), 40, 13);
        // 13 of 40 is 32.5 percent, stored as 32, so the score is rounded down.
        assertEquals(32, stats().getInt("quiz_score", -1));
        assertEquals(1, stats().getInt("quiz_fails", -1));
        assertEquals(0, stats().getInt("quiz_passes", 0));
        // A failing 32 replaces the lowest score of 65, and attempts grow from the seeded 1 to 2.
        assertEquals(32, stats().getInt("quiz_score_low", -1));
        assertEquals(2, stats().getInt("quiz_attempts", -1));

        answer(startQuiz(home, R.id.btn_quiz20), 20, 10);
        // 10 of 20 is exactly 50, which counts as a pass, while the lowest score stays 32.
        assertEquals(50, stats().getInt("quiz_score", -1));
        assertEquals(1, stats().getInt("quiz_passes", -1));
        assertEquals(32, stats().getInt("quiz_score_low", -1));

        answer(startQuiz(home, R.id.btn_quiz20), 20, 8);
        // 8 of 20 gives 40; the best score on a fresh home stays 50.
        assertEquals(40, stats().getInt("quiz_score", -1));
        assertEquals("Best Score - 50%", text(start(), R.id.qCard_best));
    }

    @Test
    public void aQuizEndsWithTheLastQuestionThatTheDatabaseHolds() {
        MainActivity home = start();
        acceptNotice();
        // Opens the database file that MainActivity copied from the asset during start.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                home.getDatabasePath(home.getString(R.string.database)).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Leaves 30 questions, so the quiz asked for 40 runs with 30, and answer checks that the
        // progress text reads "of 30".
        db.execSQL("DELETE FROM Question WHERE id > 30");
        db.close();
        QuizActivity quiz = startQuiz(home, R.id.btn_quiz40);
        answer(quiz, 30, 30);
        assertTrue(quiz.isFinishing());
        // All 30 answered rightly score 100, so the percentage is taken over the questions
        // actually shown.
        assertEquals(100, stats().getInt("quiz_score", -1));
    }
}
