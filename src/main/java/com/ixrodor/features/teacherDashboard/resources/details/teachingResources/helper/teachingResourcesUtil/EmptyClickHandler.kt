/*
 * Shared no-op lambda for click parameters that take a handler yet do nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

internal val EmptyClickHandler: () -> Unit = {}
