/*
 * Holds one answered question in five public final fields that only the constructor sets. correct
 * is the one flag that Quiz counts toward correctCount, and answer can differ from
 * suggestedAnswer.
 */
package app.model;

/**
 * Immutable answered question. Quiz counts it toward correctCount only when correct is true.
 */
public final class AnsweredQuestion {
    public final int number;

    public final String question;

    public final String suggestedAnswer;

    public final String answer;

    public final boolean correct;


    public AnsweredQuestion(final int number,
                     final String question,
                     final String suggestedAns,
                     final String answer,
                     final boolean correct) {
        this.number = number;
        this.question = question;
        this.suggestedAnswer = suggestedAns;
        this.answer = answer;
        this.correct = correct;
    }
}
