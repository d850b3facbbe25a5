package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.JsonPrimitive

/**
 * One bullet row per item; a click on a row, or on a link in it, passes the item's text on.
 */
@Composable
fun List<JsonPrimitive>.bulletItems(onItemClick: (String) -> Unit) {
    forEach { item ->
        ConstraintLayout {
            BulletItemsConstraintContent(this, { onItemClick(item.asString) }, item, onItemClick)
        }
    }
}
