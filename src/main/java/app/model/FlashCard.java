/*
 * Mutable flash card whose question and answer start as placeholder text until the setters replace
 * them; id defaults to 0.
 */
package app.model;

public final class FlashCard {
    public String question = "FlashCard Question";
    public String answer = "FlashCard Answer";

    public int id;

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

}
