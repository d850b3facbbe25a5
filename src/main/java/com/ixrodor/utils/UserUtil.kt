package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.profile.helper.StudentProfilePojo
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
import com.ixrodor.features.verification.Role

/**
 * Shared, process-wide user state. The profile callbacks overwrite these fields, so the latest
 * loaded profile decides role, userId and the flags.
 */
class UserUtil {
    companion object {
        var isB2C: Boolean? = null
        var isLite: Boolean? = null
        var isEmailConfirmed: Boolean? = null
        var isInitialized: Boolean = true
        var isGradeValid: Boolean = true
        var isTeacherProfileReady = false
        var isParentProfileReady = false
        var isStudentProfileReady = false
        /** Whether the MathJax bundle is installed (set by DashboardActivity); false until checked. */
        var isVerified: Boolean = false
        var isSessionActive = false
        fun setIsSessionActive(value: Boolean) {
            isSessionActive = value
        }
        var isFlagSet = false
        var isLoaded: Boolean? = null
        /**
         * Starts at 0 but becomes null when a profile callback receives no row.
         */
        var userId: Int? = 0

        var role: Role? = null

        /** Role checks on the role the last loaded profile set (null before any profile). */
        val isTeacher: Boolean get() = role == Role.Teacher
        val isStudent: Boolean get() = role == Role.Student

        /** A profile callback has run and set the role. */
        val isLoggedIn: Boolean get() = role != null

        /** The school of the loaded teacher or student profile; null until one is loaded. */
        var schoolId: Int? = null

        /**
         * The stored subscription state; it stays false (not subscribed) until a loaded
         * subscription sets it, so paid features stay closed.
         */
        var isSubscribed: Boolean = false

        /** Flags other screens read; nothing loaded sets them yet, so they keep these values. */
        var isRestrictedUser: Boolean? = null
        var isKeycloakUser: Boolean? = null
        var isSelfAssessMode: Boolean = false

        /** Whether the MathJax bundle is on the device (set by the teacher dashboard). */
        var mathJaxDownloaded: Boolean = false

        // read Teacher profile from database; onDone runs once the shared state is set (with no
        // database to read, as with an empty one: no profile)
        fun configureTeacherProfileInfo(onDone: () -> Unit) = TeacherProfileCallback(onDone).let { callback ->
            DatabaseHelper.getQuery(TeacherProfilePojo::class, setOf(TeacherSubjectPojo::class))?.findFirstAsync(callback) ?: callback.onSuccess(null)
        }

        // check if the given role is Parent
        fun isParentRole(role: String): Boolean {
            return role == "Parent"
        }

        // read Parent profile from database
        fun getParentInfo(callback: ParentProfile) {
            val classesToFetch = setOf(
                ChildDetailPojo::class,
                FeaturePojo::class,
                ProfileChatroomPojo::class,
                ParentProfileSubjectPojo::class,
                ProfileTestpaperPojo::class,
                ProfileSubscriptionPojo::class,
                ProfileClassroomPojo::class
            )
            // If getQuery returns null, no query runs and the callback is never invoked.
            val profileQuery = DatabaseHelper.getQuery(ParentProfilePojo::class, classesToFetch)
            profileQuery?.findFirstAsync(object : DBResult<ParentProfilePojo> {
                override fun onSuccess(pojo: ParentProfilePojo?) {
                    // Shared state is set before the callback so the listener already sees role
                    // Parent. A null result still marks the profile ready and leaves userId null.
                    isParentProfileReady = true
                    role = Role.Parent
                    userId = pojo?.userId
                    callback.onParentProfileLoaded(pojo)
                }

                override fun onError(message: String?) {
                    callback.onError(message)
                }
            })
        }

        // read the selected student (by user id) from the Parent profile
        fun getStudent(studentUserId: Int, listener: SelectedStudent) =
            getParentInfo(StudentSelectionCallback(studentUserId, listener))

        // read Student profile from database and check the grade
        fun isGradeSelected(listener: UserUtilGrade) =
            DatabaseHelper.getQuery(StudentProfilePojo::class)?.findFirstAsync(GradeSelectionCallback(listener))

        // read Student profile from database; block runs only for a B2C user
        fun ifB2CUser(block: () -> Unit) =
            DatabaseHelper.getQuery(StudentProfilePojo::class)?.findFirstAsync(B2CUserCallback(object : UserUtilRead {
                override fun onB2CChecked(b2cUser: Boolean) { if (b2cUser) block() }
                override fun onError(message: String?) {}
            }))

        interface UserUtilRead {
            fun onB2CChecked(b2cUser: Boolean)
            fun onError(message: String?)
        }

        interface UserUtilGrade {
            fun onGradeChecked(gradeValid: Boolean)
            fun onError(message: String?)
        }

        interface ParentProfile {
            // When parent profile has been loaded
            fun onParentProfileLoaded(profile: ParentProfilePojo?)

            fun onError(message: String?)
        }

        interface ChildAccountLinked {
            fun onChildLinkResult(isLinked: Boolean, child: ChildDetailPojo?)
            fun onError(message: String?)
        }

        interface SelectedStudent {
            fun onStudentSelected(student: ChildDetailPojo?, parentName: String?)
            fun onError(message: String?)
        }

    }
}
