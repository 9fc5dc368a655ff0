package app.model;

/**
 * Immutable answered question. Quiz counts it toward correctCount only when correct is true.
 */
public final class Question2 {
    public final int number;

    public final String question;

    public final String suggestedAnswer;

    public final String answer;

    public final boolean correct;


    public Question2(final int number,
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
