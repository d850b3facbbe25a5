/*
 * Pops one entry off the host back stack when the topics screen asks to go back.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavHostController

internal class IvyTopicsBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
