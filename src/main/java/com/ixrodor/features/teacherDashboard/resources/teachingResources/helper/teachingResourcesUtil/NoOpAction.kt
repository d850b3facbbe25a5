/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
