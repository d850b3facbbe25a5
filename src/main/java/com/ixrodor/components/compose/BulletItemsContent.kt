/*
 * Pass-through composable that hands the bullet list and click handler to BulletItems unchanged.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import com.google.gson.JsonPrimitive

@Composable
fun BulletItemsContent(
   items: List<JsonPrimitive>,
   onItemClick: (JsonPrimitive) -> Unit
) {
   BulletItems(
      items = items,
      onItemClick = onItemClick
   )
}
