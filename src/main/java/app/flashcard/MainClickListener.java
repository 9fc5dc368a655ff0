/*
 * Runs the home screen's actions by kind. Kinds 0 and 1 both show a TopicsScreen, 2 a
 * FlashCardsScreen, 3 a QuestionsScreen and 5 a StatsScreen, each through a new ScreenHolder on
 * the owner's activity. Kind 4 opens a titleless quiz-length dialog whose three buttons get
 * QuizLengthListener indexes 0, 1 and 2 together with that dialog. Any other kind throws
 * NullPointerException.
 */
package app.flashcard;

import soltelin.waecintersci.R;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import unnamed.QuizLengthListener;

/**
 * Click handler for the home screen. kind picks the action on the MainFragment owner.
 */
public final class MainClickListener implements View.OnClickListener
{; public final int kind; public final MainFragment owner;


  @Override
  public final void onClick(View it) {
    switch (kind)  {
      case 0:
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        new ScreenHolder(owner.requireActivity(), 0).show(new app.screens.TopicsScreen(null, 1));
        break;
      case 1:
        new ScreenHolder(owner.requireActivity(), 0).show(new app.screens.TopicsScreen(null, 1));
        break;
      case 2:
        new ScreenHolder(owner.requireActivity(), 0).show(new app.screens.FlashCardsScreen(null, 1));
        break;
      case 3:
        new ScreenHolder(owner.requireActivity(), 0).show(new app.screens.QuestionsScreen(null, 1));
        break;
      case 4:
        Dialog dialog = owner.getContext() != null ? new Dialog(owner.getContext()) : null;
        if (dialog == null) throw new NullPointerException();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.quiz_menu_dialog);
        dialog.setCancelable(true);

        Button btn_quiz20 = dialog.findViewById(R.id.btn_quiz20);
        Button btn_quiz40 = dialog.findViewById(R.id.btn_quiz40);
        Button btn_quiz50 = dialog.findViewById(R.id.btn_quiz50);

        // findViewById returns null when the id is missing from quiz_menu_dialog, so each button
        // is checked just before it is wired.
        if (btn_quiz20 == null) throw new NullPointerException();
        btn_quiz20.setOnClickListener(new QuizLengthListener(0, owner, dialog));
        if (btn_quiz40 == null) throw new NullPointerException();
        btn_quiz40.setOnClickListener(new QuizLengthListener(1, owner, dialog));
        if (btn_quiz50 == null) throw new NullPointerException();
        btn_quiz50.setOnClickListener(new QuizLengthListener(2, owner, dialog));

        dialog.show();
        break;
      case 5:
        new ScreenHolder(owner.requireActivity(), 0).show(new app.screens.StatsScreen(null, 1));
        break;
      default:
        throw new NullPointerException();
    }

  }

  /**
   * MainFragment decides the kind for each view when it wires the listeners.
   */
  public MainClickListener(int k, MainFragment ownerObj) {
    kind = k;
    owner = ownerObj;
  }
}
