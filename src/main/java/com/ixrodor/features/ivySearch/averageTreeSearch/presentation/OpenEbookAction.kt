/*
 * Click action for an e-book search result. It copies the result's id, name, subject and photo
 * fields into an EBookPojo, serializes it under "EBOOK", and navigates to the e-book detail
 * screen.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.EbooksItem
import com.ixrodor.nepal.R

internal class OpenEbookAction(
    private val navController: NavController,
    private val item: EbooksItem
) : () -> Unit {
    override fun invoke() {
        with(EBookPojo()) {
            // If bookId is null, toString() gives the text "null" rather than a null id; the same
            // holds for subjectId.
            this.bookId = item.bookId.toString()
            this.bookName = item.bookName
            this.subjectName = item.subjectName
            this.thumbnailUrl = item.photoURL
            this.subjectId = item.subjectId.toString()
            Bundle().apply {
                // Inside apply, this is the Bundle, so this@with is needed to name the EBookPojo
                // being sent.
                putSerializable("EBOOK", this@with)
                navController.navigate(
                    R.id.action_searchFragment_to_ebookDetailFragment,
                    this
                )
            }
        }
    }

}
