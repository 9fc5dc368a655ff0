package i.n;

/**
 * Declares nothing of its own; all members come from c.
 */
public class d extends c {
}
