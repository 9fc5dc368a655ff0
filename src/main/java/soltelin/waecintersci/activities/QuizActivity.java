/*
 * Runs a practice quiz. On creation it applies the stored theme, loads a banner ad, counts the
 * attempt, and pulls a random set of up to quizCount questions from the Room database into
 * questions. showQuestion renders the entry at currentIndex. The Next button's listener grades the
 * checked option against the stored letter and records it in scoreTracker, then either advances
 * currentIndex or, after the last question, writes the percentage score, the serialized result and
 * the best, lowest, pass, fail and completion counters to quizPrefs before opening the results
 * screen. The database stays open until onDestroy closes it.
 */
package soltelin.waecintersci.activities;

import soltelin.waecintersci.R;
import soltelin.waecintersci.database.QuizDB;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.ModelHolder;
import app.dialogs.EmptyDialogListener;
import app.dialogs.QuizFinishListener;
import app.model.AnsweredQuestion;
import app.model.Question;
import app.model.Quiz;
import app.prefs.AppPrefs;
import app.prefs.QuizStats;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.google.android.gms.ads.MobileAds;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget fields are assigned in onCreate after setContentView and must not be used before that;
 * questions, currentIndex and quizCount are shared by showQuestion and the Next listener.
 */
public final class QuizActivity extends AppCompatActivity {

    /**
     * Starting value of currentIndex, so a new quiz opens on the first loaded question.
     */
    public static final int defaultIndex = 0;

    // Progress bar label
    public TextView progressText;

    /**
     * Statistics store whose prefs and analytics members receive the counters and scores written
     * in onCreate and at the end of the quiz.
     */
    public QuizStats quizPrefs;

    // Index of the current question
    public int currentIndex = defaultIndex;

    /**
     * Next button; its listener, attached at the end of onCreate, grades the answer and either
     * advances or finishes the quiz.
     */
    public Button btnNext;

    public TextView question;
    // Image shown with a question
    public ImageView imageView;
    // List of questions for the current quiz
    public List<Question> questions = CollectionsKt.emptyList();
    // Radio group container
    public RadioGroup answerOptions;
    // Possible answers
    public RadioButton answerOne, answerTwo, answerThree, answerFour;
    // Progress view
    public RoundCornerProgressBar progressBar;
    /**
     * Built in onCreate with main-thread queries allowed, and closed in onDestroy.
     */
    public QuizDB db;

    // Tracks the answers given in this quiz
    public Quiz scoreTracker = new Quiz();

    // The length of each quiz, read from the calling activity and cut to the questions loaded.
    public int quizCount = 10;

    /**
     * Settings read for the theme choice and the paid flag.
     */
    public AppPrefs userPrefs;

