package com.ixrodor.features.login.helper

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of TokenAuth/ExternalAuthenticate and link-social-account: the provider ("Google" or
 * "Facebook"), the provider's token and the user's key there. Only Google gives the email.
 */
@Keep
data class SocialLoginPojo(
    @SerializedName("authProvider")
    @Expose
    val authProvider: String? = null,

    @SerializedName("singleSignIn")
    @Expose
    val singleSignIn: Boolean? = false,

    @SerializedName("providerAccessCode")
    @Expose
    val providerAccessCode: String? = null,

    @SerializedName("providerKey")
    @Expose
    val providerKey: String? = null,

    @SerializedName("emailAddress")
    @Expose
    val emailAddress: String? = null
)
