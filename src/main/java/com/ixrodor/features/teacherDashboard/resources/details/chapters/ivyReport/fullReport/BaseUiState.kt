/*
 * Abstract base for UI states that carry a nullable payload.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

abstract class BaseUiState<out T : Any>(val data: T?)
