/*
 * Shows the student's subscribed subjects in a bottom sheet where one can be picked, and hands
 * taps back to the host through the three constructor callbacks. onCreateDialog builds the close
 * button and the sheet dialog first. onCreateView then inflates the layout and creates a
 * presenter, which loads subjects and fills the view through the contract methods. Results arrive
 * later on the main thread and drive showEmptyState, showLoading and showSubjects, in that order.
 * The two binding fields are the state these callbacks share, so each view method depends on the
 * layout already being inflated.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.ButtonItemBinding
import com.ixrodor.databinding.FragmentDashboardTestYourselfSubjectsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.home.helper.TestYourselfSubjectAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.tintImageWithColor
import com.ixrodor.utils.extensions.resolveColor

/**
 * Each callback defaults to a no-op, so the sheet still works if the host wires none of them.
 */
class TestYourselfSubjectFragment(
    private val onCloseClick: () -> Unit = {},
    private val onViewCreated: (HashMap<String, Signal<Any>>) -> Unit = {},
    private val onSubjectClick: (subject: SubjectCardPojo) -> Unit = {}
) : BottomSheetDialogFragment(), TestYourselfSubjectContract.View {

    // Null until onCreateView inflates the layout, which is why the view methods reach into it
    // with safe calls.
    var binding: FragmentDashboardTestYourselfSubjectsBinding? = null
    // Set in onCreateDialog, which DialogFragment runs before onCreateView, so initialize and
    // showEmptyState can already reach the close button.
    var buttonBinding: ButtonItemBinding? = null
    private lateinit var presenter: TestYourselfSubjectContract.Presenter
    // One adapter per fragment; showSubjects swaps its items instead of creating a new adapter.
    private val adapter = TestYourselfSubjectAdapter(
        ArrayList()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardTestYourselfSubjectsBinding.inflate(
            inflater,
            container,
            false
        )
        // The presenter's constructor calls setPresenter on this view, and onResume starts the
        // subject load and runs initialize, so the default texts are set before this method
        // returns.
        presenter = TestYourselfSubjectPresenter(this)
        presenter.onResume()
        if (isIndonesiaBuild()) {
            binding?.ivBottomIcon?.tintImageWithColor(
                R.color.accent
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the host a map of click signals keyed "subscribe" and "back", which the host
        // subscribes to in order to react to those two buttons.
        onViewCreated.invoke(object : HashMap<String, Signal<Any>>() {
            init {
                put("subscribe", ViewUtil.createClickSignal(binding?.btnSubscribe))
                put("back", ViewUtil.createClickSignal(binding?.ivBottomBack))
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogContext = requireContext()
        val closeText = getStringForLocale(requireContext(), R.string.close, null)
        // Close button that runs the close callback when tapped
        buttonBinding = ButtonItemBinding.inflate(LayoutInflater.from(dialogContext)).apply {
            root.text = closeText
            root.setOnClickListener { onCloseClick() }
        }
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener receives the fragment itself and runs each time the dialog is shown.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this))
        return bottomSheetDialog
    }

    override fun showSubjects(subjects: List<SubjectCardPojo>) {
        // The !! throws if this runs before the layout is inflated.
        val recyclerView = binding?.rvTestYourself!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Copied into a new list, so later changes to the caller's list don't reach the adapter.
        adapter.items = ArrayList(subjects)
        // The signal emits the tapped item typed as Any, so it is cast back to SubjectCardPojo
        // before the host callback runs.
        adapter.clickSignal.subscribe {
            onSubjectClick(it as SubjectCardPojo)
        }
        recyclerView.adapter = adapter
    }

    override fun setPresenter(presenter: TestYourselfSubjectContract.Presenter) {
        this.presenter = presenter
    }

    override fun showEmptyState(empty: Boolean) {
        // The title is chosen this way: an empty list on an Indonesia build uses
        // noSubscriptionsIndo, an empty list elsewhere uses noSubscriptions, and any non-empty
        // list uses selectSubjectToTest. This replaces the text initialize set earlier.
        binding?.tvTestTitle?.text = stripParagraphsToSpanned(
            getStringForLocale(
                requireContext(),
                if (empty) if (isIndonesiaBuild()) R.string.noSubscriptionsIndo else R.string.noSubscriptions
                else R.string.selectSubjectToTest,
                null
            )
        )

        // An empty list swaps the close button for a labelled subscribe button and shows the
        // no-subjects image. A non-empty list only hides the image and leaves both buttons as they
        // were.
        if (empty) {
            binding?.btnSubscribe?.text = getStringForLocale(requireContext(), R.string.subscribeWithoutDot, null)
            ViewUtil.toggleView(binding?.btnSubscribe, true)
            ViewUtil.toggleView(binding?.ivNoSubjects, true)
            ViewUtil.toggleView(buttonBinding?.root, false)
        } else {
            ViewUtil.toggleView(binding?.ivNoSubjects, false)
        }
    }

    // The presenter checks this both before loading and as the listener's isActive test.
    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun onRetry() {
        // The snackbar is placed in the activity's clMain layout; if the fragment is detached,
        // activity is null and a null parent is passed.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(
                R.id.clMain
            )
        )
    }

    override fun showLoading(loading: Boolean) {
        ViewUtil.toggleView(
            binding?.layoutLinearLoading?.progressIndicator,
            false
        )
        ViewUtil.toggleView(
            binding?.tvTestTitle,
            true
        )
        ViewUtil.toggleView(
            binding?.ivMastery,
            true
        )
        ViewUtil.toggleView(
            binding?.tvMasteryInfo,
            true
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            title,
            message
        )
    }

    // Called from presenter.onResume right after the load is started, so these defaults are set
    // before any result arrives. Indonesia builds use the accent colour and all others use green.
    override fun initialize() {
        binding?.tvBottomTitle?.text = getStringForLocale(requireContext(), R.string.testYourself, null)
        binding?.tvTestTitle?.text = getStringForLocale(requireContext(), R.string.selectSubjectToTest, null)
        buttonBinding?.root?.text = getStringForLocale(requireContext(), R.string.close, null)
        binding?.tvMasteryInfo?.text = getStringForLocale(requireContext(), R.string.testHowGood, null)
        binding?.ivBottomIcon?.tintImageWithColor(if (isIndonesiaBuild()) R.color.accent else R.color.green)
        binding?.tvBottomTitle?.setTextColor(
            requireContext().resolveColor(
                if (isIndonesiaBuild()) R.color.accent else R.color.green
            )
        )
    }

    // Cancelling the sheet, for example by back press or an outside tap, hides the close button.
    override fun onCancel(dialog: DialogInterface) {
        ViewUtil.toggleView(buttonBinding?.root, false)
    }
}
