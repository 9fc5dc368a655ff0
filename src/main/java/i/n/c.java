/*
 * Declares a class that adds nothing to its superclass b_2.
 */
package i.n;

public class c extends b_2 {
}
