package com.ixrodor.utils

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

/** Opens link in a Chrome custom tab over this activity (AssignmentsAttachmentsAdapter's links). */
fun FragmentActivity.openCustomTabs(link: String) {
    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(link))
}

/**
 * Downloads an assignment attachment: url signed with the cookie's "value" parts, saved under
 * fileName (see [DownloadUtil.downloadFile]).
 */
fun FragmentActivity.download(url: String, fileName: String?, signedCookie: SignedCookie?, activity: FragmentActivity?) {
    DownloadUtil.downloadFile(
        activity ?: this,
        DownloadUtil.buildSignedUrl(
            url,
            signedCookie?.signedKeyPairId,
            signedCookie?.signedCookieSignature,
            signedCookie?.signedCookiePolicy
        ),
        fileName.orEmpty(),
        isPublicDir = true,
        isPreview = false
    )
}
