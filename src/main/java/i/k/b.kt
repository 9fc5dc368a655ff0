/*
 * Joins a coroutine context with one more element as a left-leaning chain. Each node holds its
 * newest element on the right and everything added earlier in left, which is either another node
 * or the last remaining context. Lookups walk from right to left, so a newer element shadows an
 * older one with the same key. Removal rebuilds only the nodes to the right of the removed
 * element.
 */
package i.k

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class b(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a later element with the same key wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is b) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side is folded first, so for b(A, B) the result is operation(operation(initial, A),
     * B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left side returns this same node, and an empty left side collapses the
            // node to its bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> b(newLeft, element)
        }
    }

    // Number of elements in this chain
    fun a(): Int {
        var cur = this
        // The count starts at 2: one for this node's element and one for the final non-node left.
        // For example, b(b(A, B), C) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? b ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes plus finding every element of this in other makes the two chains hold the
        // same elements.
        if (other !is b || other.a() != a()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is b) {
                cur = next
            } else {
                val last = next as Element
                return other[last.key] == last
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}
