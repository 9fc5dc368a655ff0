/*
 * Builds the About screen. It inflates its layout, stores an AppPrefs for the current context in
 * userPrefs, shows a fixed version label, and gives the theme, about and more buttons
 * AboutClickListener kinds 0, 1 and 2. The listeners read userPrefs and the context from this
 * fragment, so clicks rely on onCreateView having finished. showThemeRestartDialog shows a restart
 * prompt whose Restart button relaunches the app.
 */
package app.flashcard;

import soltelin.waecintersci.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import app.prefs.AppPrefs;

public final class AboutFragment extends BaseFragment
{

  /**
   * Public because the listeners read it, and null until onCreateView runs.
   */
  public AppPrefs userPrefs;

  /**
   * Empty, so the hook that BaseFragment runs after view destruction does nothing here.
   */
  @Override
  public void onStopHook() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater == null) {
      throw new IllegalArgumentException("inflater");
    }
    // attachToRoot is false because the fragment manager adds the returned view to container.
    View rootView = inflater.inflate(R.layout.fragment_about, container, false);
    // A null getContext() ends creation with NullPointerException before any view is wired.
    AppPrefs prefs = getContext() != null ? new AppPrefs(getContext()) : null;
    if (prefs == null) throw new NullPointerException();
    userPrefs = prefs;

    TextView ver_tv = rootView.findViewById(R.id.tv_app_ver);
    Button themeBtn = rootView.findViewById(R.id.themeBtn);
    Button aboutBtn = rootView.findViewById(R.id.abtBtn);
    Button moreBtn = rootView.findViewById(R.id.moreBtn);

    ver_tv.setText("version 8 build 3.3.b");

    themeBtn.setOnClickListener(new AboutClickListener(0, this));
    aboutBtn.setOnClickListener(new AboutClickListener(1, this));
    moreBtn.setOnClickListener(new AboutClickListener(2, this));

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Static so listeners can call it with the fragment. Throws IllegalArgumentException if
   * userPrefs was never set, and NullPointerException if getContext() is null.
   */
  public static final void showThemeRestartDialog(AboutFragment instance) {
    AlertDialog.Builder builder;

    if (instance.userPrefs == null) throw new IllegalArgumentException();

    // A stored dark theme gives the default dialog style, and any other value, null included,
    // gives DarkDialogTheme.
    if (Objects.equals(instance.userPrefs.getTheme() , instance.getString(R.string.theme_dark))) {
      builder = instance.getContext() != null ? new AlertDialog.Builder(instance.getContext()) : null;
      if (builder == null)  throw new NullPointerException();
    } else {
      builder = instance.getContext() != null ? new AlertDialog.Builder(instance.getContext(), R.style.DarkDialogTheme) : null;
      if (builder == null) throw new NullPointerException();
    }

    builder.setMessage("You need to close and re-open the app to apply the selected theme.");
    builder.setTitle("Restart to Apply Theme");
    builder.setIcon(R.mipmap.ic_launcher);
    builder.setCancelable(true);
    builder.setPositiveButton("Restart", new RestartDialogListener(instance));
    // Both buttons close the dialog on their own, and the Cancel listener adds nothing.
    builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
    builder.show();
  }
}
