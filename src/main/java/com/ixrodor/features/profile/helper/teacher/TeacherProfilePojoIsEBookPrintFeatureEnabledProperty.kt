/*
 * Reads and writes TeacherProfilePojo.isEBookPrintFeatureEnabled through a shared mutable property
 * reference object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The getter keeps the is-prefixed name rather than adding get, as Kotlin does for properties
 * whose names start with is.
 */
internal object TeacherProfilePojoIsEBookPrintFeatureEnabledProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isEBookPrintFeatureEnabled",
    "isEBookPrintFeatureEnabled()Ljava/lang/Boolean;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isEBookPrintFeatureEnabled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isEBookPrintFeatureEnabled = value as Boolean?
    }
}
