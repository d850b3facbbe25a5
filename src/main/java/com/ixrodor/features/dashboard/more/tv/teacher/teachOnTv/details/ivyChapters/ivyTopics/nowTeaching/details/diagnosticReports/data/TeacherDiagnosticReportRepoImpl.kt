/*
 * Implements the empty report repository contract as a Koin component.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.data

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.domain.TeacherDiagnosticReportRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class TeacherDiagnosticReportRepoImpl : KoinComponent, TeacherDiagnosticReportRepository {
    /**
     * Dependencies resolve from GlobalContext, so Koin must be started before this instance
     * injects anything.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
