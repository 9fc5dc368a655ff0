/*
 * Performs the About screen's actions by kind. Kind 0 shows a titleless two-button dialog whose
 * Dark and Light buttons each get a ThemeChoiceListener holding the owner and the same dialog.
 * Kind 1 shows an info alert built from the about and license strings, styled from the stored
 * theme. Kind 2 starts MoreAppsActivity. Kinds 0 and 1 need the owner's context, and kind 1 also
 * needs owner.userPrefs, which AboutFragment sets in onCreateView.
 */
package app.flashcard;

import soltelin.waecintersci.R;
import soltelin.waecintersci.activities.MoreAppsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import unnamed.ThemeChoiceListener;

/**
 * One listener type for all three About buttons. kind chooses the action on the AboutFragment
 * owner.
 */
public final class AboutClickListener implements View.OnClickListener
{


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        // The dialog exists only when getContext() is non-null; a null result reaches the
        // NullPointerException below.
        Dialog dialog = owner.getContext() != null ? new Dialog(owner.getContext()) : null;
        if (dialog != null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog != null) dialog.setContentView(R.layout.two_button_dialog);
        if (dialog != null) dialog.setCancelable(true);

        // The guarded setup calls above are skipped when dialog is null, and this line then stops
        // the branch.
        if  (dialog == null) throw new NullPointerException();
        TextView tv_title = dialog.findViewById(R.id.title);

        TextView tv_info = dialog.findViewById(R.id.info);

        Button btn_positive = dialog.findViewById(R.id.btn_ok);

        Button btn_negative = dialog.findViewById(R.id.btn_cancel);

        tv_title.setText("Set theme");
        tv_info.setText("Select theme to use");
        btn_positive.setText("Dark");
        btn_negative.setText("Light");

        // Index 0 goes with Dark and index 1 with Light.
        btn_positive.setOnClickListener(new ThemeChoiceListener(0,owner,dialog));
        btn_negative.setOnClickListener(new ThemeChoiceListener(1,owner,dialog));

        dialog.show();

        break;
      case 1:
          String data = owner.getString(R.string.about_text) + "\n\n" + owner.getString(R.string.licenses_text);
          AlertDialog.Builder builder;

          // userPrefs is set only in AboutFragment.onCreateView, so a click before that throws
          // here.
          if (owner.userPrefs == null) throw new IllegalArgumentException();

          // Objects.equals tolerates a null theme: only the light value gets the default dialog
          // style, and any other value, null included, gets DarkDialogTheme.
          if (Objects.equals(owner.userPrefs.getTheme() , owner.getString(R.string.theme_light))) {
            builder = owner.getContext() != null ? new AlertDialog.Builder(owner.getContext()) : null;

            if (builder == null) throw new NullPointerException();
          } else {
            builder = owner.getContext() != null ? new AlertDialog.Builder(owner.getContext(),R.style.DarkDialogTheme) : null;

            if (builder == null) throw new NullPointerException();
          }

          builder.setMessage(data);
          builder.setTitle("INFO");
          builder.setIcon(R.mipmap.ic_launcher);
          builder.setCancelable(true);
          // The shared listener does nothing, and the alert button closes the dialog by itself.
          builder.setPositiveButton("OK, GOT IT", NoOpDialogListener.INSTANCE);
          builder.show();
          break;
      case 2:
        Intent intent = new Intent(owner.getContext(), MoreAppsActivity.class);
        owner.startActivity(intent);
        break;
      default:
        // Only kinds 0 to 2 are handled.
        throw new NullPointerException();
    }
  }

  public final int kind;
  public final AboutFragment owner;


  public AboutClickListener(int k, AboutFragment ownerObj) {
    kind = k;
    owner = ownerObj;
  }
}
