/*
 * Wraps the three linked social account API calls, passing each response through
 * ApiHelper.toResult. Every method suspends, so callers must run it from a coroutine.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.UnlinkSocialAccountPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LinkSocialAccountModel: KoinComponent, LinkSocialAccountContract.Model {
    /**
     * by inject() resolves lazily, so Koin must have ApiService registered before the first call.
     */
    private val apiService: ApiService by inject()

    suspend fun getLinkedSocialAccounts() =
        ApiHelper.toResult(apiService.getLinkedSocialAccount())

    suspend fun linkSocialAccount(pojo: SocialLoginPojo) =
        ApiHelper.toResult(apiService.linkSocialAccount(pojo))

    suspend fun unLinkSocialAccount(pojo: UnlinkSocialAccountPojo) =
        ApiHelper.toResult(apiService.unlinkSocialAccount(pojo))
}
