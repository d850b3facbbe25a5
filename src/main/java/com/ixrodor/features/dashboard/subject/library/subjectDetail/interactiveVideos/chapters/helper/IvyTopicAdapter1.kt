/*
 * Implements a one-argument function over a pair of strings, usable wherever a (Pair<String,
 * String>) -> Unit is expected.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import kotlin.Pair

class IvyTopicAdapter1 : Function1<Pair<String, String>, Unit> {

    override fun invoke(value: Pair<String, String>) {

    }

}
