package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import com.google.common.reflect.TypeToken

/**
 * Subclassing TypeToken keeps List<Datum> available at runtime, despite generic erasure.
 */
class DatumListType : TypeToken<List<Datum>>() {
}

/**
 * Reads back the chapter pages that SelectEbookChapterFragment put in the bundle as Gson JSON.
 */
fun String.toDatum(): List<Datum>? = com.google.gson.Gson().fromJson<List<Datum>>(this, DatumListType().type)
