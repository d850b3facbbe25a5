/*
 * A map that serializes to a restrict-services message naming one service.
 */
package com.ixrodor.utils

import java.util.HashMap

class RestrictServicesMessage(
    service: String
) : HashMap<String, Any>() {
    init {
        put("restrictions", listOf(service))
        put("type", "RESTRICT_SERVICES")
    }
}
