/*
 * Declares a generic interface adding nothing to its parent type a.
 */
package i.k;

public interface d<R> extends a<R> {
}
