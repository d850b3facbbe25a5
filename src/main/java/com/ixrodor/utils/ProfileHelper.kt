/*
 * Fetches parent, student and teacher profiles from the server through LoginModel and saves them
 * in the local Realm store, reads the saved profiles back, and rewrites a saved nickname. Each
 * fetch-and-save method takes a CoroutineScope and a shouldFetch flag. When the flag is false it
 * runs the fallback. Otherwise it launches a coroutine that calls the network, inserts the result,
 * and only then reports the object through the callbacks. Parent queries come from
 * DatabaseHelper.getQuery with seven related classes. Student and teacher queries come from
 * buildQueryForClasses with one subject class each. Every method builds a fresh query per call, so
 * no state is held between calls.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.buildQueryForClasses
import com.ixrodor.features.login.LoginModel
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

import io.realm.kotlin.ext.copyFromRealm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no instance state; all work happens in companion functions, which callers use without
 * creating a ProfileHelper.
 */
class ProfileHelper {
    companion object {
        /**
         * The fallback runs at once on the caller's thread and nothing is launched. In the fetch
         * path, every callback fires later from inside the launched coroutine or from the database
         * callback.
         */
        fun getAndSaveParentProfile(
            fallback: () -> Unit,
            successCallback: (ParentProfilePojo) -> Unit,
            errorCallback: (String?) -> Unit,
            scope: CoroutineScope,
            shouldFetch: Boolean
        ) {
            if (shouldFetch) {
                scope.launch {
                    val result = LoginModel().getParentProfile()
                    if (result is Result.Success) {
                        // The class set passed here must match the one used in
                        // getParentProfileFromDatabase, so that stored and read objects share one
                        // schema. If getQuery returns null, the insert is skipped by the safe call
                        // and neither callback fires.
                        DatabaseHelper.getQuery(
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
                        )?.insert(
                            result.data, object : DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    // This hands over the object received from the network, not
                                    // one read back from the store. It runs only after the insert
                                    // reports success.
                                    successCallback(result.data)
                                }

                                override fun onError(error: String?) {
                                    errorCallback(error)
                                }
                            }, true
                        )

                    } else if (result is Result.Error) {
                        // The error's message may be null, and it is passed on unchanged.
                        errorCallback(result.error.message)
                    }
                }
            } else {
                fallback()
            }
        }

        /**
         * Follows the same flow as the parent version, except the query is built from SubjectPojo
         * and StudentProfilePojo.
         */
        fun getAndSaveStudentProfile(
            fallback: () -> Unit,
            successCallback: (StudentProfilePojo) -> Unit,
            errorCallback: (String?) -> Unit,
            scope: CoroutineScope,
            shouldFetch: Boolean
        ) {
            if (shouldFetch) {
                scope.launch {
                    val result = LoginModel().getStudentProfile()
                    if (result is Result.Success) {
                        // A null query here skips the insert, so the caller gets no callback at
                        // all.
                        buildQueryForClasses(
                            SubjectPojo::class.java,
                            StudentProfilePojo::class
                        )?.insert(
                            result.data, object : DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    successCallback(result.data)
                                }

                                override fun onError(error: String?) {
                                    errorCallback(error)
                                }
                            }, true
                        )

                    } else if (result is Result.Error) {
                        errorCallback(result.error.message)
                    }
                }
            } else {
                fallback()
            }
        }

        /**
         * Teacher counterpart of the fetch-and-save flow, with the query built from
         * TeacherSubjectPojo and TeacherProfilePojo.
         */
        fun getAndSaveTeacherProfile(
            fallback: () -> Unit,
            successCallback: (TeacherProfilePojo) -> Unit,
            errorCallback: (String?) -> Unit,
            scope: CoroutineScope,
            shouldFetch: Boolean
        ) {
            if (shouldFetch) {
                scope.launch {
                    val result = LoginModel().getTeacherProfile()
                    if (result is Result.Success) {
                        buildQueryForClasses(
                            TeacherSubjectPojo::class.java,
                            TeacherProfilePojo::class
                        )?.insert(
                            result.data, object : DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    successCallback(result.data)
                                }

                                override fun onError(error: String?) {
                                    errorCallback(error)
                                }
                            }, true
                        )

                    } else if (result is Result.Error) {
                        errorCallback(result.error.message)
                    }
                }
            } else {
                fallback()
            }
        }

        /**
         * Reads the first stored parent profile without blocking. The success callback may receive
         * null when nothing has been saved yet.
         */
        fun getParentProfileFromDatabase(
            successCallback: (ParentProfilePojo?) -> Unit,
            errorCallback: (String?) -> Unit
        ) {
            // Uses the same seven related classes as the insert in getAndSaveParentProfile.
            DatabaseHelper.getQuery(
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
            )?.findFirstAsync(object : DBResult<ParentProfilePojo?> {
                override fun onSuccess(data: ParentProfilePojo?) {
                    successCallback(data)
                }

                override fun onError(error: String?) {
                    errorCallback(error)
                }
            })
        }

        /**
         * Student counterpart of the stored-profile read, using the same class pair as
         * getAndSaveStudentProfile.
         */
        fun getStudentProfileFromDatabase(
            successCallback: (StudentProfilePojo?) -> Unit,
            errorCallback: (String?) -> Unit
        ) {
            buildQueryForClasses(
                SubjectPojo::class.java,
                StudentProfilePojo::class
            )?.findFirstAsync(object : DBResult<StudentProfilePojo?> {
                override fun onSuccess(data: StudentProfilePojo?) {
                    successCallback(data)
                }

                override fun onError(error: String?) {
                    errorCallback(error)
                }
            })

        }

        /**
         * Teacher counterpart of the stored-profile read. A null query from buildQueryForClasses
         * means neither callback is called.
         */
        fun getTeacherProfileFromDatabase(
            successCallback: (TeacherProfilePojo?) -> Unit,
            errorCallback: (String?) -> Unit
        ) {
            buildQueryForClasses(
                TeacherSubjectPojo::class.java,
                TeacherProfilePojo::class
            )?.findFirstAsync(object : DBResult<TeacherProfilePojo?> {
                override fun onSuccess(data: TeacherProfilePojo?) {
                    successCallback(data)
                }

                override fun onError(error: String?) {
                    errorCallback(error)
                }
            })

        }

        /**
         * Must run inside a coroutine. It reads the stored profile with the blocking findFirst
         * rather than a callback. When no profile is found, nothing is written.
         */
        suspend fun updateStudentNickname(nickname: String) {
            val profile: StudentProfilePojo? = buildQueryForClasses(
                SubjectPojo::class.java,
                StudentProfilePojo::class
            )?.findFirst()
            if (profile.isNotNull()) {
                // Change the nickname on a detached copy and write it back
                val updatedProfile = profile?.copyFromRealm()?.apply {
                    this.nickname = nickname
                }
                // Builds a second query for the write. It passes a one-item list and a null
                // callback, so the write's outcome is never reported to the caller. The !! is
                // reached only after the isNotNull() check on profile passed.
                buildQueryForClasses(
                    SubjectPojo::class.java,
                    StudentProfilePojo::class
                )?.insertAll(
                    arrayListOf(updatedProfile!!),
                    null,
                    true
                )
            }
        }

        /**
         * Teacher counterpart of updateStudentNickname. It reads with findFirst, sets the nickname
         * on an unmanaged copy, and writes it back through a new query.
         */
        suspend fun updateTeacherNickName(nickname: String) {
            val profile: TeacherProfilePojo? = buildQueryForClasses(
                TeacherSubjectPojo::class.java,
                TeacherProfilePojo::class
            )?.findFirst()
            if (profile.isNotNull()) {
                // Change the nickname on a detached copy and write it back
                val updatedProfile = profile?.copyFromRealm()?.apply {
                    this.nickname = nickname
                }
                // Like the student version, this passes no callback to insertAll, so a failed
                // write goes unreported.
                buildQueryForClasses(
                    TeacherSubjectPojo::class.java,
                    TeacherProfilePojo::class
                )?.insertAll(
                    arrayListOf(updatedProfile!!),
                    null,
                    true
                )
            }
        }
    }
}
