/*
 * Shows graded quiz answers in a RecyclerView, one row per AnsweredQuestion. RecyclerView calls
 * onCreateViewHolder to inflate a quiz_result_item row and cache its five views in
 * QuizResultHolder, then onBindViewHolder to fill a holder for a position from resultItems.
 * getItemCount bounds those positions by the list's size. The list is kept by reference, not
 * copied, so later changes to it appear only once the adapter is notified.
 */
package app.adapter;

import soltelin.waecintersci.R;
import app.model.AnsweredQuestion;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.QuizResultHolder> {
    public List<AnsweredQuestion> resultItems;

    public QuizResultAdapter(Context context, List<AnsweredQuestion> resultItems) {
        this.resultItems = resultItems;
    }

    @Override
    public QuizResultHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.quiz_result_item, viewGroup, false);

        return new QuizResultHolder(v);
    }

    @Override
    public void onBindViewHolder(QuizResultHolder viewHolder, int position) {
        // Both the icon and the answer colour are set on every bind, because a recycled holder
        // would otherwise keep the mark of the row it showed before; correct answers get goodmark
        // and a dark green of rgb(25, 110, 10).
        if (resultItems.get(position).correct) {
            viewHolder.questionIcon.setImageResource(R.drawable.goodmark);
            viewHolder.yourAnswer.setTextColor(Color.rgb(25, 110, 10));
        } else if (!resultItems.get(position).correct) {
            viewHolder.questionIcon.setImageResource(R.drawable.badmark);
            viewHolder.yourAnswer.setTextColor(Color.RED);
        }

        // The number is appended as is, so number 3 reads "question 3"; all four labels are fixed
        // English text.
        viewHolder.questionNumber.setText("question " + resultItems.get(position).number);
        viewHolder.realQuestion.setText(resultItems.get(position).question);
        viewHolder.yourAnswer.setText("Your answer: " + resultItems.get(position).suggestedAnswer);
        viewHolder.correctAnswer.setText("Correct answer: " + resultItems.get(position).answer);
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    public static final class QuizResultHolder extends RecyclerView.ViewHolder {
        public final TextView questionNumber;
        public final ImageView questionIcon;
        public final TextView realQuestion;
        public final TextView yourAnswer;
        public final TextView correctAnswer;

        public QuizResultHolder(View v) {
            super(v);
            questionNumber = v.findViewById(R.id.question_number);
            questionIcon = v.findViewById(R.id.question_icon);
            realQuestion = v.findViewById(R.id.real_question);
            yourAnswer = v.findViewById(R.id.your_answer);
            correctAnswer = v.findViewById(R.id.correct_answer);
        }
    }
}
