/*
 * Handles a tap on a teacher-content row by building a screen title and a bundle from the
 * adapter's class and the row's teacher, then navigating to the teacher content folder screen.
 * Bundle keys are plain strings, so renaming one breaks any reader that looks it up by that name.
 */
package app.classroom.content

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.adapter.TeachersContentRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDAO
import com.ixrodor.nepal.R

class TeacherContentClickListener(
    private val adapter: TeachersContentRecyclerAdapter,
    private val item: TeacherContentDAO,
    private val myContent: Boolean,
    private val holder: TeachersContentRecyclerAdapter.ContentViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val myContext = adapter.context
        // Own content gets a fixed localized title with no arguments; any other teacher's content
        // has the item's name formatted into the teacherContent string.
        val contentTitle: String? = if (myContent)
            getStringForLocale(myContext, R.string.myContent, null)
        else
            getStringWithArgs(myContext, R.string.teacherContent, arrayOf(item.name))
        val bundle = Bundle()
        bundle.putInt("CLASS_ID", adapter.classId)
        bundle.putString("CLASS", adapter.className)
        bundle.putInt("TEACHER_ID", item.teacherId)
        bundle.putString("CONTENT_TITLE", contentTitle)
        bundle.putBoolean("MY_CONTENTS", myContent)
        bundle.putBoolean("IS_HIDE_NAV_BAR", true)
        bundle.putBoolean("IS_DELETE_CONTENT", true)
        // The controller is found from the row's itemView, so the row must sit inside a navigation
        // host when tapped; no navigation options or extras are passed.
        Navigation.findNavController(holder.itemView).navigate(
            R.id.action_classroomFragment_to_teacherContentFolderFragment,
            bundle,
            null,
            null
        )
    }
}
