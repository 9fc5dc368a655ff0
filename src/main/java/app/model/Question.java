/*
 * Mutable record of one stored question. The four answer texts sit in separate fields, and
 * getCorrectText maps the letter in correctAnswer to one of them.
 */
package app.model;

/**
 * One stored quiz question with its four answers. correctAnswer holds the letter "a" to "d" of
 * the right one.
 */
public final class Question {
    public int id;

    public String question;

    public String answerOne;

    public String answerTwo;

    public String answerThree;

    public String answerFour;

    public String correctAnswer;

    /**
     * The text of the answer that correctAnswer names, or an empty string for any other letter.
     */
    public final String getCorrectText() {
        // String.valueOf turns a null correctAnswer into the text "null", so it falls to the
        // default case instead of throwing. Letters match case-sensitively, so "A" also gives an
        // empty string.
        switch (String.valueOf(correctAnswer)) {
            case "a":
                return answerOne;
            case "b":
                return answerTwo;
            case "c":
                return answerThree;
            case "d":
                return answerFour;
            default:
                return "";
        }
    }
}
