package app.model;

/**
 * Mutable record whose text fields start as empty strings rather than null.
 */
public final class QuizRecord {

    public int id;

    public String title = "";

    public String subtitle = "";

    public String summary = "";
}
