/*
 * Tagged value; the Boolean constructor supplies a fixed tag.
 */
package com.ixrodor.utils

data class Event(val tag:String, val value:Any?) {
    constructor(value: Boolean?) : this("IVYSOCKET",value)
}
