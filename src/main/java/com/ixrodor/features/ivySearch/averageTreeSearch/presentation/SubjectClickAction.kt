/*
 * Handles a tap on a subject search result, choosing the destination from
 * UserUtil.isStudentProfileReady after calling saveSearchSuggestion. When that flag is true, the
 * tapped subject and every result are wrapped as SubjectCardPojo values with both numbers set to
 * 0.0 and sent to the subject detail screen. Otherwise a bare SubjectPojo goes to the chapter
 * screen.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.SubjectsItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil

class SubjectClickAction(
    private val model: SearchViewModel,
    private val query: String,
    private val subjects: List<SubjectsItem>,
    private val controller: NavController,
    private val item: SubjectsItem
) : () -> Unit {
    override fun invoke() {
        model.saveSearchSuggestion(query)
        val bundle = Bundle()
        // The if expression yields the navigation action id. Each branch therefore both fills the
        // shared bundle and picks where navigate goes.
        val destination = if (UserUtil.isStudentProfileReady) {
            val subject = SubjectPojo().apply {
                subjectId = item.subjectId?.toInt()
                name = item.subjectName
                subjectName = item.subjectName
                photoUrl = item.photoURL
                subjectId = item.subjectId?.toInt()
            }
            bundle.putSerializable("SUBJECT", SubjectCardPojo(subject, 0.0, 0.0))
            // Every entry in subjects is mapped, including the tapped one, so "SUBJECTS" carries
            // the whole result list next to the selected "SUBJECT".
            val subjectList = subjects.map {
                SubjectCardPojo(
                    SubjectPojo().apply {
                        subjectId = it.subjectId?.toInt()
                        name = it.subjectName
                        subjectName = it.subjectName
                        photoUrl = it.photoURL
                    },
                    0.0,
                    0.0,
                )
            }
            // The list is copied into an ArrayList before being stored with putSerializable.
            bundle.putSerializable("SUBJECTS", ArrayList(subjectList))
            bundle.putBoolean("DIALOG", false)
            R.id.action_searchFragment_to_subjectDetailFragment
        } else {
            val subject = SubjectPojo().apply {
                subjectId = item.subjectId?.toInt()
                subjectName = item.subjectName
                subjectName = item.subjectName
                photoUrl = item.photoURL
            }
            // In this branch "SUBJECT" holds a Parcelable SubjectPojo, not the Serializable
            // SubjectCardPojo of the other branch. No "SUBJECTS" or "DIALOG" entries are added.
            bundle.putParcelable("SUBJECT", subject)
            R.id.action_searchFragment_to_chapterFragment
        }
        controller.navigate(destination, bundle, null, null)
    }
}
