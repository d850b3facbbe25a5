/*
 * Subclasses SelectImplementation with a null argument and overrides j, n and o as final members
 * that each throw NullPointerException whenever called.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {

    final override suspend fun j(): R = throw NullPointerException()

    final override fun n(clause: SelectClause0Impl, block: suspend () -> R): Unit = throw NullPointerException()

    final override fun <Q> o(clause: SelectClause1<Q>, block: suspend (Q) -> R): Unit = throw NullPointerException()
}
