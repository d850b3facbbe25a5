/*
 * A closed set of 22 screen markers for the TV flow, none of which carries data. The graph in
 * TvNavHost registers its own string routes and does not use these classes.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

/**
 * Subclasses are classes rather than objects, so two instances of the same screen are not equal;
 * match them with is checks in a when.
 */
sealed class TvNavRoute {
    class OnboardScreen : TvNavRoute()
    class PreSocketReconnectionScreen : TvNavRoute()
    class NowTeachingScreen : TvNavRoute()
    class EndLessonCompletedScreen : TvNavRoute()
    class InLessonQuizScreen : TvNavRoute()
    class IvyTopicsScreen : TvNavRoute()
    class WhiteBoardScreen : TvNavRoute()
    class TestpaperScreen : TvNavRoute()
    class TeachingResourcesScreen : TvNavRoute()
    class TeacherDiagnosticReportScreen : TvNavRoute()
    class EndLessonQuizScreen : TvNavRoute()
    class ReportScreen : TvNavRoute()
    class CompleteMasteryScreen : TvNavRoute()
    class NotCompletedOrAccessedScreen : TvNavRoute()
    class StudentOngoingSessionScreen : TvNavRoute()
    class FinalScreen : TvNavRoute()
    class TeacherOngoingSessionScreen : TvNavRoute()
    class TeachOnTvScreen : TvNavRoute()
    class TvResourcesScreen : TvNavRoute()
    class AttachmentPreviewScreen : TvNavRoute()
    class LoginTvScreen : TvNavRoute()
    class LinkedDevicesScreen : TvNavRoute()
}
