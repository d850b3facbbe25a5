package com.ixrodor.api.serializers

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * A JSON array of strings stored as one Realm object; [RealmStringArraySerializer] fills it.
 */
open class RealmStringArray : RealmObject {
    var strings: RealmList<String> = realmListOf()

    fun add(value: String) {
        strings.add(value)
    }
}
