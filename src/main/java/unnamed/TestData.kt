/*
 * Builds a fixed question report for tests, with four answer options a to d, the submissions and
 * viewers for each, and a percentage stat per option. The stats agree with the submission counts,
 * so a screen fed this data can be checked against known figures. Each call builds a new object
 * with the same values.
 */
package unnamed

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo

fun createTestReport(): IvyQuestionReportStatsPojo {
    // These two viewers become option a's viewer list, so its count of 2 matches the list size.
    val viewerPojo = listOf(
        ViewerPojo(
            "Test Learner",
            73273,
            104519,
            "/images/6d0e9a9332e2f4cfaa77a5bd6ad1f52f_fad0c5c4-fcbf-4de2-8638-48283c7668ac_104226_.jpg"
        ),
        ViewerPojo(
            "pupilone",
            73263,
            104506,
            "/images/005b91566c780e6dffa39e872da44891_49d1c940-8a65-4d37-91e6-e3086200fa94_104226_.jpg"
        )
    )

    // Each submission's fourth value equals the length of its viewer list: 2, 1, 2 and 0, for 5 in
    // all. Option d has a null id and an empty list, which covers the case with no answers.
    val submissionPojo = listOf(
        SubmissionPojo(
            "65dda90c7ddc0dd40ea24093",
            0,
            "a",
            2,
            viewerPojo
        ),
        SubmissionPojo(
            "65dda90c7ddc0dd40ea24094",
            1,
            "b",
            1,
            listOf(
                ViewerPojo(
                    "sample pupil",
                    73589,
                    104986,
                    "/images/KikisDeliveryServiceKikikikisdeliveryserviceanimatedmoviesfilmstillsStudioGhibliHayaoMiyazaki2235062wallhere.com_55573_6dda5737-561f-4f6a-b061-7ef30f9f7325_104986_.jpg"
                )
            )
        ),
        SubmissionPojo(
            "65dda90c7ddc0dd40ea24095",
            2,
            "c",
            2,
            listOf(
                ViewerPojo(
                    "pupiltwo",
                    73259,
                    104501,
                    "/images/132030179_4195479587145071_4231759477204215442_n_ac534cea-d343-448f-8098-e5704cc14dda_104501_.jpg"
                ),
                ViewerPojo(
                    "pupilthree",
                    73290,
                    104570,
                    "/images/431477638_17901430640959005_6197763389691554975_n_f0c005a8-405c-4270-a356-4f943c1c1e13_104570_.jpg"
                )
            )
        ),
        SubmissionPojo(
            null,
            3,
            "d",
            0,
            listOf()
        )
    )

    // Each percentage is that option's share of the 5 submissions, as a two-decimal string: a is
    // 2/5 = 40.00, b is 1/5 = 20.00, c is 2/5 = 40.00 and d is 0/5 = 0.00. Together they sum to
    // 100.
    val performanceStatPojo = listOf(
        PerformanceStatPojo(
            "a",
            "40.00"
        ),
        PerformanceStatPojo(
            "b",
            "20.00"
        ),
        PerformanceStatPojo(
            "c",
            "40.00"
        ),
        PerformanceStatPojo(
            "d",
            "0.00"
        )
    )

    // Stats are passed first and submissions second.
    return IvyQuestionReportStatsPojo(
        performanceStatPojo,
        submissionPojo
    )
}
