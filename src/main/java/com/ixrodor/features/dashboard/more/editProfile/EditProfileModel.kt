/*
 * Provides suspend wrappers around the injected ApiService profile endpoints, each passing the
 * call through ApiHelper.toResult so callers get a Result. Student, parent and teacher profiles
 * use separate update endpoints that take the same map type.
 */
package com.ixrodor.features.dashboard.more.editProfile

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.http.Multipart

class EditProfileModel : EditProfileContract.Model, KoinComponent {

    // ================================================================================
    // APIs
    // ================================================================================

    val apiService: ApiService by inject()

    suspend fun updateProfile(map: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.updateProfile(map))

    suspend fun updateParentProfile(map: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.updateParentProfile(map))

    suspend fun updateTeacherProfile(map: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.updateTeacherProfile(map))

    suspend fun updateEmail(map: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.updateEmail(map))

    suspend fun getGrades() =
        ApiHelper.toResult(apiService.getClassGrade())

    @Multipart
    suspend fun uploadImage(imageFile: MultipartBody.Part): Result<String> {
        return ApiHelper.toResult(apiService.uploadImage(imageFile))
    }

}
