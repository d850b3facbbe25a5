/*
 * Gson-mapped reply holding an optional message and type; @Keep preserves the class through code
 * shrinking.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventResponse(

		@field:SerializedName("message")
		val message: String?,

		@field:SerializedName("type")
		val type: String?
)
