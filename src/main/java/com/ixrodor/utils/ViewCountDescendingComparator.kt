/*
 * Orders videos by view count, highest first; a null video or count sorts last.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

class ViewCountDescendingComparator : Comparator<VideoPojo?> {

    override fun compare(a: VideoPojo?, b: VideoPojo?): Int {
        return compareValues(b?.viewCount, a?.viewCount)
    }
}
