/*
 * Reads and writes TeacherProfilePojo.subjects, a Realm list of SubjectPojo, through one mutable
 * property reference.
 */
package com.ixrodor.features.profile.helper.teacher

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoSubjectsProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "subjects",
    "getSubjects()Lio/realm/kotlin/types/RealmList;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).subjects
    }

    /**
     * Only the RealmList class is checked at runtime; generic erasure leaves the element type
     * unchecked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).subjects = value as RealmList<SubjectPojo>?
    }
}
