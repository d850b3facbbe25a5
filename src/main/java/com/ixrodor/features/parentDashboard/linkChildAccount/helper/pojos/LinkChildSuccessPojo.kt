/*
 * Holds the student's and parent's names, image paths and emails that LinkChildSuccessDialog
 * displays.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos

data class LinkChildSuccessPojo(
    val studentName: String?,
    val studentImage: String?,
    val studentEmail: String?,
    val parentName: String?,
    val parentImage: String?,
    val parentEmail: String?
)
