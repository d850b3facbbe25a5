/*
 * Stores a card name and its showPopup flag as two map entries.
 */
package com.ixrodor.utils

class CardNameMap(cardName: String, showPopup: Boolean) : HashMap<String, Any>() {

    init {
        put("cardName", cardName)
        put("showPopup", showPopup)
    }
}
