/*
 * Model that sends the link-child and remove-child requests, wrapping each ApiService response
 * with ApiHelper.toResult. The service is injected lazily by Koin, so it is resolved on first use.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LinkChildAccountModel : LinkChildAccountContract.Model, KoinComponent {
    /**
     * Synchronized lazy mode means concurrent first accesses resolve the service only once.
     */
    val apiService: Lazy<ApiService> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * The map is passed unchanged to linkChildAccount.
     */
    suspend fun verifyCode(scope: HashMap<String, String>): com.ixrodor.api.Result<com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildAccountPojo> {
        return ApiHelper.toResult(apiService.value.linkChildAccount(scope))
    }

    suspend fun removeChild(childId: String): Any {
        return ApiHelper.toResult(apiService.value.removeChild(childId))
    }
}
