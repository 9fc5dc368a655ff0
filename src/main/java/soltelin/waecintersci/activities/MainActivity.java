/*
 * Home activity. It applies the stored theme before inflating, installs the toolbar with a custom
 * title view and opens the quiz database once so the asset copy exists. It then shows the home
 * screen through ScreenHolder. The toolbar title follows whichever screen fragment is in
 * R.id.container: back stack changes read the Screen parcelled in that fragment's arguments. The
 * notice dialog opens on every creation until the preference records it as accepted.
 */
package soltelin.waecintersci.activities;

import soltelin.waecintersci.R;
import soltelin.waecintersci.database.QuizDB;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;

import app.dialogs.NoticeAcceptListener;
import app.flashcard.ScreenHolder;
import app.prefs.AppPrefs;
import app.screens.AboutScreen;
import app.screens.MainScreen;
import app.screens.Screen;

import kotlin.jvm.internal.Ref;

/**
 * The launcher. Seeds the database from its asset, shows the home screen and, until the notice
 * is accepted, the notice dialog. The toolbar's title follows the screen on show.
 */
public final class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    public AppPrefs userPrefs;
    public ScreenHolder screenHolder;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPrefs(this);
        // The theme must be set before setContentView so the layout inflates with it.
        if (userPrefs.getTheme().equals(getString(R.string.theme_light))) {
            setTheme(R.style.AppTheme);
        } else {
            // Any stored theme other than the light string, including an unknown one, selects the
            // dark theme.
            setTheme(R.style.DarkTheme);
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Only the custom view is displayed, so the action bar's own title is hidden and
        // toolbarTitle carries the screen name.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // The first open copies the seeded database from the assets; every later
        // Room.databaseBuilder of the app opens that copy.
        QuizDB seeded = Room.databaseBuilder(this, QuizDB.class, getString(R.string.database))
                .createFromAsset("databases/" + getString(R.string.database))
                .allowMainThreadQueries()
                .build();
        // Room opens a database lazily. Asking for the writable database forces the open, and with
        // it the asset copy, before any screen queries the file.
        seeded.getOpenHelper().getWritableDatabase();
        seeded.close();

        screenHolder = new ScreenHolder(this, 0);
        // Registered before the first screen is shown, so every later push or pop updates the
        // title.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        if (savedInstanceState == null) {
            Screen home = new MainScreen();
            screenHolder.show(home);
            toolbarTitle.setText(home.getTitle());
        } else {
            // After a restore the fragment manager brings the old screen back itself, so its title
            // is read from that fragment instead of pushing home again.
            onBackStackChanged();
        }

        if (!userPrefs.isIntroShown()) {
            showNotice();
        }
    }

    /**
     * Shows the notice with a box to tick; NoticeAcceptListener closes it once the box is ticked.
     */
    public void showNotice() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notice_dialog);
        dialog.setCancelable(false);
        // Kotlin's Ref.ObjectRef is a mutable holder; the listener receives the holder and reads
        // its element, the checkbox, when accept is tapped.
        Ref.ObjectRef<CheckBox> ref = new Ref.ObjectRef<>();
        ref.element = dialog.findViewById(R.id.checkbox);
        Button accept = dialog.findViewById(R.id.btn_accept);
        accept.setOnClickListener(new NoticeAcceptListener(this, ref, dialog));
        dialog.show();
    }

    /**
     * Shows the title of the screen now in the container, which the fragment's arguments hold.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A missing fragment, or one without arguments, leaves the title as it was.
        if (fragment != null && fragment.getArguments() != null) {
            Screen screen = fragment.getArguments().getParcelable("FRAGMENT_KEY");
            toolbarTitle.setText(screen.getTitle());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_about) {
            // Unlike the first screen in onCreate, no title is set here; the toolbar follows
            // through onBackStackChanged.
            screenHolder.show(new AboutScreen());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
