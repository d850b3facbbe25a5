/*
 * Shows a screen of test paper cards and lets the user pick what kind of test paper to generate,
 * all built with Compose inside a fragment. The fragment returns a ComposeView whose content is a
 * modal bottom sheet layout. Its main area is a two-column grid: a "generate new" tile comes
 * first, followed by nine test paper cards. The bottom sheet state and a coroutine scope are
 * remembered once in setContent and shared by the tile's click handler. Tapping the tile launches
 * the sheet's show animation, and the sheet lists the two test paper options as cards.
 */
package com.ixrodor.features.dashboard.more.tespaper

import android.graphics.Color as AndroidColor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.ixrodor.components.MstGenerateNewTestPaper
import com.ixrodor.components.compose.MstDrawableWrapper
import com.ixrodor.nepal.R

import kotlinx.coroutines.launch

class TestpaperFragment : Fragment() {
    /**
     * Holds the text for one option card in the bottom sheet; the title goes beside the icon and
     * the description goes underneath it.
     */
    data class TestpaperSelectionPojo(
        val title: String,
        val description: String
    )

    /**
     * Draws one option card with a thin light border. The icon and title sit on the first line,
     * and the grey description sits below, with 6dp of space between them.
     */
    @Composable
    fun TestPaperSelectionCards(testpaperSelectionPojo: TestpaperSelectionPojo) {
        Card(
            modifier = Modifier.padding(vertical = 4.dp),
            border = BorderStroke(1.dp, Color(AndroidColor.parseColor("#F1F2F4")))
        ) {
            Box(
                modifier = Modifier.padding(8.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The tint is passed as a color resource id, not a Compose Color.
                    MstDrawableWrapper(
                        drawableResId = R.drawable.ic_testpaper,
                        tint = R.color.primary,
                        text = {
                            Text(text = testpaperSelectionPojo.title)
                        }
                    )
                    Text(
                        text = testpaperSelectionPojo.description,
                        color = Color(AndroidColor.parseColor("#73808C"))
                    )
                }
            }
        }
    }

    /**
     * Content of the bottom sheet: a header row with the title and a cross icon pushed to opposite
     * ends, then the list of option cards.
     */
    @Composable
    fun TestpaperSelectionBottomsheet() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MstDrawableWrapper(
                    text = {
                        Text(text = "Generate new TestPaper")
                    },
                    drawableResId = R.drawable.ic_testpaper,
                    tint = R.color.primary,
                )
                // A null contentDescription makes accessibility services skip this image.
                Image(painter = painterResource(id = R.drawable.ic_cross), contentDescription = null)
            }
            LazyColumn(
                modifier = Modifier.padding(vertical = 10.dp)
            ) {
                // The option list is rebuilt on every recomposition of this function, and its
                // order sets the order the cards appear in.
                items(
                    listOf(
                        TestpaperSelectionPojo(
                            title = "Self-grading Testpaper",
                            description = "This option allows you to generate a self-grading MCQ TestPaper which may be assigned to your class(es) as an assignment. Students' scores are automatically reported to you and the students upon completion of the MCQ TestPaper."
                        ),
                        TestpaperSelectionPojo(
                            title = "Normal Testpaper",
                            description = "This option allows you to create flexible TestPapers with different sections, such as MCQs and open-ended questions. The marking schemes for the generated TestPaper will be provided."
                        )
                    )
                ) {
                    TestPaperSelectionCards(testpaperSelectionPojo = it)
                }
            }
        }
    }

    /**
     * Returns null instead of a view when the fragment has no context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = context?.let {
        ComposeView(it).apply {
            this.setContent {
                // The sheet starts hidden. Because the state is remembered, its open or closed
                // value survives recompositions of this content.
                val sheetState =
                    rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
                // This scope is needed because show() is a suspend function and cannot be called
                // from a plain click lambda. Coroutines launched here are cancelled when this
                // content leaves the composition.
                val coroutineScope = rememberCoroutineScope()
                ModalBottomSheetLayout(
                    sheetContent = {
                        TestpaperSelectionBottomsheet()
                    },
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    content = {
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp),
                        ) {
                            // Only the size of this list is used, so the grid gets nine cards.
                            val tabTitles = (1..9).map { it.toString() }
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Being the first item, the generate tile fills the top-left cell.
                                // Card index 0 then sits to its right, which gives ten cells in
                                // five rows.
                                item {
                                    MstGenerateNewTestPaper(
                                        modifier = Modifier.clickable {
                                            // show() suspends while the sheet animates open, so it
                                            // runs in the remembered scope.
                                            coroutineScope.launch {
                                                sheetState.show()
                                            }
                                        }
                                    )
                                }
                                // The card type alternates by index. For index 0, (0+1)%2 is 1, so
                                // it is normal; for index 1, (1+1)%2 is 0, so it is self-grading.
                                // Even indexes are therefore normal and odd indexes are
                                // self-grading.
                                items(tabTitles.size) { index ->
                                    MstTestPaperCard(
                                        testpaperType = if ((index + 1) % 2 == 0) stringResource(
                                            R.string.self_grading_testpaper
                                        ) else stringResource(R.string.normal_testpaper),
                                        name = "Testpaper 1"
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
