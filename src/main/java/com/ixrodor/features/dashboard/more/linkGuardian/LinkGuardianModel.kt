/*
 * Wraps the two guardian calls, listing the linked guardians and removing one by user id, in
 * ApiHelper.toResult so the presenter gets Result values.
 */
package com.ixrodor.features.dashboard.more.linkGuardian

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The student's linked guardians (child-parents) and their removal (remove-parent).
 */
class LinkGuardianModel : LinkGuardianContract.Model, KoinComponent {

    /**
     * Injected by Koin on first use.
     */
    private val apiService: ApiService by inject()

    suspend fun getGuardians() = ApiHelper.toResult(apiService.getChildParents())

    suspend fun removeGuardian(userId: Int?) = ApiHelper.toResult(apiService.removeParent(userId))
}
