/*
 * Unit tests for i.k.b and i.n.e.a. They use three coroutine context elements named A, B and C,
 * each under its own key, plus KeyD, which no element carries.
 */
package i

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class LibraryPiecesTest {
    /**
     * AbstractCoroutineContextElement keeps the given key. toString returns the name, which the
     * expected string "[A, B, C]" relies on.
     */
    class Named(private val name: String, key: CoroutineContext.Key<Named>) : AbstractCoroutineContextElement(key) {
        override fun toString() = name
    }

    object KeyA : CoroutineContext.Key<Named>
    object KeyB : CoroutineContext.Key<Named>
    object KeyC : CoroutineContext.Key<Named>
    /**
     * Never given to an element, so it stands for a key that lookup and removal cannot find.
     */
    object KeyD : CoroutineContext.Key<Named>

    private val a = Named("A", KeyA)
    private val b = Named("B", KeyB)
    private val c = Named("C", KeyC)

    @Test
    fun chainedContextFindsFoldsAndRemovesElements() {
        val chain = i.k.b(i.k.b(a, b), c)
        assertSame(a, chain[KeyA])
        assertSame(c, chain[KeyC])
        assertNull(chain[KeyD])
        assertEquals("[A, B, C]", chain.toString())
        assertEquals(3, chain.a())

        assertEquals(i.k.b(a, b), chain.minusKey(KeyC))
        assertEquals(i.k.b(b, c), chain.minusKey(KeyA))
        assertSame(a, i.k.b(a, b).minusKey(KeyB))
        /**
         * assertSame expects the very same instance back when the removed key is absent, not an
         * equal copy.
         */
        assertSame(chain, chain.minusKey(KeyD))
    }

    @Test
    fun chainedContextsAreEqualWhateverTheOrder() {
        // The same two elements in either order must be equal and hash alike.
        assertEquals(i.k.b(a, b), i.k.b(b, a))
        assertEquals(i.k.b(a, b).hashCode(), i.k.b(b, a).hashCode())
        assertNotEquals(i.k.b(a, b), i.k.b(i.k.b(a, b), c))
        assertNotEquals(i.k.b(a, b), i.k.b(a, c))
    }

    @Test
    fun substringAfterLastDelimiter() {
        assertEquals("c", i.n.e.a("a.b.c", '.', "a.b.c", 2))
        assertEquals("", i.n.e.a("a.b.", '.', "a.b.", 2))
        assertEquals("abc", i.n.e.a("abc", '.', "", 2))
        assertEquals("none", i.n.e.a("abc", '.', "none", 0))
        assertEquals("c", i.n.e.a("a.b.c", '.', "none", 0))
    }
}
