/*
 * Wraps VideoPojo.videoAssignment, a nullable VideoAssignmentPojo, in a mutable property reference
 * whose signature names the full package path of that type.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$25`: MutablePropertyReference1Impl(
    VideoPojo::class.java,
    "videoAssignment",
    "getVideoAssignment()Lcom/ixrodor/features/dashboard/subject/library/helper/pojos/VideoAssignmentPojo;",
    0
) {
    override fun get(target: Any?): Any? = (target as VideoPojo).videoAssignment
    /**
     * Null is stored as is; any value that is not a VideoAssignmentPojo throws ClassCastException.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).videoAssignment = value as VideoAssignmentPojo? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$25`()
    }
}
