/*
 * Renders one lazy-list row: the entry at the index is cast to EbooksItem and shown by
 * PreviousSearchLazyItemView with its book name. No iconTint is passed, unlike the chapter row.
 * The click goes to an EBookClickAction holding the view model, query, navigation controller and
 * item.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.EbooksItem
import com.ixrodor.nepal.R

class EbooksItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An entry of any other type throws ClassCastException here.
        val item = (items[(index)] as EbooksItem)
        PreviousSearchLazyItemView(
            iconResId = R.drawable.ic_subject,
            text = item.bookName ?: "",
            onClick = EBookClickAction(
                viewModel,query,navController,item
            )
        )
    }
}
