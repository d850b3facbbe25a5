/*
 * A PopupMenu subclass that takes the same context and anchor view.
 */
package com.ixrodor.components

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

class MstPopupMenu(
    context: Context,
    view: View
) : PopupMenu(context, view)
