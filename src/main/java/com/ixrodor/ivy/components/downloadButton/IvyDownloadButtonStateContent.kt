/*
 * Renders a download control whose look and click target depend on a DownloadState passed in on
 * each call. IvyDownloadButtonStateContent keeps every input it needs as fields and implements
 * Function3, so the caller supplies only the current state, a Composer and change flags. When
 * isActive is false, one download icon is drawn with no click handler. When it is true, the
 * state's ordinal picks one of six layouts, and each one wires a single action object built from
 * the stored callbacks, viewModel, downloadId and fileName. Three layouts also read progressState
 * on every pass to fill a progress ring, and two add a short text label under the icon.
 */
package com.ixrodor.ivy.components.downloadButton

import android.content.Context

import androidx.compose.animation.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ProgressSemanticsKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt

import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import unnamed.ComposeNodeHelper

/**
 * Holds the inputs for one download button. isActive chooses between the state-driven layouts and
 * the plain fallback. outerSize sizes most outer boxes, and iconSize sizes the clickable icons and
 * progress rings. jobRef, scope, onDownload, context and onDownloadClick reach only
 * DownloadAction. showCancel, onCancelClick and onClose go to PauseAction and CancelAction, and
 * onErrorClick reaches only CancelAction. onRetryClick is shared by the pause, progress, cancel
 * and retry actions. viewModel is passed to every action and to ObserveDownloadEffect.
 */
internal class IvyDownloadButtonStateContent(
    @JvmField val isActive: Boolean,
    @JvmField val downloadId: kotlin.String,
    @JvmField val outerSize: kotlin.Float,
    @JvmField val iconSize: kotlin.Float,
    @JvmField val viewModel: IvyDownloadViewModel,
    @JvmField val jobRef: Ref.ObjectRef<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val onDownload: Function2<*, *, *>,
    @JvmField val context: Context,
    @JvmField val fileName: kotlin.String,
    @JvmField val onDownloadClick: Function1<*, *>,
    @JvmField val onPauseClick: Function1<*, *>,
    @JvmField val onRetryClick: Function1<*, *>,
    @JvmField val showCancel: kotlin.Boolean,
    @JvmField val onCancelClick: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    progressState: MutableState<*>,
    @JvmField val onErrorClick: Function1<*, *>,
) : Function3<
    DownloadState,
    Composer,
    Int,
    Unit
