/*
 * An empty class whose companion object declares no members.
 */
package com.ixrodor.api

class AppIndependentApiModules {
    companion object
}
