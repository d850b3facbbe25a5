package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import com.google.common.reflect.TypeToken

/**
 * Subclassing TypeToken keeps List<Datum> available at runtime, despite generic erasure.
 */
class DatumListType : TypeToken<List<Datum>>() {
}
