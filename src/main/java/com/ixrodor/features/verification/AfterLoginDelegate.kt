/*
 * After a login, reads the role claim from the access token and, for a parent, student or teacher,
 * fetches that user's profile and notifications in parallel and stores each in the local database
 * with update set. Each private helper reports through its own VerificationResult listener, and
 * setupAfterLoginData wraps those listeners around a shared success counter and an error flag.
 * Once both tasks finish, the caller's result gets onSuccess only if both stores succeeded, or a
 * single onError if either failed. A token with any other role gets a localized login error
 * instead, and an empty token gets no callback at all.
 */
package com.ixrodor.features.verification

import com.auth0.android.jwt.JWT
import com.ixrodor.MstApplication
import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.login.helper.Features
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.isNotEmptyString
import com.ixrodor.utils.logError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Open so subclasses can override setupAfterLoginData; it holds no fields, and each call creates
 * its own models and listeners.
 */
open class AfterLoginDelegate : AfterLoginInterface {
    /**
     * Fetches the profile for role from LoginModel and inserts it with its related tables. It then
     * calls result once: onSuccess(role, features) after the insert succeeds, or onError with the
     * fetch or insert message. A role outside the three branches, or a null query, leaves result
     * uncalled.
     */
    private suspend fun getAndSaveProfile(
        role: String,
        features: String,
        result: VerificationResult?
    ) {
        val loginModel = LoginModel()
        when (role) {
            "Teacher" -> {
                val teacherProfilePojo = loginModel.getTeacherProfile()
                if (teacherProfilePojo is Result.Success) {
                    // Teacher and student profiles build their query from a subject class plus the
                    // profile class, while the parent branch below passes its related classes
                    // explicitly to DatabaseHelper.getQuery.
                    val query = ChatComponentHelpers.buildQueryForClasses(
                        TeacherSubjectPojo::class.java,
                        TeacherProfilePojo::class
                    )
                    if (query != null) {
                        query.insert(
                            teacherProfilePojo.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    // Features is passed through unchanged; the caller only counts
                                    // this call as one finished step.
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    // A null insert error becomes an empty message so the String
                                    // parameter of onError stays non-null.
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (teacherProfilePojo is Result.Error) {
                    // A fetch error without a message is reported as an empty string, and no
                    // insert is attempted.
                    result?.onError(teacherProfilePojo.error.message ?: "")
                }
            }
            "Student" -> {
                val studentProfilePojo = loginModel.getStudentProfile()
                if (studentProfilePojo is Result.Success) {
                    val query = ChatComponentHelpers.buildQueryForClasses(
                        SubjectPojo::class.java,
                        StudentProfilePojo::class
                    )
                    if (query != null) {
                        query.insert(
                            studentProfilePojo.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (studentProfilePojo is Result.Error) {
                    result?.onError(studentProfilePojo.error.message ?: "")
                }
            }
            "Parent" -> {
                val parentProfilePojo = loginModel.getParentProfile()
                if (parentProfilePojo is Result.Success) {
                    // The set lists the related classes stored together with ParentProfilePojo in
                    // one insert.
                    val query = DatabaseHelper.getQuery(
                        ParentProfilePojo::class,
                        setOf(
                            ChildDetailPojo::class,
                            FeaturePojo::class,
                            ProfileChatroomPojo::class,
                            ParentProfileSubjectPojo::class,
                            ProfileTestpaperPojo::class,
                            ProfileSubscriptionPojo::class,
                            ProfileClassroomPojo::class
                        )
                    )
                    if (query != null) {
                        query.insert(
                            parentProfilePojo.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (parentProfilePojo is Result.Error) {
                    result?.onError(parentProfilePojo.error.message ?: "")
                }
            }
        }
    }

    /**
     * Fetches the notification list and stores it with insertAll and update true. The three role
     * branches run identical code, so role only decides whether anything runs. As with the profile
     * helper, result gets exactly one callback unless the query is null or role matches no branch.
     */
    private suspend fun getUserNotifications(
        role: String,
        features: String,
        result: VerificationResult?
    ) {
        val userNotificationModel = UserNotificationModel()
        when (role) {
            "Teacher" -> {
                val notifications = userNotificationModel.getUserNotifications()
                if (notifications is Result.Success) {
                    val query = DatabaseHelper.getQuery(UserNotificationPojo::class)
                    if (query != null) {
                        query.insertAll(
                            notifications.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (notifications is Result.Error) {
                    // A fetch failure skips the database step and reports the error message, or an
                    // empty string if it has none.
                    result?.onError(notifications.error.message ?: "")
                }
            }
            "Student" -> {
                val notifications = userNotificationModel.getUserNotifications()
                if (notifications is Result.Success) {
                    val query = DatabaseHelper.getQuery(UserNotificationPojo::class)
                    if (query != null) {
                        query.insertAll(
                            notifications.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (notifications is Result.Error) {
                    result?.onError(notifications.error.message ?: "")
                }
            }
            "Parent" -> {
                val notifications = userNotificationModel.getUserNotifications()
                if (notifications is Result.Success) {
                    val query = DatabaseHelper.getQuery(UserNotificationPojo::class)
                    if (query != null) {
                        query.insertAll(
                            notifications.data,
                            object : DBResult<Void> {
                                override fun onSuccess(obj: Void?) {
                                    result?.onSuccess(role, features)
                                }

                                override fun onError(error: String?) {
                                    error.logError("javaClass")
                                    result?.onError(error.orEmpty())
                                }
                            },
                            update = true
                        )
                    }
                } else if (notifications is Result.Error) {
                    result?.onError(notifications.error.message ?: "")
                }
            }
        }
    }

    /**
     * The role parameter is used only as the text passed to result.onError; which profile is
     * fetched comes from the token's role claim instead.
     */
    override suspend fun setupAfterLoginData(
        pojo: LoginPojo,
        result: VerificationResult,
        role: String
    ) {
        val token = pojo.accessToken ?: ""
        // An empty or missing access token ends the call without any callback to result.
        if (token.isNotEmptyString()) {
            val jwt = JWT(token)
            // A missing role claim becomes an empty string, which falls through to the login error
            // branch below.
            val tokenRole = jwt.getClaim("role").asString() ?: ""
            if (tokenRole == "Parent" || tokenRole == "Student" || tokenRole == "Teacher") {
                // counter collects successes from the two helpers, and errorReported keeps
                // result.onError to one call even when both helpers fail.
                var counter = 0
                var errorReported = false
                fun reportError() {
                    if (!errorReported) {
                        errorReported = true
                        result?.onError(role)
                    }
                }
                // Each helper gets its own listener object, but both listeners feed the same
                // counter and reportError.
                val profileVerificationResult = object : VerificationResult {
                    override fun onSuccess(role: String, features: String) {
                        counter++
                    }

                    // Error callbacks forward the role argument, the caller's own error text, not
                    // the failure message, to result.onError. Both helpers can fail, so only the
                    // first error is reported.
                    override fun onError(message: String) {
                        reportError()
                    }
                }
                val userNotificationResult = object : VerificationResult {
                    override fun onSuccess(role: String, features: String) {
                        counter++
                    }

                    override fun onError(message: String) {
                        reportError()
                    }
                }
                // coroutineScope suspends until both async children complete, so counter is final
                // when it is checked. An exception thrown in either child cancels the other and
                // propagates out of this call.
                coroutineScope {
                    // Features are serialized to JSON once for the helpers and again for the final
                    // success call.
                    val features = NavigationUtil.toJsonString(Features::class.java, pojo.features)
                    val profile = async {
                        getAndSaveProfile(tokenRole, features, profileVerificationResult)
                    }
                    val userNotifications = async {
                        getUserNotifications(tokenRole, features, userNotificationResult)
                    }
                    // For example, if the profile insert succeeds and the notification fetch
                    // fails, counter ends at 1. By then result.onError(role) has been called once,
                    // and the check below skips onSuccess.
                    awaitAll(userNotifications, profile)
                    // Both the profile and the notifications were saved
                    if (counter == 2) {
                        result?.onSuccess(
                            tokenRole,
                            NavigationUtil.toJsonString(Features::class.java, pojo.features)
                        )
                    }
                }
            } else {
                // Any role claim other than the three known ones gets the localized login error
                // message, read through the last activity context.
                result.onError(
                    MstApplication.lastActivityContext.getStringForLocale(
                        R.string.loginErrorMessage,
                        null
                    )
                )
            }
        }
    }
}
