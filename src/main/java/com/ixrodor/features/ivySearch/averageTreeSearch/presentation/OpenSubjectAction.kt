/*
 * Click action for a subject search result. It builds a SubjectPojo from the result, wraps it in a
 * SubjectCardPojo with both numeric values at 0.0, and navigates to subject detail. The card is
 * passed as the single subject and as a one-element list, with "DIALOG" set to false.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.SubjectsItem
import com.ixrodor.nepal.R

internal class OpenSubjectAction(
    private val navController: NavController,
    private val item: SubjectsItem
) : () -> Unit {
    override fun invoke() {
        // let returns the SubjectCardPojo, so data is the card and not the SubjectPojo.
        val data = SubjectPojo().let {
            it.subjectId = item.subjectId?.toInt()
            it.name = item.subjectName
            // name and subjectName both take the result's subjectName.
            it.subjectName = item.subjectName
            it.photoUrl = item.photoURL
            SubjectCardPojo(
                it,
                0.0,
                0.0
            )
        }
        Bundle().apply {
            putSerializable("SUBJECT", data)
            // The "SUBJECTS" list holds only this one card.
            putSerializable("SUBJECTS", arrayListOf(data))
            putBoolean("DIALOG", false)
        }.let {
            navController.navigate(
                R.id.action_searchFragment_to_subjectDetailFragment,
                it
            )
        }
    }

}
