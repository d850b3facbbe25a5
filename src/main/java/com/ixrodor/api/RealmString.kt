package com.ixrodor.api

import io.realm.kotlin.types.RealmObject

/**
 * One string stored as a Realm object, so that it can be held in a RealmList.
 */
open class RealmString : RealmObject {
    var value: String? = null
}
