/*
 * Drives the study screens from MainActivity under Robolectric by tapping buttons and list rows,
 * then checks the views and the "share_pref" preferences the app writes. Shared helpers from
 * HomeTest start the activity, tap, run the looper and read text, and home() adds accepting the
 * start notice, so each test begins on the home screen. Topic tests follow a tap from the topic
 * list into WebViewActivity and check the "read_topics" and "reader_count" keys. Card tests step
 * through flash cards and exam questions, leave with back and reopen to check the position is
 * kept. Robolectric gives each test a fresh application, so keys seeded with prefs() before a
 * start do not leak between tests.
 */
package soltelin.waecintersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.waecintersci.HomeTest.acceptNotice;
import static soltelin.waecintersci.HomeTest.idle;
import static soltelin.waecintersci.HomeTest.row;
import static soltelin.waecintersci.HomeTest.start;
import static soltelin.waecintersci.HomeTest.tap;
import static soltelin.waecintersci.HomeTest.text;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.flashcard.FlashcardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import soltelin.waecintersci.activities.MainActivity;
import soltelin.waecintersci.activities.MoreAppsActivity;
import soltelin.waecintersci.activities.WebViewActivity;

/**
 * Topics and reading, flash cards and exam questions, tapped through from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * Opens the preferences file the app writes, so a test can seed keys before starting an
     * activity and read back what it stored.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_pref", Context.MODE_PRIVATE);
    }

    /**
     * Accepts the notice dialog that start leaves open, so later taps land on the home screen with
     * nothing pending.
     */
    static MainActivity home() {
        MainActivity activity = start();
        acceptNotice();
        return activity;
    }

    /**
     * Counts only VISIBLE as shown: INVISIBLE and GONE both count as hidden, so this helper cannot
     * tell them apart.
     */
    static void visible(MainActivity activity, int id, boolean shown) {
        assertEquals(shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** The card starts with its answer hidden; Show answer reveals it and the two other buttons. */
    static void revealAnswer(MainActivity activity) {
        // Checking the hidden state first makes the call fail on a card that is already revealed,
        // instead of passing silently.
        visible(activity, R.id.answer, false);
        visible(activity, R.id.btn_know, false);
        visible(activity, R.id.btn_not_know, false);
        tap(activity.findViewById(R.id.btn_show_answer));
        visible(activity, R.id.answer, true);
        visible(activity, R.id.btn_know, true);
        visible(activity, R.id.btn_not_know, true);
        visible(activity, R.id.btn_show_answer, false);
    }

    /**
     * Runs the looper after back, so the return to the home screen has finished before the next
     * find or tap.
     */
    static void back(MainActivity activity) {
        activity.onBackPressed();
        idle();
    }

    @Test
    public void topicTapMarksItReadOnceAndOpensIt() {
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_notes));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        String[] topics = activity.getResources().getStringArray(R.array.topics);
        assertEquals(topics.length, list.getAdapter().getItemCount());
        // Row 1 is the second topic in the list; the assert fixes the array order, with Energy
        // there.
        View energy = row(list, 1).itemView;
        assertEquals("Energy", ((TextView) energy.findViewById(R.id.title)).getText().toString());
        // Tapping the same row twice checks that a topic is stored once: the JSON holds Energy
        // only one time.
        tap(energy.findViewById(R.id.ll_text_item));
        tap(energy.findViewById(R.id.ll_text_item));
        assertEquals("{\"topics\":[\"Energy\"]}", prefs().getString("read_topics", null));
        // Only the started intent is checked here; the reading screen is never created in this
        // test.
        Intent reading = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals("Energy", reading.getStringExtra(activity.getString(R.string.unit)));

        back(activity);
        // Back on the home screen, the one stored topic shows as 1 of 5 covered.
        assertEquals("1 out of 5 Topics Covered", text(activity, R.id.pCard_detail));
    }

    /**
     * Starts WebViewActivity directly, without MainActivity, putting the topic under the same
     * R.string.unit key that the topic list uses; setup runs it through create, start and resume.
     */
    static ActivityController<WebViewActivity> read(String topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.unit), topic);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void readingLoadsTheTopicAndCountsIt() throws Exception {
        MainActivity home = home();
        tap(home.findViewById(R.id.btn_notes));
        // Row 2 is Cells, the topic the next lines expect in the started intent.
        tap(row((RecyclerView) home.findViewById(R.id.recyclerview), 2).itemView.findViewById(R.id.ll_text_item));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/html/cells.html", shadowOf(web).getLastLoadedUrl());
        // Opening and closing the asset proves the page exists, since the WebView shadow only
        // records the URL and loads nothing.
        activity.getAssets().open("html/cells.html").close();
        // Each reading screen set up adds one to reader_count: the tapped topic gives 1, and
        // read("Cells") gives 2.
        assertEquals(1, prefs().getInt("reader_count", 0));
        read("Cells");
        assertEquals(2, prefs().getInt("reader_count", 0));
    }

    @Test
    public void backAfterReadingOpensMoreAppsOnEveryFifthAndFinishes() {
        // Seeding 3 makes the next read the fourth, which only finishes on back; the read after it
        // is the fifth and opens MoreAppsActivity.
        prefs().edit().putInt("reader_count", 3).commit();
        WebViewActivity fourth = read("Matter").get();
        fourth.onBackPressed();
        assertTrue(fourth.isFinishing());
        assertNull(shadowOf(fourth).getNextStartedActivity());

        WebViewActivity fifth = read("Matter").get();
        fifth.onBackPressed();
        assertTrue(fifth.isFinishing());
        assertEquals(MoreAppsActivity.class.getName(),
                shadowOf(fifth).getNextStartedActivity().getComponent().getClassName());

        // Setting 6 makes the next read the seventh, which is not a fifth read, so back starts
        // nothing and only finishes.
        prefs().edit().putInt("reader_count", 6).commit();
        WebViewActivity seventh = read("Matter").get();
        seventh.onBackPressed();
        assertTrue(seventh.isFinishing());
        assertNull(shadowOf(seventh).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() {
        WebViewActivity activity = read("Motion").get();
        WebView web = activity.findViewById(R.id.webView);
        // setCanGoBack fakes page history: with history, back calls goBack once and keeps the
        // screen; without it, back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static String progress(MainActivity activity) {
        return text(activity, R.id.progress_text);
    }

    /**
     * Expects the dialog shown after grading the last card, and presses its negative button, which
     * the tests show restarts at card 1.
     */
    static void restartFromLastQuestionDialog() {
        AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have reached the last question",
                ((TextView) last.findViewById(android.R.id.message)).getText().toString());
        tap(last.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void flashCardsRevealGradeRestartAndResume() {
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_cards));
        assertEquals("FlashCard 1 of 8", progress(activity));
        assertEquals("What is matter?", text(activity, R.id.question));
        revealAnswer(activity);
        assertEquals("Anything that has mass and occupies space.", text(activity, R.id.answer));
        // Know and Don't know both move a flash card forward by one: card 1 goes to 2, then 3.
        tap(activity.findViewById(R.id.btn_know));
        assertEquals("FlashCard 2 of 8", progress(activity));
        visible(activity, R.id.answer, false);
        tap(activity.findViewById(R.id.btn_not_know));
        assertEquals("FlashCard 3 of 8", progress(activity));

        // Keeps a reference to the fragment so its database can still be checked after back
        // removes it.
        FlashcardFragment cards = (FlashcardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        back(activity);
        // Leaving the cards closes the fragment's database, yet reopening resumes at card 3, so
        // the position outlives the fragment.
        assertFalse(cards.database.isOpen());
        tap(activity.findViewById(R.id.btn_cards));
        assertEquals("FlashCard 3 of 8", progress(activity));

        // Five Know taps from card 3 reach card 8; grading the last card then raises the dialog
        // instead of moving on.
        for (int i = 3; i < 8; i++) {
            tap(activity.findViewById(R.id.btn_know));
        }
        assertEquals("FlashCard 8 of 8", progress(activity));
        tap(activity.findViewById(R.id.btn_know));
        restartFromLastQuestionDialog();
        assertEquals("FlashCard 1 of 8", progress(activity));
    }

    @Test
    public void paidUsersGetEveryCardAndQuestionAndALapseStartsTheSmallerSetsAgain() {
        // Setting paid to yes before start gives 10 flash cards instead of 8, and 5 exam questions
        // instead of 4.
        prefs().edit().putString("paid", "yes").commit();
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_cards));
        assertEquals("FlashCard 1 of 10", progress(activity));
        for (int i = 1; i < 10; i++) {
            tap(activity.findViewById(R.id.btn_know));
        }
        assertEquals("FlashCard 102 of 10", progress(activity));
        back(activity);
        tap(activity.findViewById(R.id.btn_dict));
        assertEquals("FlashCard 1 of 5", progress(activity));
        for (int i = 1; i < 5; i++) {
            tap(activity.findViewById(R.id.btn_know));
        }
        assertEquals("FlashCard 30 of 5", progress(activity));
        back(activity);

        // Removing paid while the activity is alive drops both sets back to their free sizes, from
        // card 1, so a lapse restarts rather than resuming the paid position.
        prefs().edit().remove("paid").commit();
        tap(activity.findViewById(R.id.btn_cards));
        assertEquals("FlashCard 1 of 8", progress(activity));
        back(activity);
        tap(activity.findViewById(R.id.btn_dict));
        assertEquals("FlashCard 1 of 4", progress(activity));
    }

    @Test
    public void examQuestionsRevealStepShowImagesRestartAndResume() {
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_dict));
        assertEquals("FlashCard 1 of 4", progress(activity));
        // The first exam question has an image, so the view is visible with a drawable set; the
        // second has none and the view becomes GONE.
        ImageView image = activity.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(shadowOf(image.getDrawable()));
        revealAnswer(activity);
        // Don't know on question 1 stays at 1: the steps below show that Don't know moves back one
        // question, and there is none before the first.
        tap(activity.findViewById(R.id.btn_not_know));
        assertEquals("FlashCard 1 of 4", progress(activity));
        tap(activity.findViewById(R.id.btn_know));
        assertEquals("FlashCard 2 of 4", progress(activity));
        assertEquals(View.GONE, image.getVisibility());
        visible(activity, R.id.answer, false);
        // Know moves question 2 to 3, then Don't know moves back to 2, so a miss sends an exam
        // question back where a flash card moves on.
        tap(activity.findViewById(R.id.btn_show_answer));
        tap(activity.findViewById(R.id.btn_know));
        tap(activity.findViewById(R.id.btn_show_answer));
        tap(activity.findViewById(R.id.btn_not_know));
        assertEquals("FlashCard 2 of 4", progress(activity));

        back(activity);
        tap(activity.findViewById(R.id.btn_dict));
        // Position 2 survives leaving and reopening, as the flash card position does.
        assertEquals("FlashCard 2 of 4", progress(activity));
        tap(activity.findViewById(R.id.btn_show_answer));
        tap(activity.findViewById(R.id.btn_know));
        tap(activity.findViewById(R.id.btn_show_answer));
        tap(activity.findViewById(R.id.btn_know));
        assertEquals("FlashCard 4 of 4", progress(activity));
        tap(activity.findViewById(R.id.btn_show_answer));
        tap(activity.findViewById(R.id.btn_know));
        restartFromLastQuestionDialog();
        assertEquals("FlashCard 1 of 4", progress(activity));
    }
}
