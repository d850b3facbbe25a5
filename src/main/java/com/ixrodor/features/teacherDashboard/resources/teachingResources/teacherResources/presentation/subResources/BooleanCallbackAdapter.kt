/*
 * Wraps a Boolean callback in an object that is itself a (Boolean) -> Unit, passing each call on
 * unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

internal class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        callback(p1)
    }
}
