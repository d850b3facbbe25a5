package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.content.Context
import androidx.compose.animation.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import com.ixrodor.components.compose.MstTextKt
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.ContextCompactExtensionsKt
import com.ixrodor.mstcompose.components.MstAsyncImageKt
import com.ixrodor.mstcompose.components.MstIconKt
import com.ixrodor.nepal.R
import com.ixrodor.utils.EmptyUtilKt
import unnamed.ComposeNodeHelper

/**
 * Content lambda for one chapter result row. Every argument is captured at construction, so a
 * changed value reaches the screen only through a new instance.
 */
internal class ChaptersLazyItemViewContent(
    private val imageUrl: String?,
    private val horizontalPadding: Float,
    private val imageFlags: Int,
    private val title: String?,
    private val verticalPadding: Float,
    private val topicCount: Int?,
    private val context: Context,
    private val iconPadding: Float,
    private val videoCount: Int?,
    private val freemiumVideoCount: Int?,
    private val publishedLabel: String?,
    private val masteryLabel: String?
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the masked changed bits equal 16 and the composer allows skipping, the whole body
        // is skipped and the previous output stays on screen.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val rowModifier = BackgroundKt.c(
                SizeKt.f(companion),
                ColorResources_androidKt.a(R.color.white, composer)
            )
            val verticalAlignment = Alignment.Companion.j
            val horizontalArrangement = Arrangement.a
            val imageUrl = this.imageUrl
            val horizontalPadding = this.horizontalPadding
            val verticalPadding = this.verticalPadding
            // Outer row: chapter thumbnail followed by the details column
            val rowPolicy = b_2.h(composer, 693286680, horizontalArrangement, verticalAlignment, composer, -1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Companion.b
            val rowMaterializer = LayoutKt.d(rowModifier)
            // Layout nodes can only be emitted under a compatible applier, so composition stops
            // here rather than inserting a node into the wrong tree.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused, so its layout state carries over.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash is written on insertion or when it differs from the remembered value.
            // Otherwise unchanged rows would rewrite it on every pass.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeNodeHelper.invokeMaterializer(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)
            // Null, empty or whitespace-only URLs show the bundled placeholder, so no image load
            // is attempted for them.
            val showPlaceholder = imageUrl.isNullOrBlank()
            val contentScale = ContentScale.Companion.b
            if (showPlaceholder) {
                // Each branch opens a group under its own key. Switching between placeholder and
                // remote image then replaces that slot instead of reusing mismatched state.
                composer.startReplaceableGroup(209371653)
                val painter = PainterResources_androidKt.painterResource(R.drawable.no_image, composer, 0)
                MstIconKt.PainterImageView(
                    0.0f, 24640, 108, composer, null,
                    PaddingKt.j(SizeKt.r(companion, 36f), horizontalPadding, 0f, 0f, 0f, 14),
                    null, painter, contentScale, null
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(209371977)
                // Shifting imageFlags left by 3 and masking with 0x70 moves it into bits 4 to 6 of
                // the callee's changed mask. For example, 2 becomes 16.
                MstAsyncImageKt.asyncImageView(
                    PaddingKt.j(SizeKt.r(companion, 36f), horizontalPadding, 0f, 0f, 0f, 14), imageUrl,
                    null, null, null, null, null, contentScale, 0f, null, 0, composer,
                    (imageFlags shl 3 and 0x70) or 0xc00000, 0, 1916
                )
                composer.endReplaceableGroup()
            }
            // Details column: title, counts row and labels row
            val columnModifier = PaddingKt.f(SizeKt.f(companion), horizontalPadding)
            val horizontalAlignment = Alignment.Companion.l
            val verticalArrangement = Arrangement.e
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterializer = LayoutKt.d(columnModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (b_2.B(composer, columnPolicy, setMeasurePolicy, composer, columnLocalMap, setLocalMap) ||
                composer.rememberedValue() != columnKeyHash
            ) {
                ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeNodeHelper.invokeMaterializer(0, columnMaterializer, SkippableUpdater(composer), composer, 2058660585)
            val title = this.title
            // A null title still emits an empty text. The title slot stays in place and the counts
            // row does not move up.
            val titleText = title ?: ""
            val titleType = TextType.BASE_TEXT_SEMI_BOLD
            MstTextKt.MstText(
                PaddingKt.h(SizeKt.h(companion), 0f, verticalPadding, 1), titleText, 0, 0, 1, 0, titleType,
                null, 2, null, composer, 102260736, 684
            )
            // Counts row: topics, videos and freemium videos
            val countsModifier = SizeKt.h(companion)
            val countsPolicy = b_2.h(composer, 693286680, horizontalArrangement, verticalAlignment, composer, -1323940314)
            val countsKeyHash = composer.compoundKeyHash
            val countsLocalMap = composer.currentCompositionLocalMap
            val countsMaterializer = LayoutKt.d(countsModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (b_2.B(composer, countsPolicy, setMeasurePolicy, composer, countsLocalMap, setLocalMap) ||
                composer.rememberedValue() != countsKeyHash
            ) {
                ComposeNodeHelper.setCompositeKeyHash(countsKeyHash, composer, countsKeyHash, setKeyHash)
            }
            b_2.u(0, countsMaterializer, SkippableUpdater(composer), composer, 2058660585, 1042507670)
            val topicCount = this.topicCount
            val hasTopics = EmptyUtilKt.isNotNullOrEmpty(topicCount)
            val countType = TextType.SMALL_TEXT_REGULAR
            val context = this.context
            // The topics text is formatted with topicCount as its only argument. Without it, the
            // format string would have nothing to fill in.
            if (hasTopics) {
                MstTextKt.MstText(
                    null,
                    ContextCompactExtensionsKt.getStringWithArgs(context, R.string.xTopics, arrayOf<Any?>(topicCount)),
                    R.color.grayLightest, 0, 0, 0, countType, null, 0, null, composer, 1572864, 953
                )
            }
            composer.endReplaceableGroup()
            // This segment is tested against topicCount, the same value that gates the topics
            // text, so both appear or disappear together.
            composer.startReplaceableGroup(1042508015)
            val showVideos = EmptyUtilKt.isNotNullOrEmpty(topicCount)
            val iconPadding = this.iconPadding
            if (showVideos) {
                // The dot separates this count from the text before it. It uses the same tint as
                // the count text so the row reads as one line.
                val dot = PainterResources_androidKt.painterResource(R.drawable.ic_dot, composer, 0)
                MstIconKt.MstPainterIconView(
                    64, 4, ColorResources_androidKt.a(R.color.grayLightest, composer), composer,
                    PaddingKt.f(SizeKt.r(companion, verticalPadding), iconPadding), dot, null
                )
                MstTextKt.MstText(
                    null,
                    ContextCompactExtensionsKt.getStringWithArgs(context, R.string.xVideos, arrayOf<Any?>(videoCount)),
                    R.color.grayLightest, 0, 0, 0, countType, null, 0, null, composer, 1572864, 953
                )
            }
            composer.endReplaceableGroup()
            // The freemium segment uses the same topicCount test and separator as the video
            // segment. It always follows the video text when shown.
            composer.startReplaceableGroup(987664530)
            if (EmptyUtilKt.isNotNullOrEmpty(topicCount)) {
                val dot = PainterResources_androidKt.painterResource(R.drawable.ic_dot, composer, 0)
                MstIconKt.MstPainterIconView(
                    64, 4, ColorResources_androidKt.a(R.color.grayLightest, composer), composer,
                    PaddingKt.f(SizeKt.r(companion, verticalPadding), iconPadding), dot, null
                )
                MstTextKt.MstText(
                    null,
                    ContextCompactExtensionsKt.getStringWithArgs(
                        context, R.string.xFreemiumVideos, arrayOf<Any?>(freemiumVideoCount)
                    ),
                    R.color.grayLightest, 0, 0, 0, countType, null, 0, null, composer, 1572864, 953
                )
            }
            composer.endReplaceableGroup()
            // Each end call must mirror an earlier start in reverse order. One missing or extra
            // end shifts the slot table for every sibling composed after it.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Labels row: published and mastery tags
            val labelsModifier = PaddingKt.j(SizeKt.h(companion), 0f, verticalPadding, 0f, 0f, 13)
            val labelsPolicy = b_2.h(composer, 693286680, horizontalArrangement, verticalAlignment, composer, -1323940314)
            val labelsKeyHash = composer.compoundKeyHash
            val labelsLocalMap = composer.currentCompositionLocalMap
            val labelsMaterializer = LayoutKt.d(labelsModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (b_2.B(composer, labelsPolicy, setMeasurePolicy, composer, labelsLocalMap, setLocalMap) ||
                composer.rememberedValue() != labelsKeyHash
            ) {
                ComposeNodeHelper.setCompositeKeyHash(labelsKeyHash, composer, labelsKeyHash, setKeyHash)
            }
            b_2.u(0, labelsMaterializer, SkippableUpdater(composer), composer, 2058660585, 1042509892)
            val publishedLabel = this.publishedLabel
            // The published and mastery tags are independent. A row may show either, both or
            // neither.
            if (EmptyUtilKt.isNotNullOrEmpty(publishedLabel)) {
                val publishedText = publishedLabel ?: ""
                // The resource colour is a packed Long. toULong keeps the bits unchanged, so the
                // Color built from it matches the resource exactly.
                val publishedColor: Long = ColorResources_androidKt.a(R.color.green, composer)
                SearchFragmentKt.textIconView(
                    null, R.drawable.ic_published, publishedText, Color(publishedColor.toULong()), composer, 0, 1
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(987666016)
            val masteryLabel = this.masteryLabel
            if (EmptyUtilKt.isNotNullOrEmpty(masteryLabel)) {
                val masteryText = masteryLabel ?: ""
                val masteryColor: Long = ColorResources_androidKt.a(R.color.primary, composer)
                SearchFragmentKt.textIconView(
                    null, R.drawable.ic_mastery, masteryText, Color(masteryColor.toULong()), composer, 0, 1
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // These calls close the labels row, then the details column, then the outer row. The
            // order matches the starts above in reverse.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
