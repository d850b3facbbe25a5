/*
 * Hosts the e-book screen as the View side of ActivityEbookContract. It inflates its binding once
 * in onCreateView, builds an ActivityEbookPresenter with itself and calls its onResume, then
 * offers rendering, navigation and click signals for that presenter to call. Subject choice goes
 * through a BottomSheetDialog that showSubjectSelector rebuilds on every call, so showBottomSheet
 * and dismissBottomSheet must come after it. Role and child id come from PreferenceUtil, and a
 * chosen e-book goes to one of two navigation actions with a Bundle.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentActivityEbookBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookAdapter
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookPojo
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.ivy.utils.isContextReady
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ActivityEbookFragment : Fragment(), ActivityEbookContract.View {

    /**
     * Stays null until onCreateView, so every view access below goes through binding?. and does
     * nothing before inflation.
     */
    private var binding: FragmentActivityEbookBinding? = null

    private lateinit var presenter: ActivityEbookContract.Presenter
    /**
     * Assigned only inside showSubjectSelector; calling showBottomSheet or dismissBottomSheet
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var bottomSheetBinding: DialogBottomsheetSubjectsBinding? = null
    private lateinit var bottomSubjectAdapter: ParentActivityClassAdapter

    override fun getInitialArguments(): Bundle? = arguments

    override fun getRole(): String = PreferenceUtil.getString(context, "ROLE")

    /**
     * Parses the stored "CHILD" preference string, so a value that is not a whole number throws
     * NumberFormatException.
     */
    override fun getChildId(): Int = PreferenceUtil.getString(context, "CHILD").toInt()

    override fun setPresenter(presenter: ActivityEbookContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The last two entries read bottomSheetBinding when this map is built, so they point at sheet
     * views only if showSubjectSelector has already inflated the sheet.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivIvyBack))
                put("openSubject", ViewUtil.createClickSignal(binding?.ivDropdownSubject))
                put("changeSubject", ViewUtil.createClickSignal(bottomSheetBinding?.continueText))
                put("closeBottomDialog", ViewUtil.createClickSignal(bottomSheetBinding?.closeButton))
            }
        }
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(context)

    override fun showError(header: String?, description: String?) {
        UserInterfaceUtil.showErrorDialog(context, header, description)
    }

    override fun initialize() {
        binding?.apply {
            tvIvyTitle.text = getStringForLocale(context, R.string.eBooks, null)
            chipLite.text = getStringForLocale(context, R.string.lite, null)
            tvEbooks.text = getStringForLocale(context, R.string.eBooks, null)
            chipSubjectSummary.text = getStringForLocale(context, R.string.summary, null)

        }
    }

    /**
     * Progress and content are opposites: show = true reveals progressBar and hides the subject
     * texts, dropdown, heading and list, and false does the reverse. The summary chip stays hidden
     * in both cases.
     */
    override fun setLoadingVisibility(show: Boolean) {
        binding?.apply {
            ViewUtil.toggleView(progressBar, show)
            ViewUtil.toggleView(tvSubjectName, !show)
            ViewUtil.toggleView(ivDropdownSubject, !show)
            ViewUtil.toggleView(tvSubjectDetail, !show)
            ViewUtil.toggleView(chipSubjectSummary, false)
            ViewUtil.toggleView(tvEbooks, !show)
            ViewUtil.toggleView(rvActivityEbooks, !show)
        }
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun showSubjectSelector(
        selectedPosition: Int,
        classes: List<ChildClassPojo>
    ): Signal<Any> {
        // Each call with a ready context makes a fresh dialog and binding, which replaces the
        // previous ones. If the context is not ready, the older binding (possibly null) is kept.
        if (isContextReady(context)) {
            bottomSheetDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            val sheetBinding = DialogBottomsheetSubjectsBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            bottomSheetBinding = sheetBinding
            bottomSheetDialog.setContentView(sheetBinding.root)
        }
        bottomSheetBinding?.apply {

            continueText.text = getStringForLocale(context, R.string.continueP, null)
            subjectText.text = getStringForLocale(context, R.string.selectSubject, null)

            subjectRecyclerView.layoutManager = LinearLayoutManager(context)
        }


        // The adapter and its signal are created even when no sheet exists, so the caller always
        // gets a signal back.
        bottomSubjectAdapter = ParentActivityClassAdapter(selectedPosition, classes)
        bottomSheetBinding?.subjectRecyclerView?.adapter = bottomSubjectAdapter
        return bottomSubjectAdapter.clickSignal

    }

    override fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    override fun showEbooks(
        ebooks: List<ActivityEbookPojo>,
        onItemClickListener: (ActivityEbookPojo) -> Unit
    ) {
        // Every call installs a new layout manager and adapter, which replaces the whole list
        // rather than updating it.
        binding?.apply {
            rvActivityEbooks.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ActivityEbookAdapter(ebooks, onItemClickListener)
            }
        }
    }

    override fun navigateToParentEbookChapters(
        ebook: ActivityEbookPojo,
        student: ChildDetailPojo?,
        childClassPojo: ChildClassPojo?
    ) {
        val bundle = Bundle()
        // Parent navigation sends the child as a Serializable under "CHILD_DETAIL". The teacher
        // path below sends a Parcelable under "STUDENT", and both share the "CHILD_CLASS" and
        // "EBOOK" keys.
        bundle.putSerializable("CHILD_DETAIL", student)
        bundle.putSerializable("CHILD_CLASS", childClassPojo)
        bundle.putSerializable("EBOOK", ebook)
        findNavController().navigate(R.id.action_parent_activity_ebook_to_ebook_chapters, bundle, null, null)
    }

    override fun navigateToTeacherEbookChapters(
        ebook: ActivityEbookPojo,
        student: StudentDetailPojo?,
        childClassPojo: ChildClassPojo?
    ) {
        val bundle = Bundle()
        bundle.putParcelable("STUDENT", student)
        bundle.putSerializable("CHILD_CLASS", childClassPojo)
        bundle.putSerializable("EBOOK", ebook)
        findNavController().navigate(R.id.action_teacher_activity_ebook_to_ebook_chapters, bundle, null, null)
    }

    override fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    override fun setSubjectInfo(subjectName: String?, subjectDetail: String?) {
        binding?.apply {
            tvSubjectName.text = subjectName
            tvSubjectDetail.text = subjectDetail
        }
    }

    override fun showEbookInfo(
        ebookName: String?,
        ebooksCount: String?,
        imageUrl: String?,
        isLite: Boolean
    ) {
        binding?.apply {
            // The ebook name and count are shown in views named tvStudentName and
            // tvStudentNickName.
            tvStudentName.text = ebookName
            tvStudentNickName.text = ebooksCount

            ViewUtil.toggleView(chipLite, isLite)
        }

        // imageUrl.toString() turns a null URL into the text "null" before it is resolved. The
        // cast of binding?.ifvStudent fails if this runs before the binding is inflated.
        loadUrlIntoView(
            context,
            resolveNepalAssetUrl(imageUrl.toString()),
            binding?.ifvStudent as ImageView,
            true,
            R.drawable.student
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding survives view recreation, so the presenter is built and started only on the
        // first call. Later calls return the same root view.
        if (binding == null) {
            binding = FragmentActivityEbookBinding.inflate(inflater, container, false)
            val activityEbookPresenter = ActivityEbookPresenter(this)
            presenter = activityEbookPresenter
            // onResume is called directly here, right after the presenter is created, and not from
            // this fragment's own onResume.
            activityEbookPresenter.onResume()
        }

        return binding!!.root
    }
}
