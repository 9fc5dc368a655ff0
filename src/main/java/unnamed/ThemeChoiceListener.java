/*
 * Handles a theme choice in a dialog shown from an AboutFragment. The chosen theme's string
 * resource text is written under the key "theme" in the private "share_pref" preferences. Then the
 * dialog is dismissed and the fragment's static restart prompt is shown. The saved value is the
 * resource text itself, so a reader comparing it must use the same theme_dark or theme_light
 * resource.
 */
package unnamed;

import soltelin.waecintersci.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.flashcard.AboutFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeChoiceListener implements View.OnClickListener {
    // 0 stores the dark theme, 1 stores the light theme
    public final int kind;
    public final AboutFragment owner;
    public final Dialog dialog;

    public ThemeChoiceListener(int kind, AboutFragment owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            Context context = this.owner.getContext();
            // If getContext() yields null the choice is not saved, yet the dialog still closes and
            // the restart prompt still opens.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                // Anything that reads the theme must open this same file name and use the same key.
                SharedPreferences sharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
                Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPreferences(\"share_pref\", 0)");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkExpressionValueIsNotNull(analytics, "FirebaseAnalytics.getInstance(context)");
                String theme = this.owner.getString(R.string.theme_dark);
                Intrinsics.checkExpressionValueIsNotNull(theme, "getString(R.string.theme_dark)");
                // Each choice replaces any earlier value under "theme" in one edit; no other key
                // in the file is touched.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("theme", theme);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads of these preferences in the same process see the new
                // value.
                editor.apply();
            }
            this.dialog.dismiss();
            AboutFragment.showThemeRestartDialog(this.owner);
        } else if (kind == 1) {
            Context context = this.owner.getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                SharedPreferences sharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
                Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPreferences(\"share_pref\", 0)");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkExpressionValueIsNotNull(analytics, "FirebaseAnalytics.getInstance(context)");
                String theme = this.owner.getString(R.string.theme_light);
                Intrinsics.checkExpressionValueIsNotNull(theme, "getString(R.string.theme_light)");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("theme", theme);
                editor.apply();
            }
            this.dialog.dismiss();
            AboutFragment.showThemeRestartDialog(this.owner);
        } else {
            throw null;
        }
    }
}
