/*
 * Builds the body of a bottom sheet item card: a box with background and border that reacts to
 * clicks, with a ripple only when a ripple colour is supplied, holding an icon and a title stacked
 * in a column. It runs inside a composition and keeps two things in remembered slots so they
 * survive recomposition: an interaction source, and a BottomSheetItemClickAction wrapper that is
 * rebuilt only when the callback changes. It then emits one layout node by hand. That node gets
 * its measure policy, composition locals, key hash and modifier before the two children are
 * composed into it.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.isEmpty
import kotlin.jvm.internal.Lambda

/**
 * Column-scoped content lambda that captures the card's parameters; `changed` holds the caller's
 * change flags, and parts of them are forwarded to the icon and text.
 */
internal class BottomSheetItemCardContent(
    private val rippleColorRes: Int?,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val icon: Painter,
    private val tint: Long,
    private val title: String
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The whole body is skipped only when the masked change flags report nothing relevant
        // changed and the composer allows skipping; any other case recomposes everything below.
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Background and border come before clickable and padding in the chain, so they cover
            // the whole card and the padding ends up inside the border.
            val borderModifier: Modifier = SizeKt.e(Modifier, 1f)
                .background(colorResource(2131100726, p2), RectangleShape)
                .border(1.dp, colorResource(2131099872, p2), ShapeDefaults.a)
            // The interaction source is created on first composition only and then reused, so
            // press state is not lost on recomposition.
            var rememberedSource = p2.rememberedValue()
            if (rememberedSource == Composer.Empty) {
                rememberedSource = MutableInteractionSource()
                p2.updateRememberedValue(rememberedSource)
            }
            val rememberInteraction = rememberedSource as MutableInteractionSource
            p2.v(-677973915)
            // No ripple when no ripple colour is given
            val ripple =
                if (isEmpty(rippleColorRes)) null
                else rememberRipple(false, 0.0f, colorResource(rippleColorRes ?: 2131099888, p2), p2, 0, 3)
            p2.K()
            val click = onClick
            // The click wrapper is rebuilt when the composer reports that `onClick` differs from
            // the previous composition, or when the slot is still empty. Otherwise the remembered
            // wrapper is reused, and clickable receives the same function object each time.
            val remember = p2.changed(click)
            var clathToUnit = p2.rememberedValue()
            if (remember || clathToUnit == Composer.Empty) {
                // A null `onClick` still yields a clickable card; the wrapper simply does nothing
                // on tap.
                clathToUnit = BottomSheetItemClickAction(click)
                p2.updateRememberedValue(clathToUnit)
            }
            @Suppress("UNCHECKED_CAST")
            val padd: Modifier = borderModifier
                .clickable(rememberInteraction, ripple, onClick = clathToUnit as () -> Unit)
                .padding(dimensionResource(2131166111, p2))
            // Measure policy for the column node below; it is installed on the node after the node
            // is created or reused.
            val column = columnMeasurePolicy(Arrangement.e, Alignment.Companion.n, p2, 54)
            // Column layout node with the icon above the title
            val compositeKeyHash = p2.compositeKeyHash
            val localMap = p2.currentCompositionLocalMap
            val materialized = ComposedModifierKt.d(p2, padd)
            val factory = ComposeUiNode.Constructor
            // Stops with an error if the composer's applier is not an Applier, since the node
            // operations below depend on one.
            if (p2.applier !is Applier<*>) {
                invalidApplier()
            }
            p2.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated in place.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            Updater<ComposeUiNode>(p2).set(column, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the value
            // remembered in this slot, which avoids a redundant apply on every recomposition.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                p2.updateRememberedValue(compositeKeyHash)
                p2.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier set here is the materialized clickable, padded chain built above.
            Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
            val m: Modifier = SizeKt.o(Modifier, dimensionResource(2131166120, p2))
            val changedFlags = changed
            // Part of the caller's change flags is forwarded, so the icon can skip when its inputs
            // have not changed.
            MstIcon(changedFlags and 0x1c00 or 0x40, 4, tint, p2, m, icon, null)
            val textType = TextType.SMALL_TEXT_SEMI_BOLD
            // The title is passed along with its matching bits from the caller's change flags.
            MstText(
                PaddingKt.j(SizeKt.e(Modifier, 1f), 0.0f, dimensionResource(2131166103, p2), 0.0f, 0.0f, 13), title,
                2131099694, 0, 0, 3, textType, null, 0, 0.0f, null, p2, changedFlags and 0x70 or 0x180000, 0, 1944
            )
            // Closes the node started above; the icon and text composed in between become its
            // children.
            p2.endNode()
        }
    }
}
