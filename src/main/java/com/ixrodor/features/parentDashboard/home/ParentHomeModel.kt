/*
 * Supplies the parent home screen's data. The stored parent profile is read through
 * DatabaseHelper. Notification settings and announcements are fetched from ApiService and wrapped
 * by ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.home

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.LazyThreadSafetyMode
import kotlin.Lazy

class ParentHomeModel : KoinComponent, ParentHomeContract.Model {
    /**
     * Resolved from Koin on first access through value; SYNCHRONIZED mode means concurrent first
     * accesses still create a single instance.
     */
    private val apiService: Lazy<ApiService> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    fun getParentProfile(): ParentProfilePojo? {
        // Builds a query for ParentProfilePojo together with the listed related classes.
        val profilePojo = DatabaseHelper.getQuery(ParentProfilePojo::class,setOf(
            ChildDetailPojo::class,
            FeaturePojo::class,
            ProfileChatroomPojo::class,
            ParentProfileSubjectPojo::class,
            ProfileTestpaperPojo::class,
            ProfileSubscriptionPojo::class,
            ProfileClassroomPojo::class
        ))
        // The safe call returns null when no query is built; otherwise the first result is cast to
        // the nullable profile type.
        return profilePojo?.findFirst() as ParentProfilePojo?
    }

    suspend fun getNotificationSettings() =
        ApiHelper.toResult(apiService.value.getNotificationSetting())

    /**
     * Passes null, 0 and 100 as fixed arguments, so every call sends the same parameters.
     */
    suspend fun getParentAnnouncements() = ApiHelper.toResult(apiService.value.getParentAnnouncements(null,
                    0, 100))
}
