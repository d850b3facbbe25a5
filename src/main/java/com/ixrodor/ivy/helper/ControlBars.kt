package com.ixrodor.ivy.helper

import io.realm.kotlin.types.RealmObject
import java.io.Serializable

/**
 * The event's "controlBars" object, stored with the event for offline playback. The code reads
 * none of its fields.
 */
open class ControlBars : RealmObject, Serializable {
    constructor()
}
