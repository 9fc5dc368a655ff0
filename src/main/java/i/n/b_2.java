package i.n;

/**
 * Root of the c, d, e chain; declares nothing.
 */
public class b_2 {
}
