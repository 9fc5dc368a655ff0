package app.flashcard;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
{

  /**
   * Calls super.onDestroyView(), then runs onStopHook. Overrides must call super, or the hook never
   * runs.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onStopHook();
  }

  public void onStopHook() {}
}
