/*
 * Shows flashcards one at a time from the Room quiz database. onCreateView opens the database and
 * loads the cards: every FlashCard row for paid users, only those with id below 100 for others. It
 * then binds the views and shows the card at the index saved in shared preferences. showCard hides
 * the answer and the grading buttons, saves the index under "curr_flashcard", fills the texts and
 * updates the progress bar and label. Each of the three buttons gets a QuizNavListener holding
 * this fragment, and showLastQuestionDialog offers a restart from the first card.
 */
package app.flashcard;

import soltelin.waecintersci.R;
import soltelin.waecintersci.database.QuizDB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.ModelHolder;
import app.model.FlashCard;
import app.prefs.AppPrefs;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import unnamed.QuizNavListener;

public final class FlashcardFragment extends BaseFragment {
    /**
     * The card on screen. showCard sets it from cards and reads it again for the question, the
     * answer and the label text.
     */
    public FlashCard currentCard;
    /**
     * Starts as Kotlin's shared empty list and is replaced in onCreateView by the loaded list.
     * showCard indexes into it, so the cards must be loaded before it runs.
     */
    public List<FlashCard> cards = EmptyList.INSTANCE;
    /**
     * The position of the shown card in cards, restored from "curr_flashcard" when the view is
     * created. showCard reads this field, not its argument, to set the progress bar.
     */
    public int currentIndex;
    public RoundCornerProgressBar progressBar;
    public TextView questionText;
    public TextView answerText;
    public TextView progressText;
    public Button showAnswerButton;
    public Button knowButton;
    public Button notKnowButton;
    /**
     * The number of loaded cards; it is both the progress bar's maximum and the total in the
     * progress label.
     */
    public int cardCount;
    public AppPrefs userPrefs;
    /**
     * Opened in onCreateView and closed in onDestroyView, so it can only be used while the view
     * exists.
     */
    public QuizDB database;

