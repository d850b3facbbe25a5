/*
 * Supplies the home screen's data by combining remote calls with local database reads. Suspend
 * methods call the injected ApiService and pass each response through ApiHelper.toResult,
 * returning an untyped result; profile and notification lookups read local records without
 * suspending.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeModel : HomeContract.Model, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a module providing ApiService must be loaded
     * before any network method runs.
     */
    private val apiService: ApiService by inject()

    companion object {
        // Callable without a model instance; counts the records whose seen field is false.
        fun countUnseenNotifications(): Int {
            val response = DatabaseHelper.findWhereBoolean(UserNotificationPojo::class, "seen", false)
            return response.size
        }
    }

    override suspend fun getHomepage(): Any {
        return ApiHelper.toResult(apiService.getHomePage())
    }

    override fun getStudentProfile(): StudentProfilePojo? {
        return DatabaseHelper.findFirst(StudentProfilePojo::class)
    }

    override suspend fun getUserLoungeDetail(): Any {
        return ApiHelper.toResult(apiService.getUserLoungeDetail())
    }

    override suspend fun resendEmailVerification(): Any {
        return ApiHelper.toResult(apiService.resendVerifyEmail())
    }

    override suspend fun updateHomepage(list: List<Map<String, Any>>): Any {
        return ApiHelper.toResult(apiService.updateHomePage(list))
    }

    override suspend fun getNotificationSettings(): Any {
        return ApiHelper.toResult(apiService.getNotificationSetting())
    }
}
