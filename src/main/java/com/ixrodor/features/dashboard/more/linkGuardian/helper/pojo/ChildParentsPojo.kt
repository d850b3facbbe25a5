/*
 * Holds one linked guardian account as parsed by Gson; each field is nullable and is null when its
 * JSON key is absent.
 */
package com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo

import com.google.gson.annotations.SerializedName

data class ChildParentsPojo(

	@SerializedName("userId")
	val userId: Int? = null,

	@SerializedName("emailAddress")
	val emailAddress: String? = null,

	@SerializedName("fullName")
	val fullName: String? = null,

	@SerializedName("photoUrl")
	val photoUrl: String? = null
)
