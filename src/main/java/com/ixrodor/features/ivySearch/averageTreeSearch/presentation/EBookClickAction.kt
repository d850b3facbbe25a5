/*
 * Handles a tap on an e-book search result. It calls saveSearchSuggestion with the query, copies
 * the item's fields into an EBookPojo, and navigates to the e-book detail screen with the pojo
 * serialized under "EBOOK".
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.EbooksItem
import com.ixrodor.nepal.R

class EBookClickAction(
    private val model: SearchViewModel,
    private val query: String,
    private val controller: NavController,
    private val item: EbooksItem,
) : () -> Unit {
    override fun invoke() {
        model.saveSearchSuggestion(query)
        val pojo = EBookPojo().apply {
            // The string templates turn the ids into text. A null bookId or subjectId becomes the
            // literal text "null" rather than null.
            bookId = "${item.bookId}"
            bookName = item.bookName
            subjectName = item.subjectName
            thumbnailUrl = item.photoURL
            subjectId = "${item.subjectId}"
        }
        val bundle = Bundle().apply {
            putSerializable("EBOOK", pojo)
        }
        controller.navigate(R.id.action_searchFragment_to_ebookDetailFragment, bundle, null, null)
    }
}
