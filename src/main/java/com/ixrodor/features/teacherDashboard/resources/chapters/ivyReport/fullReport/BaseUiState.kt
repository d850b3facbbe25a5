/*
 * Generic abstract state base; subclasses may override the nullable data payload of type T.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

abstract class BaseUiState<T>(open val data: T?)
