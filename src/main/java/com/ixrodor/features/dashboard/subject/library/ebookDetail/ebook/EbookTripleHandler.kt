/*
 * Acts only when the teacher profile is ready. It stores the triple first and then reports true,
 * so the add-remarks sheet sees both; other profiles are ignored.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.utils.UserUtil

internal class EbookTripleHandler(
    private val onTriple: (Triple<String?, String?, String?>) -> Unit,
    private val onDone: (Boolean) -> Unit
) : (Triple<String?, String?, String?>) -> Unit {

    override fun invoke(value: Triple<String?, String?, String?>) {
        if (UserUtil.isTeacherProfileReady) {
            onTriple(value)
            onDone(true)
        }
    }
}
