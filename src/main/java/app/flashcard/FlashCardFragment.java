/*
 * Shows a deck of question-and-answer cards one at a time, loading the rows from a Room database
 * when the view is created and returning to the last card seen. onCreateView fills questions and
 * totalCount, binds every view field and only then calls showQuestion, which reads all of them;
 * calling showQuestion earlier ends in an UninitializedPropertyAccessException. The position is
 * kept twice, in the currentIndex field and in the "curr_exam_q" preference, and showQuestion
 * writes only the preference, so a caller sets currentIndex first, as ResetProgressClickListener
 * does. The database opened in onCreateView is closed again in onDestroyView.
 */
package app.flashcard;

import soltelin.waecintersci.R;
import soltelin.waecintersci.database.QuizDB;
import app.dao.ModelHolder;
import app.model.QuizRecord;
import app.prefs.AppPrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import unnamed.QuizPagerListener;

/**
 * Its public fields are reached from outside: ResetProgressClickListener writes currentIndex, and
 * each QuizPagerListener is handed this fragment.
 */
public final class FlashCardFragment extends BaseFragment {
    /**
     * Holds the current card's answer; showQuestion fills it but leaves it GONE, and nothing in
     * this class makes it visible.
     */
    public TextView answerTv;
    /**
     * The record most recently shown by showQuestion; its id, not its list position, appears in
     * the progress text.
     */
    public QuizRecord currentQuestion;
    /**
     * Built anew in every onCreateView and closed in onDestroyView, so it is only usable while the
     * view exists.
     */
    public QuizDB database;
    /**
     * Made visible only while the current record has a non-empty image name.
     */
    public ImageView imageView;
    /**
     * Position in questions, not a row id. It is restored from the "curr_exam_q" preference and is
     * 0 when nothing was saved or the saved one is past the loaded rows.
     */
    public int currentIndex;
    /**
     * Number of rows loaded; it is both the progress bar maximum and the N in the "of N" text.
     */
    public int totalCount;
    /**
     * Bound to R.id.btn_know; hidden every time a new card is shown.
     */
    public Button nextButton;
    /**
     * Bound to R.id.btn_not_know; hidden every time a new card is shown, like nextButton.
     */
    public Button prevButton;
    /**
     * Its maximum is totalCount and its value currentIndex + 1, so the last card fills the bar.
     */
    public RoundCornerProgressBar progressBar;
    /**
     * Kotlin's shared empty list until onCreateView replaces it; the loaded rows keep the order
     * the query returns them in, since the query has no ORDER BY.
     */
    public List<QuizRecord> questions = EmptyList.INSTANCE;
    public TextView progressTv;
    public TextView questionTv;
    /**
     * The one button of the three left visible when a new card appears.
     */
    public Button showAnswerButton;
    /**
     * Supplies the saved position and the paid flag that decides which rows are loaded.
     */
    public AppPrefs userPrefs;

