/*
 * Replaces the stored average trees with the given one. It builds a query for
 * LibraryAverageTreePojo together with its nested record classes and runs the insert with
 * deleteAll set. If getQuery returns null, nothing is written and no error is raised.
 */
package com.ixrodor.utils

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TopicPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

internal suspend fun replaceAverageTreeRecords(pojo: LibraryAverageTreePojo) {
    // The result of insertForResult is discarded, so the caller cannot see whether the write
    // succeeded.
    DatabaseHelper.getQuery(
        LibraryAverageTreePojo::class,
        setOf(
            ChapterPojo::class,
            TopicPojo::class,
            VideoPojo::class,
            VideoInteractionPojo::class,
            ReportPojo::class,
            VideoAssignmentPojo::class,
            RealmStringArray::class
        )
    )?.insertForResult(obj = pojo, deleteAll = true)
}
