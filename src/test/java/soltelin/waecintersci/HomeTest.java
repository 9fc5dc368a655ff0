/*
 * Robolectric tests that drive MainActivity as a user would. Static helpers start the activity,
 * tap views and drain the main looper, and QuizTest reuses them through static imports. A test
 * seeds SharedPreferences before start when it needs stored values. Most tests call acceptNotice
 * first, because the notice opens on each fresh start and would otherwise be the latest dialog.
 * Robolectric gives each test a fresh application, so preferences and the database copy do not
 * carry from one test to another.
 */
package soltelin.waecintersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import soltelin.waecintersci.activities.MainActivity;
import soltelin.waecintersci.activities.MoreAppsActivity;

/**
 * Home, notice, navigation, statistics, about and more apps, each tapped through from
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static MainActivity start() {
        // setup runs create, start and resume and makes the activity visible. The idle after it
        // runs work posted during those steps, such as fragment transactions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already queued on the main looper; clicks and fragment changes post work
        // that only shows after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // performClick returns true only when a click listener ran, so tapping a view that has no
        // listener fails the test.
        assertTrue(view.performClick());
        idle();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(MainActivity activity) {
        return text(activity, R.id.toolbar_title);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself. Measuring and laying out at 4000 by 4000
        // pixels makes the RecyclerView bind rows, so findViewHolderForAdapterPosition can return
        // a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String alertTitle(Dialog dialog) {
        // AppCompat's AlertDialog puts its title in the view with id alertTitle.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static boolean isLight(Dialog dialog) {
        android.util.TypedValue value = new android.util.TypedValue();
        // isLightTheme resolves to a boolean whose data is nonzero when true, so this reports
        // whether the dialog's theme is a light one.
        dialog.getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    static void acceptNotice() {
        // Assumes the notice is the latest dialog, so it must run before any other dialog opens.
        Dialog notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.checkbox)).setChecked(true);
        tap(notice.findViewById(R.id.btn_accept));
    }

    @Test
    public void noticeNeedsTheBoxTickedAndIsNotShownAgain() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        // Tapping accept with the box unticked must only raise a toast and keep the dialog open.
        tap(notice.findViewById(R.id.btn_accept));
        assertEquals("please read the notice", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isShowing());

        acceptNotice();
        assertFalse(notice.isShowing());
        // Acceptance is stored as the string yes under intro_shown in share_pref.
        assertEquals("yes", RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_pref", Context.MODE_PRIVATE).getString("intro_shown", null));

        // Clearing Robolectric's dialog record lets a null latest dialog prove that the second
        // start opened none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeShowsTipsSummaryAndNotesProgress() {
        // Statistics are written before start, because the home screen reads them while it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE).edit()
                .putInt("quiz_attempts", 3).putInt("complete_attempts", 2).putInt("quiz_passes", 1)
                .putInt("quiz_score_high", 85).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("share_pref", Context.MODE_PRIVATE).edit()
                .putString("read_topics", "{\"topics\":[\"Matter\",\"Cells\"]}").commit();
        MainActivity activity = start();
        acceptNotice();

        RecyclerView tips = activity.findViewById(R.id.recyclerview);
        assertEquals(5, tips.getAdapter().getItemCount());
        // Each of the five tip cards has its own gradient in this order, checked through the
        // resource its background was made from.
        int[] gradients = {R.drawable.blue_gradient, R.drawable.green_gradient, R.drawable.orange_gradient,
                R.drawable.purple_gradient, R.drawable.red_gradient};
        for (int i = 0; i < 5; i++) {
            View card = row(tips, i).itemView;
            assertEquals(gradients[i], shadowOf(card.findViewById(R.id.card_linear_parent).getBackground())
                    .getCreatedFromResId());
        }
        View first = row(tips, 0).itemView;
        String question = ((TextView) first.findViewById(R.id.card_title)).getText().toString();
        String answer = ((TextView) first.findViewById(R.id.card_info)).getText().toString();
        // Tapping a card opens a dialog that repeats the card's title and info; OK closes it.
        tap(first.findViewById(R.id.cardView));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) tip.findViewById(R.id.title)).getText().toString());
        assertEquals(answer, ((TextView) tip.findViewById(R.id.info)).getText().toString());
        tap(tip.findViewById(R.id.btn_ok));
        assertFalse(tip.isShowing());

        assertEquals("Total Attempts - 3", text(activity, R.id.qCard_attempts));
        assertEquals("Completed - 2", text(activity, R.id.qCard_complete));
        assertEquals("Passes - 1", text(activity, R.id.qCard_passes));
        assertEquals("Best Score - 85%", text(activity, R.id.qCard_best));
        assertEquals("2 out of 5 Topics Covered", text(activity, R.id.pCard_detail));
        RoundCornerProgressBar bar = activity.findViewById(R.id.notes_progress_bar);
        // The bar's maximum is the topic total and its progress the number read, both as floats.
        assertEquals(5f, bar.getMax(), 0f);
        assertEquals(2f, bar.getProgress(), 0f);
    }

    @Test
    public void homeOpensEachScreenAndBackReturns() {
        MainActivity activity = start();
        acceptNotice();
        // The notes card and the notes button both lead to Topics. Each tap is followed by back,
        // so every screen opens from home.
        int[] taps = {R.id.notes_card_linear_layout, R.id.btn_notes, R.id.btn_cards, R.id.btn_dict,
                R.id.quiz_details_linear_layout};
        String[] titles = {"Topics", "Topics", "FlashCards", "Questions", "Statistics"};
        for (int i = 0; i < taps.length; i++) {
            tap(activity.findViewById(taps[i]));
            assertEquals(titles[i], title(activity));
            // Back pops the screen the tap pushed, and the title must return to the home title.
            activity.onBackPressed();
            idle();
            assertEquals("Inter Science", title(activity));
            assertTrue(activity.findViewById(R.id.btn_quiz).isShown());
        }
        // clickMenuItem returns true when the activity handled the item, here by showing the about
        // screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        idle();
        assertEquals("About us", title(activity));
        activity.onBackPressed();
        idle();
        assertEquals("Inter Science", title(activity));
    }

    @Test
    public void statisticsShowTheSavedCounts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE).edit()
                .putInt("quiz_attempts", 4).putInt("complete_attempts", 3).putInt("quiz_passes", 2)
                .putInt("quiz_fails", 1).putInt("quiz_score_high", 70).putInt("quiz_score_low", 30).commit();
        MainActivity activity = start();
        acceptNotice();
        tap(activity.findViewById(R.id.quiz_details_linear_layout));
        // The statistics screen shows each saved count as a bare number, without the labels of the
        // home card.
        assertEquals("4", text(activity, R.id.tv_attempts));
        assertEquals("3", text(activity, R.id.tv_attempts_complete));
        assertEquals("2", text(activity, R.id.tv_passes));
        assertEquals("1", text(activity, R.id.tv_fails));
        assertEquals("70", text(activity, R.id.tv_best));
        assertEquals("30", text(activity, R.id.tv_worst));
    }

    /**
     * Shared start for the about tests; the about screen is reached only through the options menu.
     */
    static MainActivity openAbout() {
        MainActivity activity = start();
        acceptNotice();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        idle();
        return activity;
    }

    @Test
    public void aboutSwitchesThemeAndRestarts() {
        MainActivity activity = openAbout();
        assertEquals("version 8 build 3.3.b", text(activity, R.id.tv_app_ver));

        tap(activity.findViewById(R.id.themeBtn));
        Dialog choice = ShadowDialog.getLatestDialog();
        // Under the default light theme, the dialog's OK button offers Dark.
        assertEquals("Dark", ((Button) choice.findViewById(R.id.btn_ok)).getText().toString());
        tap(choice.findViewById(R.id.btn_ok));
        assertFalse(choice.isShowing());
        assertEquals("dark", new app.prefs.AppPrefs(activity).getTheme());
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Restart to Apply Theme", alertTitle(restart));
        // Confirming the restart starts a new MainActivity and finishes this one. Robolectric only
        // records the intent, so the dark start is built by hand below.
        tap(restart.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity dark = start();
        assertEquals(ContextCompat.getColor(dark, R.color.dark_primary),
                ((ColorDrawable) dark.findViewById(R.id.toolbar).getBackground()).getColor());
        shadowOf(dark).clickMenuItem(R.id.action_about);
        idle();
        tap(dark.findViewById(R.id.abtBtn));
        // The info dialog follows the dark theme too.
        assertFalse(isLight(ShadowDialog.getLatestDialog()));
        tap(dark.findViewById(R.id.themeBtn));
        // From the dark theme, btn_cancel of the theme dialog is expected to store light, and the
        // next start reads it with no restart confirmed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("light", new app.prefs.AppPrefs(dark).getTheme());
        MainActivity light = start();
        assertEquals(ContextCompat.getColor(light, R.color.colorPrimary),
                ((ColorDrawable) light.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void aboutShowsInfoAndOpensMoreApps() {
        MainActivity activity = openAbout();
        tap(activity.findViewById(R.id.abtBtn));
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("INFO", alertTitle(info));
        // The info message joins the about and license texts with one blank line between them.
        assertEquals(activity.getString(R.string.about_text) + "\n\n" + activity.getString(R.string.licenses_text),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        assertTrue(isLight(info));
        tap(info.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(info.isShowing());

        tap(activity.findViewById(R.id.moreBtn));
        // Robolectric does not start the activity; only the intent is checked here.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void moreAppsListsEachAppWithItsIconAndOpensItsLink() {
        MainActivity about = openAbout();
        tap(about.findViewById(R.id.moreBtn));
        // Building from the intent the about screen recorded starts MoreAppsActivity as the app
        // would.
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("More Apps", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        String[] names = activity.getResources().getStringArray(R.array.more_apps_names);
        String[] links = activity.getResources().getStringArray(R.array.more_apps_links);
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View item = row(list, i).itemView;
            assertEquals(names[i], ((TextView) item.findViewById(R.id.main_title)).getText().toString());
            assertTrue(((android.widget.ImageView) item.findViewById(R.id.main_image)).getDrawable() != null);
            // Tapping a row's card must start a view intent whose data is the link at the same
            // index as the name.
            tap(item.findViewById(R.id.main_card));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
    }
}
