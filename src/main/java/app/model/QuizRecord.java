/*
 * Quiz item with a numeric id; question, answer and image text default to empty.
 */
package app.model;

public final class QuizRecord {

    public int id;

    public String question = "";

    public String answer = "";

    public String image = "";
}
