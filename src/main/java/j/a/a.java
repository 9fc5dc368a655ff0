/*
 * Holds one shared instance of a class implementing d.b_2 for Object.
 */
package j.a;

import i.k.d;

public final class a implements d.b_2<Object> {
    public static final a a = new a();
}
