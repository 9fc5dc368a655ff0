/*
 * Shows the stored quiz score as a pass percentage and its complement as a fail percentage, in the
 * theme chosen in AppPrefs, with a button that moves on to ResultsAnalysisActivity and closes this
 * screen.
 */
package soltelin.waecintersci.activities;

import soltelin.waecintersci.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.prefs.AppPrefs;
import app.prefs.QuizStats;

import com.github.pavlospt.CircleView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class QuizResultsActivity extends AppCompatActivity {

    public QuizStats quizPrefs;
    public Button viewResultButton;
    public AppPrefs userPrefs;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPrefs(this);
        String theme = userPrefs.getTheme();
        // The theme has to be set before setContentView inflates the layout, and any stored value
        // other than the light theme string gives the dark theme.
        if (Intrinsics.areEqual(theme, getString(R.string.theme_light))) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }
        setContentView(R.layout.activity_quiz_results);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Quiz Results");
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        // Passing only the custom flag clears the other display flags, including the default
        // title, so only the toolbar's own title text shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        quizPrefs = new QuizStats(this);
        CircleView passCircle = findViewById(R.id.pass);
        CircleView failCircle = findViewById(R.id.fail);
        passCircle.setTitleText(quizPrefs.prefs.getInt("quiz_score", 0) + " %");
        // The two circles always add up to 100, for example a stored score of 65 shows "65 %" and
        // "35 %", and a missing score reads as 0, so the circles show "0 %" and "100 %".
        String failText = 100 - quizPrefs.prefs.getInt("quiz_score", 0) +
                " %";
        failCircle.setTitleText(failText);


        viewResultButton = findViewById(R.id.view_result);
        viewResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(QuizResultsActivity.this, ResultsAnalysisActivity.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so going back from the
                // analysis screen skips it.
                finish();
            }
        });
    }


}