    /**
     * Resets the screen to an unanswered card for position index: answer, both navigation buttons
     * and the image are hidden, the show-answer button is shown, and index is saved under
     * "curr_exam_q". index must lie in [0, questions.size()); any other value makes List.get
     * throw, including index 0 when no rows were loaded. Progress is drawn from the currentIndex
     * field, not from index: with currentIndex 4 the bar shows 5 whatever index is passed.
     */
    public final void showQuestion(int index) {
        String imageName;
        Bitmap bitmap = null;
        // Each view field is checked in turn; a null one, meaning onCreateView has not bound it
        // yet, throws UninitializedPropertyAccessException naming the Kotlin property.
        TextView textView = this.answerTv;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            Button button = this.nextButton;
            if (button != null) {
                button.setVisibility(View.GONE);
                Button button2 = this.prevButton;
                if (button2 != null) {
                    button2.setVisibility(View.GONE);
                    Button button3 = this.showAnswerButton;
                    if (button3 != null) {
                        button3.setVisibility(View.VISIBLE);
                        ImageView imageView2 = this.imageView;
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.GONE);
                            AppPrefs appPrefs = this.userPrefs;
                            if (appPrefs != null) {
                                // apply() updates the in-memory preferences at once and writes
                                // them to disk in the background, so this call does not block on
                                // storage.
                                SharedPreferences.Editor editor = appPrefs.prefs.edit();
                                editor.putInt("curr_exam_q", index);
                                editor.apply();
                                // Throws IndexOutOfBoundsException when index is outside the
                                // loaded rows.
                                QuizRecord quizRecord = this.questions.get(index);
                                this.currentQuestion = quizRecord;
                                TextView textView2 = this.questionTv;
                                if (textView2 != null) {
                                    QuizRecord quizRecord2 = this.currentQuestion;
                                    if (quizRecord2 != null) {
                                        textView2.setText(quizRecord2.question);
                                        TextView textView3 = this.answerTv;
                                        if (textView3 != null) {
                                            QuizRecord quizRecord3 = this.currentQuestion;
                                            if (quizRecord3 != null) {
                                                // The answer text is set now while the view is still
                                                // GONE, so it is ready before anything reveals it.
                                                textView3.setText(quizRecord3.answer);
                                                RoundCornerProgressBar progressView = this.progressBar;
                                                if (progressView != null) {
                                                    // Example: currentIndex 0 gives progress 1 against a
                                                    // maximum of totalCount; currentIndex totalCount - 1
                                                    // fills the bar.
                                                    progressView.setProgress(this.currentIndex + 1);
                                                    TextView textView4 = this.progressTv;
                                                    if (textView4 != null) {
                                                        // Uses the record's id, not its position: a record
                                                        // with id 7 among 24 loaded rows reads "FlashCard 7
                                                        // of 24" whatever index was passed.
                                                        StringBuilder sb = new StringBuilder();
                                                        sb.append("FlashCard ");
                                                        QuizRecord quizRecord4 = this.currentQuestion;
                                                        if (quizRecord4 != null) {
                                                            sb.append(quizRecord4.id);
                                                            sb.append(" of ");
                                                            sb.append(this.totalCount);
                                                            textView4.setText(sb.toString());
                                                            QuizRecord quizRecord5 = this.currentQuestion;
                                                            if (quizRecord5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("question");
                                                                throw null;
                                                            } else if (quizRecord5.image.length() > 0) {
                                                                ImageView imageView3 = this.imageView;
                                                                if (imageView3 != null) {
                                                                    imageView3.setVisibility(View.VISIBLE);
                                                                    ImageView imageView4 = this.imageView;
                                                                    if (imageView4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                                                                        throw null;
                                                                    }
                                                                    QuizRecord quizRecord6 = this.currentQuestion;
                                                                    if (quizRecord6 != null) {
                                                                        imageName = quizRecord6.image;
                                                                        Context context = getContext();
                                                                        // A fragment with no context has no assets, and
                                                                        // throwNpe then ends the call.
                                                                        AssetManager assets = context != null ? context.getAssets() : null;
                                                                        try {
                                                                            if (assets == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            // Images come from the assets folder "databases/"
                                                                            // under the record's image name, e.g. image
                                                                            // "fig1.png" opens "databases/fig1.png".
                                                                            InputStream open = assets.open("databases/" + imageName);
                                                                            Intrinsics.checkExpressionValueIsNotNull(open, "assetManager!!.open(\"databases/$fileName\")");
                                                                            // decodeStream returns null for data it cannot
                                                                            // decode, and that null is then set on the view,
                                                                            // leaving it visible but empty.
                                                                            bitmap = BitmapFactory.decodeStream(open);
                                                                            open.close();
                                                                        } catch (IOException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        imageView4.setImageBitmap(bitmap);
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("question");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                                                                throw null;
                                                            } else {
                                                                return;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("question");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("progressTv");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("question");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("answer");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("question");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("questionTv");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPrev");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("answer");
            throw null;
        }
    }

    /**
     * Builds the card screen in a fixed order: start ads, restore the saved position, open the
     * database, load the questions this user may see, bind the views, show the current card, then
     * wire the buttons. showQuestion needs the list and every view already set, so those steps
     * come first. A null inflater or a null getContext() result ends in a throw.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        List<QuizRecord> list;
        if (layoutInflater != null) {
            // attachToRoot is false: the container only supplies layout parameters, and the
            // fragment system attaches the returned view itself.
            View rootView = layoutInflater.inflate(R.layout.fragment_questions, viewGroup, false);
            // Starts the ad SDK with a listener that ignores the result and requests the banner
            // straight after, without waiting for initialization to finish.
            MobileAds.initialize(getContext(), FlashCardAdInitListener.instance);
            View adView = rootView.findViewById(R.id.adView);
            Intrinsics.checkExpressionValueIsNotNull(adView, "rootView.findViewById(R.id.adView)");
            ((AdView) adView).loadAd(new AdRequest.Builder().build());
            Context context = getContext();
            AppPrefs appPrefs = context != null ? new AppPrefs(context) : null;
            if (appPrefs != null) {
                this.userPrefs = appPrefs;
                this.currentIndex = appPrefs.prefs.getInt("curr_exam_q", 0);
                AppPrefs appPrefs2 = this.userPrefs;
                if (appPrefs2 != null) {
                    if (!appPrefs2.isPaid()) {
                        appPrefs2.isIntroShown();
                    }
                    // The database file name comes from the R.string.database resource; a new
                    // database object is built on every call to onCreateView.
                    RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(requireContext(), QuizDB.class, getString(R.string.database));
                    // queries are allowed on the main thread
                    builder.allowMainThreadQueries();
                    QuizDB quizDatabase = builder.build();
                    Intrinsics.checkExpressionValueIsNotNull(quizDatabase, "Room.databaseBuilder(\n  \u2026inThreadQueries().build()");
                    this.database = quizDatabase;
                    AppPrefs appPrefs3 = this.userPrefs;
                    if (appPrefs3 != null) {
                        // paid users get every question, the others only the first ones
                        if (appPrefs3.isPaid()) {
                            QuizDB quizDB = this.database;
                            if (quizDB != null) {
                                ModelHolder dao = quizDB.getQuizDao();
                                // The query has no bind arguments, hence the count of 0.
                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ExamQuestion", 0);
                                dao.model.assertNotSuspendingTransaction();
                                // false asks DBUtil not to copy the cursor into memory first, and
                                // null means no cancellation signal.
                                Cursor cursor = DBUtil.query(dao.model, query, false, null);
                                try {
                                    // Each lookup throws IllegalArgumentException if the table
                                    // lacks that column; the answer text is stored in the "ans"
                                    // column.
                                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                                    int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                                    int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                                    int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                                    // Sized to the row count up front so the list does not grow
                                    // while rows are added.
                                    list = new ArrayList<>(cursor.getCount());
                                    while (cursor.moveToNext()) {
                                        QuizRecord record = new QuizRecord();
                                        record.id = cursor.getInt(idColumn);
                                        record.question = cursor.getString(questionColumn);
                                        record.answer = cursor.getString(answerColumn);
                                        record.image = cursor.getString(imageColumn);
                                        list.add(record);
                                    }
                                } finally {
                                    // Runs in finally, so the cursor is released even if reading a
                                    // row throws; query.release() runs on the same path.
                                    cursor.close();
                                    query.release();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("db");
                                throw null;
                            }
                        } else {
                            QuizDB quizDB = this.database;
                            if (quizDB != null) {
                                ModelHolder dao = quizDB.getQuizDao();
                                // Same mapping as the paid branch but limited to rows with id
                                // below 25, e.g. ids 3 and 24 load while 25 does not; a change to
                                // the row mapping has to be made in both branches.
                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ExamQuestion WHERE id<25", 0);
                                dao.model.assertNotSuspendingTransaction();
                                Cursor cursor = DBUtil.query(dao.model, query, false, null);
                                try {
                                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                                    int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                                    int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                                    int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                                    list = new ArrayList<>(cursor.getCount());
                                    while (cursor.moveToNext()) {
                                        QuizRecord record = new QuizRecord();
                                        record.id = cursor.getInt(idColumn);
                                        record.question = cursor.getString(questionColumn);
                                        record.answer = cursor.getString(answerColumn);
                                        record.image = cursor.getString(imageColumn);
                                        list.add(record);
                                    }
                                } finally {
                                    cursor.close();
                                    query.release();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("db");
                                throw null;
                            }
                        }
                        // questions and totalCount are set from the same list, so the two agree
                        // once this runs.
                        this.questions = list;
                        this.totalCount = list.size();
                        View progressBarView = rootView.findViewById(R.id.progress_bar);
                        Intrinsics.checkExpressionValueIsNotNull(progressBarView, "rootView.findViewById(R.id.progress_bar)");
                        RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) progressBarView;
                        this.progressBar = roundCornerProgressBar;
                        // Set before the first card is shown so that the progress value written by
                        // showQuestion falls within the range.
                        roundCornerProgressBar.setMax(this.totalCount);
                        RoundCornerProgressBar progressView = this.progressBar;
                        if (progressView != null) {
                            Context context3 = getContext();
                            // Colours are resolved through getContext(); a null result ends in a
                            // throw before any text view is bound.
                            Integer accentColor = context3 != null ? Integer.valueOf(ContextCompat.getColor(context3, R.color.colorAccent)) : null;
                            if (accentColor != null) {
                                progressView.setProgressColor(accentColor.intValue());
                                RoundCornerProgressBar progressView2 = this.progressBar;
                                if (progressView2 != null) {
                                    Context context4 = getContext();
                                    Integer backgroundColor = context4 != null ? Integer.valueOf(ContextCompat.getColor(context4, R.color.blue_grey_50)) : null;
                                    if (backgroundColor != null) {
                                        progressView2.setProgressBackgroundColor(backgroundColor.intValue());
                                        View questionView = rootView.findViewById(R.id.question);
                                        Intrinsics.checkExpressionValueIsNotNull(questionView, "rootView.findViewById(R.id.question)");
                                        this.questionTv = (TextView) questionView;
                                        View answerView = rootView.findViewById(R.id.answer);
                                        Intrinsics.checkExpressionValueIsNotNull(answerView, "rootView.findViewById(R.id.answer)");
                                        this.answerTv = (TextView) answerView;
                                        View progressTextView = rootView.findViewById(R.id.progress_text);
                                        Intrinsics.checkExpressionValueIsNotNull(progressTextView, "rootView.findViewById(R.id.progress_text)");
                                        this.progressTv = (TextView) progressTextView;
                                        View showAnswerView = rootView.findViewById(R.id.btn_show_answer);
                                        Intrinsics.checkExpressionValueIsNotNull(showAnswerView, "rootView.findViewById(R.id.btn_show_answer)");
                                        this.showAnswerButton = (Button) showAnswerView;
                                        View knowView = rootView.findViewById(R.id.btn_know);
                                        Intrinsics.checkExpressionValueIsNotNull(knowView, "rootView.findViewById(R.id.btn_know)");
                                        // btn_know is used as the next button and btn_not_know as
                                        // the previous one.
                                        this.nextButton = (Button) knowView;
                                        View notKnowView = rootView.findViewById(R.id.btn_not_know);
                                        Intrinsics.checkExpressionValueIsNotNull(notKnowView, "rootView.findViewById(R.id.btn_not_know)");
                                        this.prevButton = (Button) notKnowView;
                                        View image = rootView.findViewById(R.id.imageView);
                                        Intrinsics.checkExpressionValueIsNotNull(image, "rootView.findViewById(R.id.imageView)");
                                        this.imageView = (ImageView) image;
                                        // Restores the saved card. A position saved while a larger
                                        // row set was loaded starts again at the first card.
                                        if (this.currentIndex >= this.totalCount) {
                                            this.currentIndex = 0;
                                        }
                                        // At this point every view field is bound and the index is
                                        // in range unless no rows loaded, in which case
                                        // showQuestion(0) throws.
                                        showQuestion(this.currentIndex);
                                        Button showAnswer = this.showAnswerButton;
                                        if (showAnswer != null) {
                                            // Each QuizPagerListener gets a case number, 0 for
                                            // show-answer, 1 for btn_know and 2 for btn_not_know,
                                            // together with this fragment; the buttons are wired
                                            // only after the first card is shown.
                                            showAnswer.setOnClickListener(new QuizPagerListener(0, this));
                                            Button next = this.nextButton;
                                            if (next != null) {
                                                next.setOnClickListener(new QuizPagerListener(1, this));
                                                Button prev = this.prevButton;
                                                if (prev != null) {
                                                    prev.setOnClickListener(new QuizPagerListener(2, this));
                                                    // The only normal exit; every other path throws.
                                                    return rootView;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnPrev");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                throw null;
            }
            // Reached when getContext() returned null, so no AppPrefs could be built and nothing
            // after the ad request runs.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.database.close();
    }

    @Override
    public void onStopHook() {
    }
}
