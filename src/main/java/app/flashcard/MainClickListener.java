package app.flashcard;

import soltelin.waecintersci.R;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import unnamed.QuizLengthListener;

/**
 * Click handler for the home screen. kind picks the action, and owner must be a MainFragment for
 * the casts to succeed.
 */
public final class MainClickListener implements View.OnClickListener
{; public final int kind; public final Object owner;


  @Override
  public final void onClick(View it) {
    switch (kind)  {
      case 0:
        // Kinds 0 and 1 both open the topics screen.
        new ScreenHolder(((MainFragment)owner).requireActivity(), 0).show(new app.screens.TopicsScreen(null, 1));
        break;
      case 1:
        new ScreenHolder(((MainFragment)owner).requireActivity(), 0).show(new app.screens.TopicsScreen(null, 1));
        break;
      case 2:
        new ScreenHolder(((MainFragment)owner).requireActivity(), 0).show(new app.screens.FlashCardsScreen(null, 1));
        break;
      case 3:
        new ScreenHolder(((MainFragment)owner).requireActivity(), 0).show(new app.screens.QuestionsScreen(null, 1));
        break;
      case 4:
        Fragment f = (MainFragment)owner;

        int index = MainFragment.DEFAULT_INDEX;
        Dialog dialog = f.getContext() != null ? new Dialog(f.getContext()) : null;
        if (dialog == null) throw new NullPointerException();

        // Must come before setContentView, or the platform rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.quiz_menu_dialog);
        dialog.setCancelable(true);

        View dialogQuiz20 = dialog.findViewById(R.id.btn_quiz20);
        Button btn_quiz20 = (Button) dialogQuiz20;
        View dialogQuiz40 = dialog.findViewById(R.id.btn_quiz40);
        Button btn_quiz40 = (Button) dialogQuiz40;
        View dialogQuiz50 = dialog.findViewById(R.id.btn_quiz50);
        Button btn_quiz50 = (Button) dialogQuiz50;

        // Each quiz-length button must exist in quiz_menu_dialog; a missing one throws before the
        // dialog shows. The three lengths pass choices 0, 1 and 2.
        if (btn_quiz20 == null) throw new NullPointerException();
        btn_quiz20.setOnClickListener(new QuizLengthListener(0, f, dialog));
        if (btn_quiz40 == null) throw new NullPointerException();
        btn_quiz40.setOnClickListener(new QuizLengthListener(1, f, dialog));
        if (btn_quiz50 == null) throw new NullPointerException();
        btn_quiz50.setOnClickListener(new QuizLengthListener(2, f, dialog));

        dialog.show();
        break;
      case 5:
        new ScreenHolder(((MainFragment)owner).requireActivity(), 0).show(new app.screens.StatsScreen(null, 1));
        break;
      default:
        throw new NullPointerException();
    }

  }

  public MainClickListener(int k, Object ownerObj) {
    kind = k;
    owner = ownerObj;
  }
}
