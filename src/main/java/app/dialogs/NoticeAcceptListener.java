/*
 * Handles the accept button of a notice dialog in MainActivity. It closes the dialog only when the
 * notice checkbox is ticked, saving that choice in preferences. Otherwise it leaves the dialog
 * open and shows a short centred toast.
 */
package app.dialogs;

import soltelin.waecintersci.activities.MainActivity;
import app.prefs.AppPrefs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import kotlin.jvm.internal.Ref;

public final class NoticeAcceptListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Ref.ObjectRef dialogViews;
    public final Dialog dialog;

    public NoticeAcceptListener(MainActivity activity, Ref.ObjectRef dialogViews, Dialog dialog) {
        this.activity = activity;
        this.dialogViews = dialogViews;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // dialogViews holds the checkbox in a Kotlin ObjectRef; anything other than a CheckBox
        // there makes this cast throw ClassCastException.
        CheckBox checkBox = (CheckBox) dialogViews.element;
        if (checkBox.isChecked()) {
            AppPrefs userPrefs = activity.userPrefs;
            SharedPreferences.Editor editor = userPrefs.prefs.edit();
            // The flag is stored as the string "yes" under intro_shown, so any reader must compare
            // strings.
            editor.putString("intro_shown", "yes");
            editor.apply();
            dialog.dismiss();
        } else {
            Toast toast = Toast.makeText(
                activity,
                "please read the notice",
                Toast.LENGTH_SHORT
            );
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
