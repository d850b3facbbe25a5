/*
 * Implements a function taking one string, so an instance can be passed wherever a (String) ->
 * Unit callback is expected.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import com.ixrodor.utils.UserInterfaceUtil

class IvyTopicAdapterSetVideos1 : Function1<String, Unit> {

    override fun invoke(value: String) {
        val dialog = UserInterfaceUtil.progressDialog
    }

}
