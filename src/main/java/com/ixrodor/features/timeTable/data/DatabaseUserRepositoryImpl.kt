package com.ixrodor.features.timeTable.data

import android.content.Context
import com.ixrodor.MstApplication
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.teacherDashboard.home.TeacherHomeModel
import com.ixrodor.features.timeTable.domain.repository.DatabaseUserRepository
import com.ixrodor.utils.PreferenceUtil
import org.koin.core.component.KoinComponent

class DatabaseUserRepositoryImpl : DatabaseUserRepository, KoinComponent {
    // Retrieve the user's role from shared preferences
    override fun getUserId(): String {
        // The double-bang throws if lastActivityContext has not been set before this call.
        val context: Context = MstApplication.lastActivityContext!!
        // Whatever the method name says, the value returned is the one stored under "ROLE".
        return PreferenceUtil.getString(context, "ROLE")
    }

    /**
     * A new model is built on every call. The result is typed Any, so callers must cast it.
     */
    override suspend fun getStudentProfile(): Any? {
        return HomeModel().getStudentProfile()
    }

    override suspend fun getTeacherProfile(): Any? {
        return TeacherHomeModel().getTeacherProfile()
    }
}
