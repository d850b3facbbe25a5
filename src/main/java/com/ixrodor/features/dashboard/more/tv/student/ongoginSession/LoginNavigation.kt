/*
 * Pops the back stack down to the LoginTvScreen destination on every call, keeping that
 * destination on top because the inclusive flag is false.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.navigation.NavHostController

class LoginNavigation(private val navController: NavHostController) : (Boolean) -> Unit{
    override fun invoke(isClicked: Boolean) {
        navController.popBackStack("LoginTvScreen", false)
    }
}
