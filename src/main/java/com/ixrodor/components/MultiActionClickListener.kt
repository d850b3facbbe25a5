/*
 * Routes clicks from several unrelated screens through one listener. The caller fills four untyped
 * slots, and onClick casts them back according to actionType. The typed constructor fixes
 * actionType to 0 for a subject sync. The general constructor lets callers choose 1 for a test
 * paper section toggle, 2 for a video pick, or any other value for an ebook chapter pick. Each
 * branch casts the slots to fixed types, so a caller that stores the objects in another order gets
 * a ClassCastException only when the view is clicked.
 */
package com.ixrodor.components

import android.graphics.Typeface
import android.view.View
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter.TestpaperSectionAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSectionDAO
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter.SelectEbookChapterAdapter
import com.ixrodor.utils.ViewUtil
import kotlin.jvm.internal.Ref

// One click listener shared by several screens; actionType selects which of the four actions runs
class MultiActionClickListener : View.OnClickListener {

    /**
     * First slot; its type depends on actionType, as do the types of the other three slots.
     */
    @JvmField
    val pojoHolder: Any?
    @JvmField
    val actionType: Int
    @JvmField
    val pojoHolder2: Any?
    @JvmField
    val pojoHolder3: Any?
    @JvmField
    val pojoHolder4: Any?

    constructor(
        syncSubjectsComponent: SyncSubjectsComponent,
        onSuccess: () -> Unit,
        onError: (Any?) -> Unit,
        onUpdateClicked: () -> Unit
    ) {
        // Note the slot order that branch 0 reads back: the error callback goes in the fourth slot
        // and the update callback in the third.
        actionType = 0
        this.pojoHolder = syncSubjectsComponent
        this.pojoHolder2 = onSuccess
        this.pojoHolder4 = onError
        this.pojoHolder3 = onUpdateClicked
    }

    constructor(
        pojoHolder: Any?,
        pojoHolder2: Any?,
        pojoHolder3: Any?,
        pojoHolder4: Any?,
        actionType: Int
    ) {
        this.actionType = actionType
        this.pojoHolder = pojoHolder
        this.pojoHolder2 = pojoHolder2
        this.pojoHolder3 = pojoHolder3
        this.pojoHolder4 = pojoHolder4
    }

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val component = pojoHolder as SyncSubjectsComponent
                val onSuccess = pojoHolder2 as (() -> Unit)
                val onError = pojoHolder4 as ((Any?) -> Unit)
                val onUpdateClicked = pojoHolder3 as (() -> Unit)

                // onUpdateClicked is called right after postSubjectSync returns, from this
                // listener rather than from either result callback.
                component.postSubjectSync(onSuccess, onError)
                onUpdateClicked()
            }
            1 -> {
                val pojo = pojoHolder as TestpaperSectionDAO
                val adapter = pojoHolder2 as TestpaperSectionAdapter
                val viewHolder = pojoHolder3 as TestpaperSectionAdapter.ItemViewHolder
                // The label is held in a Ref, so its element is read at click time and gives the
                // latest value the caller stored in it.
                val label = pojoHolder4 as Ref.ObjectRef<String>

                // The stored state is flipped before animating, so the animation receives the new
                // state; for example, a section that was true becomes false and is animated with
                // false.
                pojo.visibility = !pojo.visibility
                TestpaperSectionAdapter.animateSectionVisibility(
                    viewHolder.sectionFormContent,
                    viewHolder.sectionForm,
                    viewHolder.minimizeIcon,
                    viewHolder.sectionTitleText,
                    viewHolder.topBar,
                    label.element,
                    pojo.visibility
                )
            }
            2 -> {
                val pojo = pojoHolder as VideoPojo
                val role = pojoHolder2 as String
                val adapter = pojoHolder3 as IvyVideoAdapter
                val viewHolder = pojoHolder4 as IvyVideoAdapter.IvyVideoViewHolder

                // A non-teacher can pick a video only when isActive is exactly true, and a null
                // isActive counts as inactive. The role string "Teacher" bypasses the check.
                if (pojo.isActive == true || role == "Teacher") {
                    if (adapter.isSelectionMode) {
                        // In selection mode every tracked check icon is hidden before this row's
                        // icon is shown, so among the tracked icons only this row's stays visible.
                        adapter.checkIcons.forEach {
                            ViewUtil.toggleView(it, false)
                        }
                        ViewUtil.toggleView(viewHolder.checkIcon, true)
                    }
                    adapter.videoSignal.emit(pojo)
                }
            }
            else -> {
                // Reached for any actionType other than 0, 1 or 2; here the view holder comes
                // first and the chapter last.
                val viewHolder = pojoHolder as SelectEbookChapterAdapter.SelectEbookChapterViewHolder
                val typeface = pojoHolder2 as Typeface?
                val adapter = pojoHolder3 as SelectEbookChapterAdapter
                val chapter = pojoHolder4 as EbookOfflineChapterDetailPojo

                // The clicked name turns bold before the previously selected one is reset to
                // normal, and the clicked view then becomes the new selection.
                viewHolder.nameView.setTypeface(typeface, Typeface.BOLD)
                adapter.selectedNameView?.setTypeface(typeface, Typeface.NORMAL)
                adapter.selectedNameView = viewHolder.nameView
                // With no onChapterClick set, the selection still changes but nothing is notified.
                adapter.onChapterClick?.invoke(chapter)
            }
        }
    }
}
