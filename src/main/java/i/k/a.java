/*
 * Generic interface with no methods; its one member is the empty nested interface b_2.
 */
package i.k;

/**
 * Supertype of d; declares nothing but the nested type b_2.
 */
public interface a<R> {
    interface b_2<T> {
    }
}
