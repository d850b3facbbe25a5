/*
 * Supplies the tutor-credit screen with two things: the credit list, fetched from the API and
 * wrapped by ApiHelper.toResult, and the student profile, read from local storage rather than the
 * network.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.TutorCreditsPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddTutorCreditModel : AddTutorCreditContract.Model, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, not when the model is built.
     */
    private val apiService: ApiService by inject()

    suspend fun loadTutorCredits(): Result<List<TutorCreditsPojo>> =
        ApiHelper.toResult(apiService.getTutorCredits())

    /**
     * Reads the locally stored profile; null when none is stored.
     */
    fun getStudentProfile(): StudentProfilePojo? =
        ChatComponentHelpers.buildQueryForClasses(SubjectPojo::class.java, StudentProfilePojo::class)?.findFirst()
}