> {
    // Exposed as a read-only State even though the constructor receives a MutableState; invoke
    // only reads it. Ordinals 1, 3 and 5 cast its value to IvyDownloadButtonUIState, so a value of
    // any other type throws ClassCastException at that cast while the button is being built.
    @JvmField val progressState: State<*> = progressState

    // Builds the whole button for one state in a single pass. state is the only input that feeds
    // the change flags below; every other input is read straight from the fields, and
    // progressState is read inside the branches that show a ring.
    override fun invoke(
        state: DownloadState,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Starts from the caller's flags and may add one more bit for state.
        var `$dirty` = `$changed`
        // When `$changed` has none of the bits in 14 set, the flag for state is filled in from
        // `$composer`.L(state): 4 when it returns true, 2 otherwise. Example: `$changed` = 0 with
        // L returning true gives `$dirty` = 4, and with L false gives 2.
        if (`$changed` and 14 == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.L(state)) 4 else 2)
        }
        // The early branch needs `$dirty` and 91 to equal exactly 18, and `$composer`.i() to
        // return true. Tracing: `$dirty` = 4 gives 4 and 91 = 0, and `$dirty` = 2 gives 2, so in
        // both cases the layout below is built. `$changed` = 18 skips the step above because 18
        // and 14 = 2, then gives 18 and 91 = 18, so the result of i() decides.
        if (`$dirty` and 91 == 18 && `$composer`.i()) {
            `$composer`.E()
        } else {
            // Every box built with b_2.i below receives this same alignment value, in all states
            // and in the inactive fallback.
            val boxAlignment: BiasAlignment = Alignment.Companion.a
            val emptyModifier: Modifier.Companion = Modifier.Companion
            // When false, the state argument is never consulted: the fallback download icon at the
            // end is drawn whatever state was passed.
            if (isActive) {
                `$composer`.v(-1618458893)
                // Dispatch is on the ordinal rather than on named constants, so reordering or
                // inserting DownloadState constants changes which layout each state receives
                // without any compile error.
                val ordinal = state.ordinal
                // Compared by identity with what `$composer`.w() yields. Each interaction source
                // below is created only when those two are the same object.
                val empty = Composer.Companion.a
                // Branches follow the declaration order of DownloadState
                when (ordinal) {
                    // Download icon
                    0 -> {
                        `$composer`.v(-1618458818)
                        `$composer`.v(-1618458791)
                        // The ObserveDownloadEffect is passed to EffectsKt.e only when downloadId
                        // is in the collection returned by
                        // IvyDownloadUtil.getPendingDownloadIds(). For any other id this layout is
                        // built with no effect call at all. The collection is queried again each
                        // time this branch runs, so an id that enters or leaves it changes the
                        // outcome on the next pass.
                        if (IvyDownloadUtil.getPendingDownloadIds().contains(downloadId)) {
                            EffectsKt.e(null, ObserveDownloadEffect(viewModel, downloadId, null), `$composer`)
                        }
                        `$composer`.K()
                        // The outer box uses outerSize with Color.e, while the clickable image
                        // inside uses Color.d. The inactive fallback builds the same outer box.
                        // iconSize is never applied anywhere in this branch.
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), Color.e)
                        val measurePolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        // Each of the three values read here is cast to its expected type. A value
                        // of another type under that key throws ClassCastException before any node
                        // is built. The same three reads open every container in the file.
                        val density = `$composer`.N(CompositionLocalsKt.f) as Density
                        val layoutDirection = `$composer`.N(CompositionLocalsKt.l) as LayoutDirection
                        val viewConfiguration = `$composer`.N(CompositionLocalsKt.q) as ViewConfiguration
                        // nodeFactory is read before the Applier check but is used only on the
                        // path where `$composer`.f() returns true.
                        val nodeFactory = ComposeUiNode.Companion.b
                        val content: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        // ComposablesKt.b() is invoked only when `$composer`.j() is not an
                        // Applier. Otherwise the sequence continues straight to `$composer`.B().
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        // nodeFactory goes to `$composer`.D only when `$composer`.f() is true;
                        // otherwise `$composer`.o() runs. The four Updater.b calls that follow run
                        // on both paths.
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        // The four values gathered above are paired with
                        // ComposeUiNode.Companion.g, e, h and i, in that order. This pairing
                        // repeats unchanged for every box and column in the file, so a new
                        // container needs all four.
                        Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.g)
                        Updater.b(`$composer`, density, ComposeUiNode.Companion.e)
                        Updater.b(`$composer`, layoutDirection, ComposeUiNode.Companion.h)
                        Updater.b(`$composer`, viewConfiguration, ComposeUiNode.Companion.i)
                        `$composer`.c()
                        // Receives the content built from boxModifier, with 2058660585 as its last
                        // argument. Ordinal 1 and the inner boxes of ordinals 3 and 5 instead call
                        // content.invoke and then pass the same number to `$composer`.v as a
                        // separate step.
                        ComposeNodeHelper.invokeContent(
                            0,
                            content,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            2058660585,
                        )
                        // The inactive fallback loads the same R.drawable.ic_download resource, so
                        // both paths show the same artwork and differ only in whether a click
                        // handler is attached.
                        val painter: Painter = PainterResources_androidKt.a(R.drawable.ic_download, `$composer`, 0)
                        val fillModifier = SizeKt.f(emptyModifier)
                        `$composer`.v(-492369756)
                        // The source handed to ClickableKt.b is whatever `$composer`.w() yields. A
                        // fresh one from InteractionSourceKt.a() is made and passed to
                        // `$composer`.p only when w() yields `empty`. Anything else that is not a
                        // MutableInteractionSource fails the cast below.
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // DownloadAction receives eight fields and is the only action given
                        // jobRef, scope, onDownload and context. The click chain here starts from
                        // fillModifier. Every other branch starts its clickable from emptyModifier
                        // and applies a size argument afterwards.
                        val clickModifier =
                            BackgroundKt.c(
                                ClickableKt.b(
                                    fillModifier,
                                    interactionSource as MutableInteractionSource,
                                    null,
                                    false,
                                    null,
                                    DownloadAction(
                                        jobRef,
                                        scope,
                                        onDownload,
                                        context,
                                        viewModel,
                                        downloadId,
                                        fileName,
                                        onDownloadClick,
                                    ),
                                    28,
                                ),
                                Color.d,
                            )
                        // 4.0f is added after Color.d. Ordinals 2, 4 and 5 use the same 4.0f,
                        // ordinal 3 uses 8.0f and ordinal 1 uses 11.0f.
                        val imageModifier = PaddingKt.f(clickModifier, 4.0f)
                        // The colour filter argument is null here. The leading 56 and 120 match
                        // those passed for the delete, downloading and retry images, while the
                        // pause and cross images pass 1572920 and 56 with a filter.
                        ImageKt.a(0.0f, 56, 120, `$composer`, null, imageModifier, null, painter, null, null)
                        // Ordinals 0, 1, 2 and 4 all end with this b_2.D call followed by
                        // `$composer`.K(). Ordinals 3 and 5 end differently because they also open
                        // a column.
                        b_2.D(`$composer`)
                        `$composer`.K()
                    }
                    // Pause icon with progress ring
                    1 -> {
                        // Ordinal 1 shows the pause image inside a ring. The canvas and the
                        // progress indicator are emitted as siblings of the image in the same
                        // outerSize box.
                        `$composer`.v(-1618455652)
                        // Read once and reused both for the outer box and behind the clipped pause
                        // image, so changing it changes both.
                        val background = Color.d
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), background)
                        val measurePolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        // Kept in a local so the same key can be read again after the box content
                        // starts, to compute the ring stroke.
                        val localDensity: StaticProvidableCompositionLocal = CompositionLocalsKt.f
                        val density = `$composer`.N(localDensity) as Density
                        val layoutDirection = `$composer`.N(CompositionLocalsKt.l) as LayoutDirection
                        val viewConfiguration = `$composer`.N(CompositionLocalsKt.q) as ViewConfiguration
                        val nodeFactory = ComposeUiNode.Companion.b
                        val content: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.g)
                        Updater.b(`$composer`, density, ComposeUiNode.Companion.e)
                        Updater.b(`$composer`, layoutDirection, ComposeUiNode.Companion.h)
                        Updater.b(`$composer`, viewConfiguration, ComposeUiNode.Companion.i)
                        `$composer`.c()
                        // Unlike ordinal 0, the box content is invoked directly here, and
                        // `$composer`.v(2058660585) follows as its own call before the stroke is
                        // built.
                        content.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
                        `$composer`.v(2058660585)
                        val strokeDensity = `$composer`.N(localDensity) as Density
                        // The ring stroke width is computed from the density read just above with
                        // 3.0f as input, so it follows the current density. Ordinals 3 and 5 build
                        // their strokes with identical arguments, including the trailing 26.
                        val stroke = Stroke(strokeDensity.G1(3.0f), 0.0f, 0, 0, null, 26)
                        val painter: Painter =
                            PainterResources_androidKt.a(R.drawable.ic_download_pause, `$composer`, 0)
                        // Uses the same two arguments as the filter for the cross image in ordinal
                        // 5, so the pause and cross images are filtered alike. The images in
                        // ordinals 0, 2, 3 and 4 get no filter.
                        val filter: BlendModeColorFilter = ColorFilter.Companion.a(5, -39546632932425728L)
                        `$composer`.v(-492369756)
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // The click handler is the first element of the chain, followed by
                        // iconSize, RoundedCornerShapeKt.a, background and 11.0f in that order.
                        // PauseAction gets onPauseClick, onRetryClick, viewModel, downloadId,
                        // showCancel, onCancelClick and onClose, but not fileName.
                        ImageKt.a(
                            0.0f,
                            1572920,
                            56,
                            `$composer`,
                            null,
                            PaddingKt.f(
                                BackgroundKt.c(
                                    ClipKt.a(
                                        SizeKt.r(
                                            ClickableKt.b(
                                                emptyModifier,
                                                interactionSource as MutableInteractionSource,
                                                null,
                                                false,
                                                null,
                                                PauseAction(
                                                    onPauseClick,
                                                    onRetryClick,
                                                    viewModel,
                                                    downloadId,
                                                    showCancel,
                                                    onCancelClick,
                                                    onClose,
                                                ),
                                                28,
                                            ),
                                            iconSize,
                                        ),
                                        RoundedCornerShapeKt.a,
                                    ),
                                    background,
                                ),
                                11.0f,
                            ),
                            filter,
                            painter,
                            null,
                            null,
                        )
                        // Emitted after the image and before the progress indicator, all at
                        // iconSize inside the outerSize box. StrokeAction receives only the stroke
                        // built above.
                        CanvasKt.a(SizeKt.r(emptyModifier, iconSize), StrokeAction(stroke), `$composer`, 0)
                        // progress is divided by 100 before the Float conversion, so a stored 100
                        // yields 1.0 and 0 yields 0.0. There is no clamping here, so values
                        // outside 0 to 100 reach ProgressIndicatorKt.a as they are.
                        val progress =
                            ((progressState.value as IvyDownloadButtonUIState).progress / 100).toFloat()
                        // All three ring layouts take their colour from R.color.success, so one
                        // resource change recolours every ring.
                        val progressColor = ColorResources_androidKt.a(R.color.success, `$composer`)
                        // Passes 4.0f here, where ordinals 3 and 5 pass 2.0f. The remaining
                        // trailing arguments are identical across all three indicators.
                        ProgressIndicatorKt.a(
                            progress,
                            SizeKt.r(emptyModifier, iconSize),
                            progressColor,
                            4.0f,
                            0L,
                            0,
                            `$composer`,
                            3072,
                            48,
                        )
                        b_2.D(`$composer`)
                        `$composer`.K()
                    }
                    // Delete icon
                    2 -> {
                        // Ordinal 2 is the only boxed state whose outer box is sized by iconSize
                        // instead of outerSize. It shows a delete image with no ring or label.
                        `$composer`.v(-1618452402)
                        val background = Color.d
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, iconSize), background)
                        val measurePolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        val density = `$composer`.N(CompositionLocalsKt.f) as Density
                        val layoutDirection = `$composer`.N(CompositionLocalsKt.l) as LayoutDirection
                        val viewConfiguration = `$composer`.N(CompositionLocalsKt.q) as ViewConfiguration
                        val nodeFactory = ComposeUiNode.Companion.b
                        val content: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.g)
                        Updater.b(`$composer`, density, ComposeUiNode.Companion.e)
                        Updater.b(`$composer`, layoutDirection, ComposeUiNode.Companion.h)
                        Updater.b(`$composer`, viewConfiguration, ComposeUiNode.Companion.i)
                        `$composer`.c()
                        ComposeNodeHelper.invokeContent(
                            0,
                            content,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            2058660585,
                        )
                        val painter: Painter = PainterResources_androidKt.a(R.drawable.ic_delete, `$composer`, 0)
                        `$composer`.v(-492369756)
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // The chain is the click handler, iconSize, the rounded shape, background
                        // and 4.0f.
                        val imageModifier =
                            PaddingKt.f(
                                BackgroundKt.c(
                                    ClipKt.a(
                                        SizeKt.r(
                                            ClickableKt.b(
                                                emptyModifier,
                                                interactionSource as MutableInteractionSource,
                                                null,
                                                false,
                                                null,
                                                DeleteAction(viewModel),
                                                28,
                                            ),
                                            iconSize,
                                        ),
                                        RoundedCornerShapeKt.a,
                                    ),
                                    background,
                                ),
                                4.0f,
                            )
                        // Same leading 56 and 120 and null filter as the images in ordinals 0, 3
                        // and 4.
                        ImageKt.a(0.0f, 56, 120, `$composer`, null, imageModifier, null, painter, null, null)
                        b_2.D(`$composer`)
                        `$composer`.K()
                    }
                    // Downloading icon with progress ring and "Paused" label
                    3 -> {
                        // Ordinal 3 nests two containers. A column built from emptyModifier holds
                        // an outerSize box containing the image, canvas and ring, and the Paused
                        // label comes after that box.
                        `$composer`.v(-1618451330)
                        `$composer`.v(-483455358)
                        // The column's measure policy comes from ColumnKt.a with Arrangement.e and
                        // Alignment.Companion.l, not from b_2.i. It therefore differs from the
                        // policy of the box nested inside it.
                        val columnPolicy: MeasurePolicy =
                            ColumnKt.a(Arrangement.e, Alignment.Companion.l, `$composer`)
                        `$composer`.v(-1323940314)
                        val localDensity: StaticProvidableCompositionLocal = CompositionLocalsKt.f
                        val density = `$composer`.N(localDensity) as Density
                        val localLayoutDirection: StaticProvidableCompositionLocal = CompositionLocalsKt.l
                        val layoutDirection = `$composer`.N(localLayoutDirection) as LayoutDirection
                        val localViewConfiguration: StaticProvidableCompositionLocal = CompositionLocalsKt.q
                        val viewConfiguration = `$composer`.N(localViewConfiguration) as ViewConfiguration
                        val nodeFactory = ComposeUiNode.Companion.b
                        val columnContent: ComposableLambdaImpl = LayoutKt.c(emptyModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        // The four ComposeUiNode.Companion members are kept in locals so the inner
                        // box below can reuse them, together with the three composition-local keys
                        // stored above.
                        val setMeasurePolicy = ComposeUiNode.Companion.g
                        Updater.b(`$composer`, columnPolicy, setMeasurePolicy)
                        val setDensity = ComposeUiNode.Companion.e
                        Updater.b(`$composer`, density, setDensity)
                        val setLayoutDirection = ComposeUiNode.Companion.h
                        Updater.b(`$composer`, layoutDirection, setLayoutDirection)
                        val setViewConfiguration = ComposeUiNode.Companion.i
                        Updater.b(`$composer`, viewConfiguration, setViewConfiguration)
                        `$composer`.c()
                        ComposeNodeHelper.invokeContent(
                            0,
                            columnContent,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            2058660585,
                        )
                        val background = Color.d
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), background)
                        // The inner box gets its own measure policy from b_2.i with the shared
                        // boxAlignment. Its density, layout direction and view configuration are
                        // read again rather than reusing the column's values.
                        val boxPolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        val boxDensity = `$composer`.N(localDensity) as Density
                        val boxLayoutDirection = `$composer`.N(localLayoutDirection) as LayoutDirection
                        val boxViewConfiguration = `$composer`.N(localViewConfiguration) as ViewConfiguration
                        val boxContent: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        Updater.b(`$composer`, boxPolicy, setMeasurePolicy)
                        Updater.b(`$composer`, boxDensity, setDensity)
                        Updater.b(`$composer`, boxLayoutDirection, setLayoutDirection)
                        Updater.b(`$composer`, boxViewConfiguration, setViewConfiguration)
                        `$composer`.c()
                        // As in ordinal 1, the inner box content is invoked directly, with
                        // `$composer`.v(2058660585) as a separate following call.
                        boxContent.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
                        `$composer`.v(2058660585)
                        val strokeDensity = `$composer`.N(localDensity) as Density
                        val stroke = Stroke(strokeDensity.G1(3.0f), 0.0f, 0, 0, null, 26)
                        val painter: Painter =
                            PainterResources_androidKt.a(R.drawable.ic_downloading, `$composer`, 0)
                        `$composer`.v(-492369756)
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // The chain is the click handler, SizeKt.f, iconSize - 20, the rounded
                        // shape, background and 8.0f. With iconSize = 48 the size argument is 28,
                        // and with iconSize = 20 it is 0. ProgressAction gets viewModel,
                        // downloadId, fileName and onRetryClick. No filter is passed.
                        ImageKt.a(
                            0.0f,
                            56,
                            120,
                            `$composer`,
                            null,
                            PaddingKt.f(
                                BackgroundKt.c(
                                    ClipKt.a(
                                        SizeKt.r(
                                            SizeKt.f(
                                                ClickableKt.b(
                                                    emptyModifier,
                                                    interactionSource as MutableInteractionSource,
                                                    null,
                                                    false,
                                                    null,
                                                    ProgressAction(viewModel, downloadId, fileName, onRetryClick),
                                                    28,
                                                ),
                                            ),
                                            iconSize - 20,
                                        ),
                                        RoundedCornerShapeKt.a,
                                    ),
                                    background,
                                ),
                                8.0f,
                            ),
                            null,
                            painter,
                            null,
                            null,
                        )
                        // PausedStrokeAction takes the place of StrokeAction with the same stroke.
                        // It is emitted at the full iconSize after the smaller image.
                        CanvasKt.a(SizeKt.r(emptyModifier, iconSize), PausedStrokeAction(stroke), `$composer`, 0)
                        val progress =
                            ((progressState.value as IvyDownloadButtonUIState).progress / 100).toFloat()
                        val progressColor = ColorResources_androidKt.a(R.color.success, `$composer`)
                        // Only this indicator passes its modifier through ProgressSemanticsKt.a
                        // before the iconSize argument. Its 2.0f matches ordinal 5.
                        ProgressIndicatorKt.a(
                            progress,
                            SizeKt.r(ProgressSemanticsKt.a(emptyModifier), iconSize),
                            progressColor,
                            2.0f,
                            0L,
                            0,
                            `$composer`,
                            3072,
                            48,
                        )
                        // The label comes after this call, and a second b_2.D follows the label.
                        // Together they match the box and the column opened above, so moving
                        // either call changes which container the label joins.
                        b_2.D(`$composer`)
                        // The label is the literal "Paused" rather than a string resource, so it
                        // does not change with the device locale.
                        TextKt.b(
                            "Paused",
                            null,
                            Color.c,
                            TextUnitKt.e(10),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            `$composer`,
                            3462,
                            0,
                            131058,
                        )
                        // Ends the column and then the branch, after the label.
                        b_2.D(`$composer`)
                        `$composer`.K()
                    }
                    // Cancel icon with progress ring and "Queued" label
                    5 -> {
                        // Ordinal 5 repeats ordinal 3's column and inner box, but with the cross
                        // image, a filter, QueuedStrokeAction and a Queued label.
                        `$composer`.v(-1618448680)
                        `$composer`.v(-483455358)
                        val columnPolicy: MeasurePolicy =
                            ColumnKt.a(Arrangement.e, Alignment.Companion.l, `$composer`)
                        `$composer`.v(-1323940314)
                        val localDensity: StaticProvidableCompositionLocal = CompositionLocalsKt.f
                        val density = `$composer`.N(localDensity) as Density
                        val localLayoutDirection: StaticProvidableCompositionLocal = CompositionLocalsKt.l
                        val layoutDirection = `$composer`.N(localLayoutDirection) as LayoutDirection
                        val localViewConfiguration: StaticProvidableCompositionLocal = CompositionLocalsKt.q
                        val viewConfiguration = `$composer`.N(localViewConfiguration) as ViewConfiguration
                        val nodeFactory = ComposeUiNode.Companion.b
                        val columnContent: ComposableLambdaImpl = LayoutKt.c(emptyModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        val setMeasurePolicy = ComposeUiNode.Companion.g
                        Updater.b(`$composer`, columnPolicy, setMeasurePolicy)
                        val setDensity = ComposeUiNode.Companion.e
                        Updater.b(`$composer`, density, setDensity)
                        val setLayoutDirection = ComposeUiNode.Companion.h
                        Updater.b(`$composer`, layoutDirection, setLayoutDirection)
                        val setViewConfiguration = ComposeUiNode.Companion.i
                        Updater.b(`$composer`, viewConfiguration, setViewConfiguration)
                        `$composer`.c()
                        ComposeNodeHelper.invokeContent(
                            0,
                            columnContent,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            2058660585,
                        )
                        val background = Color.d
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), background)
                        val boxPolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        val boxDensity = `$composer`.N(localDensity) as Density
                        val boxLayoutDirection = `$composer`.N(localLayoutDirection) as LayoutDirection
                        val boxViewConfiguration = `$composer`.N(localViewConfiguration) as ViewConfiguration
                        val boxContent: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        Updater.b(`$composer`, boxPolicy, setMeasurePolicy)
                        Updater.b(`$composer`, boxDensity, setDensity)
                        Updater.b(`$composer`, boxLayoutDirection, setLayoutDirection)
                        Updater.b(`$composer`, boxViewConfiguration, setViewConfiguration)
                        `$composer`.c()
                        boxContent.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
                        `$composer`.v(2058660585)
                        val strokeDensity = `$composer`.N(localDensity) as Density
                        val stroke = Stroke(strokeDensity.G1(3.0f), 0.0f, 0, 0, null, 26)
                        val painter: Painter = PainterResources_androidKt.a(R.drawable.ic_cross, `$composer`, 0)
                        // Same arguments as the pause image filter in ordinal 1.
                        val filter: BlendModeColorFilter = ColorFilter.Companion.a(5, -39546632932425728L)
                        `$composer`.v(-492369756)
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // CancelAction takes the widest set of inputs: onRetryClick, showCancel,
                        // viewModel, downloadId, onCancelClick, onErrorClick, onClose and
                        // fileName. The image chain matches ordinal 1 apart from ending in 4.0f
                        // instead of 11.0f.
                        ImageKt.a(
                            0.0f,
                            1572920,
                            56,
                            `$composer`,
                            null,
                            PaddingKt.f(
                                BackgroundKt.c(
                                    ClipKt.a(
                                        SizeKt.r(
                                            ClickableKt.b(
                                                emptyModifier,
                                                interactionSource as MutableInteractionSource,
                                                null,
                                                false,
                                                null,
                                                CancelAction(
                                                    onRetryClick,
                                                    showCancel,
                                                    viewModel,
                                                    downloadId,
                                                    onCancelClick,
                                                    onErrorClick,
                                                    onClose,
                                                    fileName,
                                                ),
                                                28,
                                            ),
                                            iconSize,
                                        ),
                                        RoundedCornerShapeKt.a,
                                    ),
                                    background,
                                ),
                                4.0f,
                            ),
                            filter,
                            painter,
                            null,
                            null,
                        )
                        // Same stroke as the other rings, passed to QueuedStrokeAction.
                        CanvasKt.a(SizeKt.r(emptyModifier, iconSize), QueuedStrokeAction(stroke), `$composer`, 0)
                        val progress =
                            ((progressState.value as IvyDownloadButtonUIState).progress / 100).toFloat()
                        val progressColor = ColorResources_androidKt.a(R.color.success, `$composer`)
                        // Same 2.0f as ordinal 3, but the modifier is not wrapped by
                        // ProgressSemanticsKt.a.
                        ProgressIndicatorKt.a(
                            progress,
                            SizeKt.r(emptyModifier, iconSize),
                            progressColor,
                            2.0f,
                            0L,
                            0,
                            `$composer`,
                            3072,
                            48,
                        )
                        b_2.D(`$composer`)
                        // A literal like "Paused", so it is not localized through resources
                        // either.
                        TextKt.b(
                            "Queued",
                            null,
                            Color.c,
                            TextUnitKt.e(10),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            `$composer`,
                            3462,
                            0,
                            131058,
                        )
                        // After the label, this branch calls K() on `$composer`, then q(), then
                        // K() three more times. That sequence differs from the b_2.D and K() that
                        // close ordinal 3, so edits to one ending cannot be copied across
                        // unchanged.
                        `$composer`.K()
                        `$composer`.q()
                        `$composer`.K()
                        `$composer`.K()
                        `$composer`.K()
                    }
                    // Retry icon
                    4 -> {
                        // Ordinal 4 is listed after 5. Because every branch tests a distinct
                        // constant, their order in the source has no effect on which one runs.
                        `$composer`.v(-1618445350)
                        // Color.d is applied to the outer box here. The retry image itself gets no
                        // background, only the clip and 4.0f.
                        val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), Color.d)
                        val measurePolicy: MeasurePolicy =
                            b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                        val density = `$composer`.N(CompositionLocalsKt.f) as Density
                        val layoutDirection = `$composer`.N(CompositionLocalsKt.l) as LayoutDirection
                        val viewConfiguration = `$composer`.N(CompositionLocalsKt.q) as ViewConfiguration
                        val nodeFactory = ComposeUiNode.Companion.b
                        val content: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                        if (`$composer`.j() !is Applier<*>) {
                            ComposablesKt.b()
                        }
                        `$composer`.B()
                        if (`$composer`.f()) {
                            `$composer`.D(nodeFactory)
                        } else {
                            `$composer`.o()
                        }
                        `$composer`.C()
                        Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.g)
                        Updater.b(`$composer`, density, ComposeUiNode.Companion.e)
                        Updater.b(`$composer`, layoutDirection, ComposeUiNode.Companion.h)
                        Updater.b(`$composer`, viewConfiguration, ComposeUiNode.Companion.i)
                        `$composer`.c()
                        ComposeNodeHelper.invokeContent(
                            0,
                            content,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            2058660585,
                        )
                        val painter: Painter = PainterResources_androidKt.a(R.drawable.ic_retry, `$composer`, 0)
                        `$composer`.v(-492369756)
                        var interactionSource = `$composer`.w()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSourceKt.a()
                            `$composer`.p(interactionSource)
                        }
                        `$composer`.K()
                        // RetryAction gets the same four inputs as ProgressAction: viewModel,
                        // downloadId, fileName and onRetryClick.
                        val clipModifier =
                            ClipKt.a(
                                SizeKt.r(
                                    ClickableKt.b(
                                        emptyModifier,
                                        interactionSource as MutableInteractionSource,
                                        null,
                                        false,
                                        null,
                                        RetryAction(viewModel, downloadId, fileName, onRetryClick),
                                        28,
                                    ),
                                    iconSize,
                                ),
                                RoundedCornerShapeKt.a,
                            )
                        val imageModifier = PaddingKt.f(clipModifier, 4.0f)
                        ImageKt.a(0.0f, 56, 120, `$composer`, null, imageModifier, null, painter, null, null)
                        b_2.D(`$composer`)
                        `$composer`.K()
                    }
                    else -> {
                        // Any ordinal outside 0 to 5 lands here. Only two composer calls run and
                        // nothing is drawn, so the button area stays empty for that state.
                        `$composer`.v(-1618444284)
                        `$composer`.K()
                    }
                }
            } else {
                // Builds the same outerSize box with Color.e as ordinal 0. The image is drawn with
                // IconKt.a, and its chain has no ClickableKt call, so taps do nothing and
                // progressState is never read.
                `$composer`.v(-1618444264)
                val boxModifier = BackgroundKt.c(SizeKt.r(emptyModifier, outerSize), Color.e)
                val measurePolicy: MeasurePolicy =
                    b_2.i(`$composer`, 733328855, boxAlignment, false, `$composer`, -1323940314)
                val density = `$composer`.N(CompositionLocalsKt.f) as Density
                val layoutDirection = `$composer`.N(CompositionLocalsKt.l) as LayoutDirection
                val viewConfiguration = `$composer`.N(CompositionLocalsKt.q) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Companion.b
                val content: ComposableLambdaImpl = LayoutKt.c(boxModifier)
                if (`$composer`.j() !is Applier<*>) {
                    ComposablesKt.b()
                }
                `$composer`.B()
                if (`$composer`.f()) {
                    `$composer`.D(nodeFactory)
                } else {
                    `$composer`.o()
                }
                `$composer`.C()
                Updater.b(`$composer`, measurePolicy, ComposeUiNode.Companion.g)
                Updater.b(`$composer`, density, ComposeUiNode.Companion.e)
                Updater.b(`$composer`, layoutDirection, ComposeUiNode.Companion.h)
                Updater.b(`$composer`, viewConfiguration, ComposeUiNode.Companion.i)
                `$composer`.c()
                ComposeNodeHelper.invokeContent(
                    0,
                    content,
                    SkippableUpdater<ComposeUiNode>(`$composer`),
                    `$composer`,
                    2058660585,
                )
                val painter: Painter = PainterResources_androidKt.a(R.drawable.ic_download, `$composer`, 0)
                // The icon's chain is SizeKt.f, Color.d and 4.0f on emptyModifier. It mirrors
                // ordinal 0's image chain without the click handler.
                IconKt.a(
                    3128,
                    0,
                    Color.c,
                    `$composer`,
                    PaddingKt.f(BackgroundKt.c(SizeKt.f(emptyModifier), Color.d), 4.0f),
                    painter,
                    null,
                )
                b_2.D(`$composer`)
            }
            // Runs after both the active and the inactive paths, but not on the early branch that
            // calls `$composer`.E().
            `$composer`.K()
        }
    }
}
