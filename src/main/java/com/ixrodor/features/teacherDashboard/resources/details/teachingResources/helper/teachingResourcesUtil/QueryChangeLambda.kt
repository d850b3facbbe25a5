/*
 * Wraps a query callback as a function type, forwarding each query unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

class QueryChangeLambda(private val onQueryChange: (query: String) -> Unit) : (query: String) -> Unit {
    override fun invoke(query: String) {
        onQueryChange(query)
    }
}
