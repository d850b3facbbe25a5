/*
 * Declares a class whose companion object has no members, so it carries no state or behavior.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.calculatingMasteryUtil

class CalculatingMasteryUtil {

    companion object {

    }
}
