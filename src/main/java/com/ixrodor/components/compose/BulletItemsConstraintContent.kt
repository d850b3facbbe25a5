/*
 * Lays out one bullet inside a caller-supplied ConstraintLayout scope: an optional icon, a
 * fixed-width gap, a web view that renders the bullet's text, and a spacer below it. The setter of
 * a remembered flag goes into pageLoadedAction, which supplies the web view's onPageLoaded
 * callback. When that flag is true, recomposition adds the icon beside the web view. The gap is
 * positioned from the icon's reference, the web view from the gap's reference, and the spacer from
 * the web view's bottom.
 */
package com.ixrodor.components.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.gson.JsonPrimitive
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.nepal.R

// Constraint layout content for each bullet item
@Composable
fun BulletItemsConstraintContent(
   scope: ConstraintLayoutScope,
   onClick: () -> Unit,
   bullet: JsonPrimitive,
   onLinkClick: (String) -> Unit
) = with(scope) {
   // The four references are taken by position, so their order matters; the second one, arrowIcon,
   // is used for the width Spacer rather than for an icon view.
   val (iconImage, arrowIcon, ivyWebView, separator) = ChatComponentHelpers.getConstraintReferences(
      scope
   )

   // Flag set from the web view callback below
   val iconResized = remember { mutableStateOf(false) }
   // Reading value during composition subscribes this composable to the flag, so a change made
   // from the web view callback triggers recomposition.
   val iconResize = iconResized.value
   // component2 of a MutableState is its setter, a (Boolean) -> Unit that writes value, so it can
   // be handed to non-Compose code.
   val setIconResized = iconResized.component2()

   // Both sizes are resolved from dimension resources at composition time, so they follow the
   // current configuration.
   val arrowIconSize = dimensionResource(R.dimen.padding075)
   val leftRightPadding = dimensionResource(R.dimen.padding2)
   // Icon is only shown once the flag is set
   if (iconResize)
      // The icon is centred vertically on the parent and placed horizontally between the parent's
      // start and the web view's start.
      AndroidView(
         factory = BulletItemsIcon.instance,
         modifier = Modifier
            .size(arrowIconSize)
            .constrainAs(iconImage) {
               linkTo(
                  top = parent.top, bottom = parent.bottom,
                  start = parent.start, end = ivyWebView.start
               )
            })

   // Width separator
   Spacer(modifier = Modifier
      .width(dimensionResource(R.dimen.padding))
      .constrainAs(arrowIcon) {
         // The gap's top follows the icon's top and its start follows the icon's end, so the web
         // view's start is pushed right by the padding width.
         top.linkTo(iconImage.top)
         start.linkTo(iconImage.end)
      })

   // The factory runs only when the view is first created, and there is no update block, so bullet
   // and onLinkClick are captured from that first composition.
   AndroidView(
      factory = { context ->
         FrameLayout(context).apply {
            // New view in android layout for the webview
            val rootView =
               LayoutInflater.from(context).inflate(
                  R.layout.item_ivy_webview,
                  this,
                  false
               )
            // Inflating with this as the parent but attachToRoot false lets the XML layout
            // attributes resolve as FrameLayout params; the view is attached later by addView.
            val ivyWebView = rootView.findViewById<IvyWebView>(R.id.ivyWebView)
            ivyWebView.settings.javaScriptEnabled = true
            ivyWebView.settings.builtInZoomControls = false
            ivyWebView.settings.allowContentAccess = true
            ivyWebView.settings.allowFileAccess = true
            ivyWebView.settings.setSupportZoom(true)
            ivyWebView.settings.useWideViewPort = true
            ivyWebView.settings.loadWithOverviewMode = true
            ivyWebView.isHorizontalScrollBarEnabled = true
            // JsonPrimitive.asString gives the plain value, so a string bullet arrives without
            // quotes or escapes.
            ivyWebView.setupView(
               text = bullet.asString,
               selectedText = "",
               isTextSelectionEnabled = false,
               onLinkClick = onLinkClick,
               onWebviewTouch = null,
               onPageLoaded = pageLoadedAction(setIconResized),
               supportMultipleWindows = true,
               handleLinkClicks = true,
               onJsComponentLoaded = null,
               onScroll =  scrollAction(ivyWebView),
            )
            // The view is added only after setupView has received all callbacks.
            addView(rootView)
            // The container spans the full available width and wraps the web view's height.
            layoutParams = ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT
            )
         }
      },
      modifier = Modifier
         .constrainAs(ivyWebView) {
            top.linkTo(parent.top)
            start.linkTo(arrowIcon.end)
         }
   )

   Spacer(modifier = Modifier
      .constrainAs(separator) {
         // A padding2 margin below the web view creates vertical space after this bullet's
         // content.
         top.linkTo(ivyWebView.bottom, margin = leftRightPadding)
         start.linkTo(parent.start)
      })
}
