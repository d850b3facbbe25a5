/*
 * Turns a tap in the question-type list into a presenter call with that type's id.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import android.view.View
import android.widget.AdapterView
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo

class QuestionTypeItemClickListener(
    private val selfListOfQuestionTypes: List<QuestionTypesPojo>,
    private val fragment: GenerateTestpaperStep2Fragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val questionType = parent?.getItemAtPosition(position) as String
        // Assumes this list is in the same order as the adapter's items, so a position past its
        // size throws.
        val qTypeId = selfListOfQuestionTypes.get(position).id
        // A null id becomes an empty string. The call is skipped when the fragment has no
        // presenter.
        fragment.presenter?.setQuestionType(qTypeId ?: "")
    }
}
