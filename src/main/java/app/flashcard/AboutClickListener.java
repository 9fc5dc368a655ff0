package app.flashcard;

import soltelin.waecintersci.R;
import soltelin.waecintersci.activities.MoreAppsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * One listener type for all three About buttons. kind chooses the action, and owner must be an
 * AboutFragment or the casts fail.
 */
public final class AboutClickListener implements View.OnClickListener
{


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        Fragment f = (AboutFragment)owner;
        int index = AboutFragment.DEFAULT_INDEX;
        // The dialog exists only when k() is non-null; a null result reaches the
        // NullPointerException below.
        Dialog dialog = f.k() != null ? new Dialog(f.k()) : null;
        // Feature requests must come before setContentView, or the platform rejects them.
        if (dialog != null) dialog.requestWindowFeature(1);

        if (dialog != null) dialog.setContentView(R.layout.two_button_dialog);
        if (dialog != null) dialog.setCancelable(true);

        if  (dialog == null) throw new NullPointerException();
        View dialogTittle = dialog.findViewById(R.id.title);
        TextView tv_title = (TextView) dialogTittle;

        View dialogInfo = dialog.findViewById(R.id.info);
        TextView tv_info = (TextView) dialogInfo;

        View btnPositive = dialog.findViewById(R.id.btn_ok);
        Button btn_position = (Button) btnPositive;

        View btnNegative = dialog.findViewById(R.id.btn_cancel);
        Button btn_negative = (Button) btnNegative;

        tv_title.setText("Set theme");
        tv_info.setText("Select theme to use");
        btn_position.setText("Dark");
        btn_negative.setText("Light");

        // Dark is choice 0 and Light is choice 1; the dialog goes along with each choice.
        btn_position.setOnClickListener(new ThemeChoiceListener(0,f,dialog));
        btn_negative.setOnClickListener(new ThemeChoiceListener(1,f,dialog));

        dialog.show();

        break;
      case 1:
          AboutFragment fragment = (AboutFragment)this.owner;
          // About text and licence text, with a blank line between them.
          String data = ((AboutFragment)owner).y(R.string.about_text) + "\n\n" + ((AboutFragment)owner).y(R.string.licenses_text);
          g.b.c.g_2.a builder;

          // userPrefs is set in onCreateView; a click before that is rejected.
          if (((AboutFragment)owner).userPrefs == null) throw new IllegalArgumentException();

          if (Objects.equals(((AboutFragment)owner).userPrefs.getTheme() , ((AboutFragment)owner).y(R.string.theme_light))) {
            builder = ((AboutFragment)owner).k() != null ? new g.b.c.g_2.a(((AboutFragment)owner).k()) : null;

            if (builder == null) throw new NullPointerException();
          } else {
            builder = ((AboutFragment)owner).k() != null ? new g.b.c.g_2.a(((AboutFragment)owner).k(),R.style.DarkDialogTheme) : null;

            if (builder == null) throw new NullPointerException();
          }

          AlertController.b_2 params = builder.a;
          params.g = data;
          params.e = "INFO";
          params.c = R.mipmap.ic_launcher;
          params.l = true;
          params.h = "OK, GOT IT";
          params.i = NoOpDialogListener.INSTANCE;
          builder.b();
          break;
      case 2:
        Intent intent = new Intent(((AboutFragment)owner).k(), MoreAppsActivity.class);
        ((AboutFragment)owner).o0(intent);
        break;
      // Only kinds 0 to 2 are handled; any other value throws.
      default:
        throw new NullPointerException();
    }
  }

  public final int kind;
  public final Object owner;


  public AboutClickListener(int k, Object ownerObj) {
    kind = k;
    owner = ownerObj;
  }
}
