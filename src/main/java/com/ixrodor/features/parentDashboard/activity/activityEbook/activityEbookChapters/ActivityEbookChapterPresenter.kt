/*
 * Drives the ebook chapter screen from the arguments its view was opened with: the ebook and its
 * chapters, a parent's child detail or a teacher's student detail, and the child's class. onResume
 * wires the back and search signals, fills the header and title, and shows the full chapter list;
 * each search event filters that list again. Tapping a chapter stamps the class id on it and
 * routes to the child or student reports, depending on which detail is present.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters

import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmptyObject
import com.ixrodor.utils.isEmptyString
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job
import java.util.Locale

class ActivityEbookChapterPresenter(
    private val view: ActivityEbookChapterContract.View
) : ActivityEbookChapterContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * All argument fields are read once at construction, so the view's arguments must be set
     * before the presenter is created.
     */
    private val ebookPojo = view.getChapterArguments()?.getSerializableCompat("EBOOK", ActivityEbookPojo::class.java)
    private val childDetail = view.getChapterArguments()?.getSerializableCompat("CHILD_DETAIL", ChildDetailPojo::class.java)
    private val studentDetail = view.getChapterArguments()?.getParcelableCompat("STUDENT", StudentDetailPojo::class.java)
    private val childClass = view.getChapterArguments()?.getSerializableCompat("CHILD_CLASS", ChildClassPojo::class.java)
    /**
     * The unfiltered list that every search filters from, so clearing the query brings back all
     * chapters.
     */
    private val chapters = ebookPojo?.chapters

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()

        view.setClickListeners()["back"].run {
            this?.subscribe { view.navigateBack() }
        }

        view.getSearchClickListeners()?.let { searchEvents ->
            searchEvents["search"]?.let { searchSignal ->
                searchSignal.subscribe {
                    val searchValue = it.toString()
                    // Match chapter names regardless of letter case
                    val filteredChapters = if (!searchValue.isEmptyString()) {
                        // For example, the query "ch" becomes "CH" and matches a chapter named
                        // "Chapter 2" through "CHAPTER 2"; Locale.ROOT keeps the result the same
                        // whatever the device language is.
                        chapters?.filter { chapter ->
                            chapter.chapterName.toString().uppercase(Locale.ROOT).contains(
                                searchValue.uppercase(Locale.ROOT)
                            )
                        }
                    } else chapters
                    // A null chapter list becomes an empty one, which shows the not-found state.
                    setChapters(filteredChapters.orEmpty())
                }
                signals.add(searchSignal)
            }
        }

        // Without a student detail the screen was opened from the parent flow
        val isStudent = studentDetail.isEmptyObject()
        // Lite status comes only from the child detail, so it is false in the student branch
        // unless a child detail was also passed.
        val isLite = (childDetail?.isLite == true)
        if (isStudent) {
            view.setStudentInfo(
                name = childDetail?.studentName,
                nickName = childDetail?.nickname,
                photoUrl = childDetail?.photoUrl,
                isLite = isLite
            )
        } else {
            view.setStudentInfo(
                name = studentDetail?.studentName,
                nickName = studentDetail?.nickName,
                photoUrl = studentDetail?.photoUrl,
                isLite = isLite
            )
        }
        view.setTitle(ebookPojo?.bookName.toString())

        setChapters(ebookPojo?.chapters.orEmpty())
    }

    private fun setChapters(chapters: List<ActivityEbookChapterPojo>) {
        // On an empty list only the empty state is toggled; the previous adapter stays attached
        // but hidden.
        if (chapters.isEmpty()) {
            view.setEmptyState(true)
        } else {
            view.setEmptyState(false)
            view.setChapters(chapters = chapters) {
                if (studentDetail.isEmptyObject()) {
                    childDetail?.let { data ->
                        it.classId = childClass?.classId
                        view.navigateToChildReports(chapter = it, pojo = data)
                    }
                } else {
                    studentDetail?.let { data ->
                        it.classId = childClass?.classId
                        view.navigateToStudentReports(chapter = it, pojo = data)
                    }
                }
            }
        }
    }
}
