/*
 * Holds paging metadata read from JSON; Gson fills the private fields by reflection under the keys
 * named in each @SerializedName, leaving absent keys null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("totalItems")
    private var totalItems: Long? = null,
    @SerializedName("perPage")
    private var perPage: Long? = null,
    @SerializedName("currentPage")
    private var currentPage: Long? = null,
    @SerializedName("nextPage")
    private var nextPage: Long? = null,
    @SerializedName("previousPage")
    private var previousPage: Long? = null,
    @SerializedName("totalPages")
    private var totalPages: Long? = null
)
