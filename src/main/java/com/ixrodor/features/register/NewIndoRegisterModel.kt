/*
 * Wraps two ApiService calls for registration, loading sources and registering a student from form
 * data, and passes each response through ApiHelper.handleResponse. ApiService is injected lazily
 * by Koin on first use.
 */
package com.ixrodor.features.register

import androidx.compose.runtime.internal.StabilityInferred
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

@StabilityInferred(parameters = 0)
class NewIndoRegisterModel : KoinComponent, NewIndoRegisterContract.Model {

    private val apiService: ApiService by inject()

    suspend fun getSources() =
        ApiHelper.handleResponse(apiService.getSources())

    /**
     * The form map is passed to registerGlobalStudent as given, with nullable values.
     */
    suspend fun registerStudent(formData: HashMap<String, Any?>) =
        ApiHelper.handleResponse(apiService.registerGlobalStudent(formData))
}
