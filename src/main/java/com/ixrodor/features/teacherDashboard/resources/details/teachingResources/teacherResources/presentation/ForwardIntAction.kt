/*
 * Int callback that passes every value unchanged to the wrapped function; the fragment remembers
 * one instance per tab handler.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

internal class ForwardIntAction(
    private val function: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        function(value)
    }
}
