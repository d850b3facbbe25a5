/*
 * Wraps VideoPojo.videoInteraction, a nullable RealmList of nullable VideoProgressComponentPojo,
 * in a mutable property reference for get and set access.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$24`: MutablePropertyReference1Impl(VideoPojo::class.java, "videoInteraction", "getVideoInteraction()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).videoInteraction
    /**
     * The generic cast is unchecked: at runtime only the RealmList type is checked, so wrong
     * element types pass until an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).videoInteraction = value as RealmList<VideoProgressComponentPojo?>? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$24`()
    }
}
