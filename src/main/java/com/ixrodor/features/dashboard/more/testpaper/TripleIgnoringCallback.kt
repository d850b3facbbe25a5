package com.ixrodor.features.dashboard.more.testpaper

// Callback that accepts a triple and does nothing with it.
internal object TripleIgnoringCallback : (Triple<*, *, *>) -> Unit {
    /**
     * The argument is never read, so any triple is accepted and ignored.
     */
    override fun invoke(
        value: Triple<*, *, *>
    ) = Unit
}
