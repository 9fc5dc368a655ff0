/*
 * onCreateView sets the screen up in a fixed order. It starts Mobile Ads and loads a banner,
 * creates prefs and quiz stats, and opens a Room QuizDB. It then reads five random FlashCard rows
 * straight through the DAO's database into a horizontal TipsAdapter, fills the statistics text,
 * wires six click targets to MainClickListener and sets the topic progress bar. Each view creation
 * opens a new database and onDestroyView closes it, so db is usable only while the view exists.
 * The public fields hold the views and settings for the listeners.
 */
package app.flashcard;

import soltelin.waecintersci.R;
import soltelin.waecintersci.database.QuizDB;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.adapter.TipsAdapter;
import app.dao.ModelHolder;
import app.model.FlashCard;
import app.prefs.AppPrefs;
import app.prefs.QuizStats;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Home screen with ads, five random flash cards, quiz statistics and notes progress. Creation
 * throws NullPointerException whenever getContext() is null, because prefs, stats and the database
 * all need it.
 */
public final class MainFragment extends BaseFragment
{

  public QuizDB db;

  public TextView qCardAttempts;
  public  TextView qCardComplete;
  public TextView qCardPasses;
  public  TextView qCardBest;
  public Button btnQuiz;
  public LinearLayout quizDetailsLinLayout;
  public LinearLayout notesLinLayout;
  public  Button btnNotes;
  public  Button btnFlashCards;
  public Button btnQuestions;
  public  TextView pCardDetail;
  public  AppPrefs userPrefs;
  public  QuizStats quizPrefs;

  @Override
  public void onStopHook() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater == null) {
      throw new IllegalArgumentException("inflater");
    }
    View rootView = inflater.inflate(R.layout.fragment_main, container, false);

    // The callback ignores the result, and the banner request below does not wait for
    // initialization.
    MobileAds.initialize(getContext(), EmptyAdListener.INSTANCE);

    // loading ads
    AdView mAdView = rootView.findViewById(R.id.adView);
    AdRequest.Builder adRequestBuilderObject = new AdRequest.Builder();
    mAdView.loadAd(adRequestBuilderObject.build());

    AppPrefs prefs = getContext() != null ? new AppPrefs(getContext()) : null;
    if (prefs == null) throw new NullPointerException();
    userPrefs = prefs;

    QuizStats quizStats = getContext() != null ? new QuizStats(getContext()) : null;
    if (quizStats == null) throw new NullPointerException();
    quizPrefs = quizStats;

    QuizDB quizDB;

    if (getContext() != null) {
      RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(getContext(), QuizDB.class, getString(R.string.database));

      // Needed because the flash-card query below runs synchronously on the calling thread;
      // without it Room rejects main-thread access with IllegalStateException.
      builder.allowMainThreadQueries();
      quizDB = builder.build();
    } else {
      quizDB = null;
    }
    if (quizDB == null) throw new NullPointerException();
    db = quizDB;

    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);

    TipsAdapter adapter;

    if (getContext() != null) {
      Context context = getContext();


    ModelHolder modelHolder = db.getQuizDao();
    ArrayList<FlashCard> list = null;
    // Returns up to five rows in random order, so a table with fewer rows yields fewer cards and
    // an empty table yields an empty list.
    String sql = "SELECT * FROM FlashCard ORDER BY RANDOM() LIMIT 5";
    RoomSQLiteQuery query;
    // Zero bind arguments, since the SQL has no placeholders.
    query = RoomSQLiteQuery.acquire(sql, 0);
    modelHolder.model.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no cancellation signal.
    Cursor cursor = DBUtil.query(modelHolder.model, query, false, null);

    try {
      // Each lookup throws IllegalArgumentException if the column is missing, and the answer
      // column is named ans.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
      int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
      int count = cursor.getCount();
      // Sized to the row count, which is at most five.
      list = new ArrayList<>(count);

      while (cursor.moveToNext()) {
        FlashCard card = new FlashCard();
        card.id = cursor.getInt(idIndex);
        card.setQuestion(cursor.getString(questionIndex));
        card.setAnswer(cursor.getString(answerIndex));
        list.add(card);
      }
    } finally {
      // Runs even if a column lookup throws, so the cursor is always closed and the query returned
      // to Room's pool.
      cursor.close();
      query.release();
    }
      adapter = new TipsAdapter(context, list);
    } else {
      adapter = null;
    }

    Context context = getContext();
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);

    btnNotes = rootView.findViewById(R.id.btn_notes);
    btnFlashCards = rootView.findViewById(R.id.btn_cards);
    btnQuestions = rootView.findViewById(R.id.btn_dict);
    btnQuiz = rootView.findViewById(R.id.btn_quiz);

    qCardPasses = rootView.findViewById(R.id.qCard_passes);
    qCardBest = rootView.findViewById(R.id.qCard_best);

    qCardAttempts = rootView.findViewById(R.id.qCard_attempts);
    qCardComplete = rootView.findViewById(R.id.qCard_complete);

    qCardAttempts.setText( "Total Attempts - " + quizPrefs.getQuizAttempts());
    qCardComplete.setText("Completed - " + quizPrefs.getCompleteAttempts());
    qCardPasses.setText ("Passes - " + quizPrefs.getQuizPasses());
    // A stored best of 80 shows as Best Score - 80%.
    qCardBest.setText("Best Score - " + quizPrefs.getQuizScore() + '%');

    quizDetailsLinLayout = rootView.findViewById(R.id.quiz_details_linear_layout);
    notesLinLayout = rootView.findViewById(R.id.notes_card_linear_layout);

    // The notes button (kind 1) and the notes card (kind 0) both lead to a TopicsScreen.
    btnNotes.setOnClickListener(new MainClickListener(1, this));
    btnFlashCards.setOnClickListener(new MainClickListener(2, this));
    btnQuestions.setOnClickListener(new MainClickListener(3, this));
    btnQuiz.setOnClickListener(new MainClickListener(4, this));
    quizDetailsLinLayout.setOnClickListener(new MainClickListener(5, this));
    notesLinLayout.setOnClickListener( new MainClickListener(0, this));


    // userPrefs was set a few lines up, so this check passes whenever creation reaches it.
    if (userPrefs == null)  throw new IllegalArgumentException();
    // The topics counted as covered are the entries in the stored topics collection.
    int totalCompleted = userPrefs.getTopics().topics.size();

    pCardDetail = rootView.findViewById(R.id.pCard_detail);
    // With 3 topics stored and total_topics set to 12, this reads 3 out of 12 Topics Covered.
    pCardDetail.setText(totalCompleted + " out of " + getString(R.string.total_topics) + " Topics Covered");

    RoundCornerProgressBar progressbar = rootView.findViewById(R.id.notes_progress_bar);
    String totalTopics = getString(R.string.total_topics);

    // total_topics must parse as a number or this throws NumberFormatException; with a max of 12,
    // progress 3 fills a quarter of the bar.
    progressbar.setMax(Float.parseFloat(totalTopics));

    progressbar.setProgress(totalCompleted);

    // A null getContext() throws here, before the bar gets its colours.
    Integer accentColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.colorAccent) : null;
    if (accentColor == null) throw new NullPointerException();
    // Unboxes to the int colour, and the null check above keeps this from throwing.
    progressbar.setProgressColor(accentColor);

    Integer bgColor = getContext() != null ? ContextCompat.getColor(getContext(), R.color.blue_grey_50) : null;
    if (bgColor == null) throw new NullPointerException();
    progressbar.setProgressBackgroundColor(bgColor);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closed after the base class has run the empty hook, and the next onCreateView builds a fresh
    // database.
    db.close();
  }
}
