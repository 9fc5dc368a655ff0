/*
 * Collects answered questions and a running count of the correct ones, and addQuestion updates
 * both together.
 */
package app.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class Quiz {
    public List<AnsweredQuestion> questions = EmptyList.INSTANCE;

    public int correctCount;

    public final void addQuestion(final AnsweredQuestion ques) {
        // Builds a new list with the question added.
        this.questions = kotlin.collections.CollectionsKt.plus(this.questions, ques);
        // Only correct answers raise the count; incorrect ones still join the list.
        if (ques.correct) {
            ++this.correctCount;
        }
    }


}
