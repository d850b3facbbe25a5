/*
 * Shows a screen of testpaper sections followed by a control for adding a new one, built with
 * Compose inside a fragment. onCreate copies two optional string arguments into fields.
 * onCreateView then hosts the layout in a ComposeView built from the fragment's context. A fixed
 * list of three strings only decides how many sections are drawn.
 */
package com.ixrodor.features.dashboard.more.tespaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.ixrodor.components.AddNewTestpaperSection
import com.ixrodor.components.MstTestpaperSection

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NewTestpaperFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Draws one MstTestpaperSection per list entry; only the list's size is used, and the strings
     * are never passed on.
     */
    @Composable
    fun TestpaperSectionLazyColumn(list: List<String>) {
        LazyColumn() {
            items(list.size) { index ->
                MstTestpaperSection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle both fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when the fragment has no context.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    // Gives ["1", "2", "3"], so three sections are drawn; the list is rebuilt on
                    // every recomposition.
                    val list = (1..3).map { it.toString() }

                    // Stacks the sections from the top, centred horizontally, with the 48dp add
                    // control below them.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {

                            TestpaperSectionLazyColumn(list)
                            AddNewTestpaperSection(modifier = Modifier.size(48.dp))
                        }
                    )

                }
            }
        }
    }
}