    /**
     * Builds a dialog for the end of the deck that cannot be cancelled. If the stored theme equals
     * the light theme string, the dialog gets the default style; any other theme value uses
     * DarkDialogTheme. A missing userPrefs or a fragment with no context throws instead of showing
     * anything.
     */
    public static final void showLastQuestionDialog(FlashcardFragment fragment) {
        AppPrefs prefs = fragment.userPrefs;
        AlertDialog.Builder alert;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        } else if (Intrinsics.areEqual(prefs.getTheme(), fragment
                .getString(R.string.theme_light))) {
            Context context = fragment.getContext();
            if (context == null) {
                alert = null;
            } else {
                alert = new AlertDialog.Builder(context);
            }
            if (alert == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Context context = fragment.getContext();
            if (context == null) {
                alert = null;
            } else {
                alert = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
            }
            if (alert == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Since the dialog cannot be cancelled, the user leaves it only through a button. OK
        // closes it through a listener that does nothing; RESTART jumps back to the first card.
        alert.setMessage("You have reached the last question")
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(fragment.getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setPositiveButton("OK, GOT IT", DismissClickListener.INSTANCE)
                .setNegativeButton("RESTART", new RestartClickListener(fragment))
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // A null inflater is rejected with an exception before anything is inflated.
        if(inflater == null){
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        View rootView = inflater.inflate(R.layout.fragment_flashcards, container, false);
        // Ads are initialized with a completion listener that ignores the result. The banner
        // request goes out right away, without waiting for that completion.
        MobileAds.initialize(getContext(), NoOpInitListener.INSTANCE);
        AdView adView = rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        Context thisContext = getContext();
        AppPrefs appPrefs;
        // With no attached context there are no preferences to read, so the check below throws a
        // NullPointerException.
        if (thisContext == null) {
            appPrefs = null;
        }else{
            Intrinsics.checkExpressionValueIsNotNull(thisContext, "it");
            appPrefs = new AppPrefs(thisContext);
        }
        if(appPrefs == null){
            Intrinsics.throwNpe();
            throw null;
        }
        userPrefs = appPrefs;
        // Resume from the last flashcard shown
        currentIndex = appPrefs.prefs.getInt("curr_flashcard", 0);
        AppPrefs prefs = userPrefs;
        if(prefs == null){
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        if(!prefs.isPaid()){
            prefs.isIntroShown();
        }

        // Opens the database named by R.string.database. allowMainThreadQueries is needed because
        // the card queries below run synchronously on the UI thread, and Room otherwise throws
        // when queried there.
        RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(requireContext(), QuizDB.class, getString(R.string.database));
        builder.allowMainThreadQueries();
        QuizDB quizDatabase = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(quizDatabase, "Room.databaseBuilder(\n  \u2026inThreadQueries().build()");
        database = quizDatabase;
        ArrayList<FlashCard> cardList;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }else if(prefs.isPaid()) {
            QuizDB quizDB = database;
            if(quizDB ==null){
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            ModelHolder quizDao = quizDB.getQuizDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FlashCard", 0);
            quizDao.model.assertNotSuspendingTransaction();
            // Runs the query directly, without first copying the cursor into memory and with no
            // cancellation signal; it has no bind arguments, hence the 0 above.
            Cursor cursor = DBUtil.query(quizDao.model, query, false, null);
            try {
                // Column positions are looked up once by name, and the lookup throws if the result
                // lacks id, question or ans.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                int count = cursor.getCount();
                // Sized to the row count, so adding every row never grows the list.
                cardList = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    FlashCard card = new FlashCard();
                    card.id = cursor.getInt(idIndex);
                    card.setQuestion(cursor.getString(questionIndex));
                    card.setAnswer(cursor.getString(answerIndex));
                    cardList.add(card);
                }
            } finally {
                // Runs even when a column lookup throws. release returns the query object to
                // Room's pool for reuse.
                cursor.close();
                query.release();
            }
        } else {
            QuizDB quizDB = database;
            if(quizDB ==null){
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            ModelHolder quizDao = quizDB.getQuizDao();
            // Free users only get the cards with id below 100
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FlashCard WHERE id<100", 0);
            quizDao.model.assertNotSuspendingTransaction();
            // Neither query has an ORDER BY, so the cards arrive in whatever order SQLite returns
            // the rows.
            Cursor cursor = DBUtil.query(quizDao.model, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                int count = cursor.getCount();
                cardList = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    FlashCard card = new FlashCard();
                    card.id = cursor.getInt(idIndex);
                    card.setQuestion(cursor.getString(questionIndex));
                    card.setAnswer(cursor.getString(answerIndex));
                    cardList.add(card);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        // cards and cardCount are set together here, and showCard relies on both.
        cards = cardList;
        cardCount = cardList.size();
        View view = rootView.findViewById(R.id.progress_bar);
        progressBar = (RoundCornerProgressBar) view;
        // With the maximum at cardCount, showCard's progress of currentIndex + 1 fills the bar on
        // the last card. For example, index 19 of 20 cards gives 20 of 20.
        progressBar.setMax(cardCount);

        RoundCornerProgressBar bar = progressBar;
        if(bar == null){
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        Context context2 = getContext();
        // The colour is resolved through ContextCompat against the current context, and a detached
        // fragment throws here.
        if(context2 != null){
            bar.setProgressColor(ContextCompat.getColor(context2, R.color.colorAccent));
        }else{
            Intrinsics.throwNpe();
            throw null;
        }

        bar = progressBar;
        if(bar == null){
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        Context context3 = getContext();
        if(context3 != null){
            bar.setProgressBackgroundColor(ContextCompat.getColor(context3, R.color.blue_grey_50));
        }else{
            Intrinsics.throwNpe();
            throw null;
        }
        // Each lookup throws if the layout lacks that id, so a missing view fails while the screen
        // is created rather than later in showCard.
        view = rootView.findViewById(R.id.question);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.question)");
        questionText = (TextView)view;
        view = rootView.findViewById(R.id.answer);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.answer)");
        answerText = (TextView)view;
        view = rootView.findViewById(R.id.progress_text);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.progress_text)");
        progressText = (TextView)view;
        view = rootView.findViewById(R.id.btn_show_answer);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.btn_show_answer)");
        showAnswerButton = (Button)view;
        view = rootView.findViewById(R.id.btn_know);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.btn_know)");
        knowButton = (Button)view;
        view = rootView.findViewById(R.id.btn_not_know);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView.findViewById(R.id.btn_not_know)");
        notKnowButton = (Button)view;
        // All views must be bound before this call because showCard writes to each of them. A saved
        // index past the loaded cards starts again at the first card.
        if (currentIndex >= cardCount) {
            currentIndex = 0;
        }
        // showCard also rewrites the saved index, so a reset to 0 above is stored at once.
        showCard(currentIndex);
        view = showAnswerButton;
        if (view != null) {
            // Each button gets its own QuizNavListener holding this fragment, told apart by the
            // first argument: 0 for show answer, 1 for know, 2 for not know.
            view.setOnClickListener(new QuizNavListener(0, this));
            view = knowButton;
            if (view != null) {
                view.setOnClickListener(new QuizNavListener(1, this));
                view = notKnowButton;
                if (view != null) {
                    view.setOnClickListener(new QuizNavListener(2, this));
                    return rootView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnNotKnow");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnKnow");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
        throw null;
    }

    /**
     * Shows cards.get(index) unanswered and saves index as the point to resume from. index must
     * lie between 0 and cardCount - 1. The progress bar uses the currentIndex field, so callers
     * set that field first, as RestartClickListener does. Any unbound view or a missing userPrefs
     * throws UninitializedPropertyAccessException.
     */
    public final void showCard(int index) {
        TextView textView = answerText;
        Button button;
        if(textView != null){
            // This hides the answer and both grading buttons, leaving only the show-answer button
            // visible.
            textView.setVisibility(View.GONE);
            button = knowButton;
            if(button != null){
                button.setVisibility(View.GONE);
                button = notKnowButton;
                if(button != null){
                    button.setVisibility(View.GONE);
                    button = showAnswerButton;
                    if(button != null){
                        button.setVisibility(View.VISIBLE);
                        AppPrefs prefs = userPrefs;
                        if(prefs != null){
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so the next onCreateView reads this index.
                            SharedPreferences.Editor editor = prefs.prefs.edit();
                            editor.putInt("curr_flashcard", index);
                            editor.apply();
                            currentCard = cards.get(index);
                            textView = questionText;
                            if(textView != null){
                                FlashCard card = currentCard;
                                if(card != null){
                                    textView.setText(card.question);
                                    textView = answerText;
                                    if(textView != null){
                                        card = currentCard;
                                        if(card != null){
                                            // The answer is filled in while it is still hidden.
                                            textView.setText(card.answer);
                                            RoundCornerProgressBar bar = progressBar;
                                            if(bar != null){
                                                bar.setProgress(currentIndex+1);
                                                textView = progressText;
                                                if(textView != null){
                                                    // The label uses the card's id rather than its
                                                    // position. For example, a card with id 42 among 99
                                                    // loaded cards reads "FlashCard 42 of 99".
                                                    StringBuilder label = new StringBuilder();
                                                    label.append("FlashCard ");
                                                    card = currentCard;
                                                    if(card != null){
                                                        label.append(card.id);
                                                        label.append(" of ");
                                                        label.append(cardCount);
                                                        textView.setText(label.toString());
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("flashcard");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("progressTv");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("flashcard");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("answer");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("flashcard");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("question");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnNotKnow");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnKnow");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("answer");
        throw null;
    }

    @Override
    public void onStopHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView; a new one is built when the view is created
        // again.
        database.close();
    }
}