    // Text of the answer button with the given id, or an empty string for any other id
    public static final String getAnswerText(QuizActivity instance, int buttonId) {
        // Maps the checked button's resource id to the label the user saw, which is then stored
        // with the answered question.
        switch (buttonId) {
            case R.id.answer_four:
                RadioButton answerButton = instance.answerFour;
                return answerButton.getText().toString();
            case R.id.answer_one:
                answerButton = instance.answerOne;
                return answerButton.getText().toString();
            case R.id.answer_three:
                answerButton = instance.answerThree;
                return answerButton.getText().toString();
            case R.id.answer_two:
                answerButton = instance.answerTwo;
                return answerButton.getText().toString();
            default:
                return "";
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog uses the default style only when the stored theme equals the light-theme
        // string; any other value, including null, gets the dark dialog style.
        String theme = userPrefs.getTheme();
        String lightTheme = getString(R.string.theme_light);
        AlertDialog.Builder builder;
        if (lightTheme.equals(theme)) {
            builder = new AlertDialog.Builder(this);
        } else {
            builder = new AlertDialog.Builder(this, R.style.DarkDialogTheme);
        }
        builder.setMessage("Are you sure you want to quit this quiz?");
        builder.setTitle("INFO");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new QuizFinishListener(this));
        builder.setNegativeButton("No", EmptyDialogListener.INSTANCE);
        // super.onBackPressed is never called, so Back only opens this dialog and whether the quiz
        // ends depends on the button chosen.
        builder.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ArrayList<Question> arrayList;
        super.onCreate(bundle);
        userPrefs = new AppPrefs(this);
        String theme = userPrefs.getTheme();
        String lightTheme = getString(R.string.theme_light);
        int themeValue;
        if (lightTheme.equals(theme)) {
            themeValue = R.style.AppTheme;
        } else {
            themeValue = R.style.DarkTheme;
        }
        // setTheme runs before setContentView so the inflated layout takes the chosen theme's
        // attributes.
        setTheme(themeValue);
        setContentView(R.layout.activity_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("Practice Quiz");
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar action = getSupportActionBar();
        // Setting DISPLAY_SHOW_CUSTOM alone clears the other flags, so the default title is not
        // drawn next to toolbar_title.
        action.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The SDK's start-up result is ignored through the shared no-op listener, and the banner
        // request follows straight away.
        MobileAds.initialize(this, NoOpCallback.instance);
        AdView adContainer = findViewById(R.id.adView);
        adContainer.loadAd(new AdRequest.Builder().build());
        quizPrefs = new QuizStats(this);
        // Read from the extra keyed by the quiz_number string resource, falling back to 20 when
        // the caller sent none; this replaces the field's initial 10.
        quizCount = getIntent().getIntExtra(getString(R.string.quiz_number), 20);
        RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(this, QuizDB.class, getString(R.string.database));
        // The queries below run synchronously on the UI thread, which Room refuses unless this is
        // allowed.
        builder.allowMainThreadQueries();
        db = builder.build();
        // Rises on every quiz start, before any question loads, so quizzes left part-way still
        // count as attempts.
        SharedPreferences.Editor attemptsEditor = quizPrefs.prefs.edit();
        attemptsEditor.putInt("quiz_attempts", quizPrefs.getQuizAttempts() + 1);
        attemptsEditor.apply();
        // Both branches run the same query and mapping, so paid and free users draw from the same
        // question pool.
        if (userPrefs.isPaid()) {
            QuizDB quizDB = db;
            ModelHolder quizDao = quizDB.getQuizDao();
            // Orders rows randomly on each run and takes at most quizCount rows with ids below
            // 500; if fewer rows match, fewer are returned.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE id<500 ORDER BY RANDOM() LIMIT ?", 1);
            // Binds quizCount to the single LIMIT placeholder at position 1.
            query.bindLong(1, quizCount);
            quizDao.model.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(quizDao.model, query, false, null);
            try {
                // Each lookup throws if the result lacks the named column, before any row is read.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionText = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int ans1 = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
                int ans2 = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
                int ans3 = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
                int ans4 = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
                int correctAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                // The list is sized from the row count so it can hold every row without growing.
                arrayList = new ArrayList<Question>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Question record = new Question();
                    record.id = cursor.getInt(id);
                    String value = cursor.getString(questionText);
                    record.question = (value);
                    value = cursor.getString(ans1);
                    record.answerOne = (value);
                    value = cursor.getString(ans2);
                    record.answerTwo = (value);
                    value = cursor.getString(ans3);
                    record.answerThree = (value);
                    value = cursor.getString(ans4);
                    record.answerFour = (value);
                    value = cursor.getString(correctAnswer);
                    record.correctAnswer = (value);
                    arrayList.add(record);
                }
            } catch (Throwable throwable) {
                cursor.close();
                query.release();
                throw throwable;
            }
            cursor.close();
            query.release();
        } else {
            QuizDB quizDB = db;
            ModelHolder quizDao = quizDB.getQuizDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE id<500 ORDER BY RANDOM() LIMIT ?", 1);
            query.bindLong(1, quizCount);
            quizDao.model.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(quizDao.model, query, false, null);
            try {
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionText = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int ans1 = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
                int ans2 = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
                int ans3 = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
                int ans4 = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
                int correctAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                arrayList = new ArrayList<Question>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Question record = new Question();
                    record.id = cursor.getInt(id);
                    String value = cursor.getString(questionText);
                    record.question = (value);
                    value = cursor.getString(ans1);
                    record.answerOne = (value);
                    value = cursor.getString(ans2);
                    record.answerTwo = (value);
                    value = cursor.getString(ans3);
                    record.answerThree = (value);
                    value = cursor.getString(ans4);
                    record.answerFour = (value);
                    value = cursor.getString(correctAnswer);
                    record.correctAnswer = (value);
                    arrayList.add(record);
                }
            } catch (Throwable throwable) {
                cursor.close();
                query.release();
                throw throwable;
            }
            cursor.close();
            query.release();
        }
        questions = arrayList;
        // quizCount now equals the number of rows actually loaded, so a short result ends the quiz
        // at its real last question; for example, 20 requested and 12 loaded gives 12.
        quizCount = arrayList.size();
        question = findViewById(R.id.question);
        imageView = findViewById(R.id.imageView);
        answerOptions = findViewById(R.id.answer_options);
        answerOne = findViewById(R.id.answer_one);
        answerTwo = findViewById(R.id.answer_two);
        answerThree = findViewById(R.id.answer_three);
        answerFour = findViewById(R.id.answer_four);
        btnNext = findViewById(R.id.next_quiz);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        // The maximum matches the question count, so the bar is full when the last question is
        // shown.
        progressBar.setMax(quizCount);
        progressBar.setProgressColor(ContextCompat.getColor(this, R.color.colorAccent));
        progressBar.setProgressBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_50));
        // Needs at least one loaded question, because it reads questions at index 0.
        showQuestion();
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                int checkedRadioButtonId = answerOptions.getCheckedRadioButtonId();
                // -1 means no option is checked, and the toast keeps the quiz on this question
                // until one is chosen.
                if (checkedRadioButtonId == -1) {
                    Toast toast = Toast.makeText(QuizActivity.this, "Please select an answer", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    int selectedId = answerOptions.getCheckedRadioButtonId();
                    String correctLetter = questions.get(currentIndex).correctAnswer;
                    // The stored answer is the letter of the correct option
                    boolean correct = (selectedId == answerOne.getId() && "a".equals(correctLetter))
                            || (selectedId == answerTwo.getId() && "b".equals(correctLetter))
                            || (selectedId == answerThree.getId() && "c".equals(correctLetter))
                            || (selectedId == answerFour.getId() && "d".equals(correctLetter));
                    Quiz quiz;
                    AnsweredQuestion answeredQuestion;
                    if (correct) {
                        quiz = scoreTracker;
                        // Records the question id and text, the chosen label and the correct label
                        // from getCorrectText, marked correct.
                        answeredQuestion = new AnsweredQuestion(questions.get(currentIndex).id, questions.get(currentIndex).question,
                                QuizActivity.getAnswerText(QuizActivity.this, checkedRadioButtonId),
                                questions.get(currentIndex).getCorrectText(), true);
                    } else {
                        quiz = scoreTracker;
                        // Same record as the branch above, but marked incorrect.
                        answeredQuestion = new AnsweredQuestion(questions.get(currentIndex).id, questions.get(currentIndex).question,
                                QuizActivity.getAnswerText(QuizActivity.this, checkedRadioButtonId),
                                questions.get(currentIndex).getCorrectText(), false);
                    }
                    // Every answer, right or wrong, is added to scoreTracker, whose correctCount
                    // is read for the final score.
                    quiz.addQuestion(answeredQuestion);
                    int index = currentIndex;
                    // Advances while the index is before the last one; with quizCount 10, indices
                    // 0 to 8 move on and index 9 ends the quiz.
                    if (index < quizCount - 1) {
                        // Move to the next question
                        currentIndex = index + 1;
                        showQuestion();
                    } else {
                        // Integer percentage, truncated: 7 correct of 20 gives 700 / 20 = 35, and
                        // 2 of 3 gives 66.
                        int finalScore = scoreTracker.correctCount * 100 / questions.size();
                        SharedPreferences.Editor scoreEditor = quizPrefs.prefs.edit();
                        scoreEditor.putInt("quiz_score", finalScore);
                        scoreEditor.apply();
                        Gson gson = new Gson();
                        // The whole answer record is serialized to JSON and kept under
                        // quiz_result.
                        String gsonString = gson.toJson(scoreTracker);
                        SharedPreferences.Editor resultEditor = quizPrefs.prefs.edit();
                        resultEditor.putString("quiz_result", gsonString);
                        resultEditor.apply();
                        // apply updates the in-memory preferences at once, so reads after it see
                        // values just written.
                        int currentScore = quizPrefs.getQuizScore();
                        int minScore = quizPrefs.prefs.getInt("quiz_score_low", 0);
                        // The best score and the BEST_SCORE analytics property change only when
                        // this score exceeds the value getQuizScore returns.
                        if (finalScore > currentScore) {
                            SharedPreferences.Editor bestEditor = quizPrefs.prefs.edit();
                            bestEditor.putInt("quiz_score_high", finalScore);
                            bestEditor.apply();
                            FirebaseAnalytics analytics = quizPrefs.analytics;
                            analytics.setUserProperty("BEST_SCORE", String.valueOf(finalScore));
                        }
                        // A stored low of 0 counts as unset, so the first finished quiz seeds it;
                        // after that only a lower score replaces it, for example low 40 and score
                        // 30 stores 30.
                        if (minScore == 0) {
                            SharedPreferences.Editor lowEditor = quizPrefs.prefs.edit();
                            lowEditor.putInt("quiz_score_low", finalScore);
                            lowEditor.apply();
                        }
                        if (finalScore < minScore) {
                            SharedPreferences.Editor lowEditor = quizPrefs.prefs.edit();
                            lowEditor.putInt("quiz_score_low", finalScore);
                            lowEditor.apply();
                        }
                        // A score of 50 or more counts as a pass and anything lower as a fail, and
                        // each has its own counter.
                        if (finalScore >= 50) {
                            SharedPreferences.Editor passesEditor = quizPrefs.prefs.edit();
                            passesEditor.putInt("quiz_passes", quizPrefs.getQuizPasses() + 1);
                            passesEditor.apply();
                        } else {
                            SharedPreferences.Editor failsEditor = quizPrefs.prefs.edit();
                            failsEditor.putInt("quiz_fails", quizPrefs.prefs.getInt("quiz_fails", 0) + 1);
                            failsEditor.apply();
                        }
                        // Rises only on finishing, unlike quiz_attempts, which rises on every
                        // start.
                        SharedPreferences.Editor attemptsEditor = quizPrefs.prefs.edit();
                        attemptsEditor.putInt("complete_attempts", quizPrefs.getCompleteAttempts() + 1);
                        attemptsEditor.apply();
                        FirebaseAnalytics analytics = quizPrefs.analytics;
                        analytics.setUserProperty("QUIZ_ATTEMPTS", String.valueOf(quizPrefs.getCompleteAttempts()));

                        Intent intent = new Intent(QuizActivity.this, QuizResultsActivity.class);
                        QuizActivity.this.startActivity(intent);
                        // finish removes this activity so it does not stay beneath the results
                        // screen.
                        QuizActivity.this.finish();
                    }
                }
            }
        };
        btnNext.setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate; db must not be queried after this.
        db.close();
    }

    // Shows the current question with its answers and updates the progress display
    public final void showQuestion() {
        // Clears the previous choice so the listener sees -1 until an option is picked for the new
        // question.
        answerOptions.clearCheck();
        // The image view is hidden for every question, and nothing is loaded into it here.
        imageView.setVisibility(View.GONE);
        question.setText(questions.get(currentIndex).question);
        answerOne.setText(questions.get(currentIndex).answerOne);
        answerTwo.setText(questions.get(currentIndex).answerTwo);
        answerThree.setText(questions.get(currentIndex).answerThree);
        answerFour.setText(questions.get(currentIndex).answerFour);
        // Progress is one-based, so index 0 shows as 1.
        progressBar.setProgress(currentIndex + 1);
        int total = quizCount;
        int number = currentIndex + 1;
        // For example, currentIndex 4 with 10 questions reads "You are on question 5 of 10".
        progressText.setText("You are on question " + number + " of " + total);
    }
}
