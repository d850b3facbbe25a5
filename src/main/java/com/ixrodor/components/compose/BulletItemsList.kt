package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import com.google.gson.JsonPrimitive

/**
 * One bullet row per item (BulletItems); a click on a row, or on a link in it, passes the item's
 * text on.
 */
@Composable
fun List<JsonPrimitive>.bulletItems(onItemClick: (String) -> Unit) {
    BulletItems(this, onItemClick)
}
