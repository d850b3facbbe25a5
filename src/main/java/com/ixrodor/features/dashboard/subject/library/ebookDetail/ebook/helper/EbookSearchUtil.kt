/*
 * Holds one mutable list of EbookOfflineSearchPojo items, shared process-wide through the
 * companion object.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookOfflineSearchPojo

class EbookSearchUtil {
    companion object {
        var searchList: MutableList<EbookOfflineSearchPojo> = ArrayList()
    }
}
