/*
 * A Fragment that implements the ebook dashboard View. onCreateView inflates the binding and then
 * creates and starts an EbookDashboardPresenter with this fragment. From then on the presenter
 * calls back into the contract methods here to switch loading, empty and filter states, fill the
 * spinners and the ebook list, and navigate. Most updates go through the nullable binding with
 * safe calls, so they do nothing when it is null. getClassSpinnerSignal dereferences the binding
 * with !!, so it must only run after onCreateView. The chat signal is sent false in onCreate and
 * true on each onResume.
 */
package com.ixrodor.features.teacherDashboard.resources.details.ebooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.R
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.bindSpinnerData
import com.ixrodor.components.spinnerSignal
import com.ixrodor.databinding.FragmentEbookDashboardBinding
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.extensions.getString
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibraryEBooksAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getEbookDownloadConfig
import com.ixrodor.utils.loadImage
import com.ixrodor.utils.signal.Signal

class EbookDashboardFragment : Fragment(), EbookDashboardContract.View {

    private var presenter: EbookDashboardContract.Presenter? = null
    /**
     * Null until onCreateView assigns it. Calls made before then leave the views untouched.
     */
    var binding: FragmentEbookDashboardBinding? = null

    override fun onResume() {
        super.onResume()
        // Sent on every resume. onCreate sends false once before the first resume.
        ChatConstants.chatSignal.notify(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatSignal.notify(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEbookDashboardBinding.inflate(inflater, container, false)
        // The presenter is started only after the binding is assigned, so its first calls into the
        // view find the views inflated.
        EbookDashboardPresenter(this).start()
        return binding?.root
    }

    override fun setLabels() {
        binding?.textView5?.text = context.getString(R.string.ebooks_now_available)
        binding?.textView2?.text = context.getString(R.string.eBooks)
        binding?.textView?.text = context.getString(R.string.loading)
        binding?.textView4?.text = context.getString(R.string.updating_data)
    }

    override fun setPresenter(presenter: EbookDashboardContract.Presenter) {
        this.presenter = presenter
    }

    override fun setClickListeners(): HashMap<String, Signal<*>?> {
        return object : HashMap<String, Signal<*>?>() {
            init {
                // If the binding is null, ViewUtil.clicks receives null for the back button.
                put("back", ViewUtil.clicks(binding?.imageView))
            }
        }
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun setContentVisible(visible: Boolean) {
        // Passing true hides the class spinner and shows progressBar, and passing false does the
        // opposite.
        ViewUtil.setVisible(binding?.spinnerClass, !visible)
        ViewUtil.setVisible(binding?.progressBar, visible)
    }

    override fun setLoadingState(visible: Boolean) {
        // setEmptyVisible(false) hides progressBar3, textView and nestedScrollView first. When
        // visible is false, the next lines show nestedScrollView and textView again.
        setEmptyVisible(false)
        ViewUtil.setVisible(binding?.textView4, visible)
        ViewUtil.setVisible(binding?.imageView2, visible)
        ViewUtil.setVisible(binding?.nestedScrollView, !visible)
        ViewUtil.setVisible(binding?.textView, !visible)
    }

    override fun setEmptyVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.progressBar3, visible)
        // Hides textView and nestedScrollView whatever the argument is. Only progressBar3 follows
        // visible.
        ViewUtil.setVisible(binding?.textView, false)
        ViewUtil.setVisible(binding?.nestedScrollView, false)
    }

    override fun setFilterVisible(visible: Boolean) {
        // Passing true hides the filter spinner and the cover image and shows progressBar2.
        ViewUtil.setVisible(binding?.spinner2, !visible)
        ViewUtil.setVisible(binding?.imageView3, !visible)
        ViewUtil.setVisible(binding?.progressBar2, visible)
    }

    override fun setupFilterSpinner(spinnerData: ArrayList<*>): Signal<*> {
        return bindSpinner(binding?.spinner2, spinnerData)
    }

    override fun setupClassSpinner(spinnerData: ArrayList<*>): Signal<*> {
        return bindSpinner(binding?.spinnerClass, spinnerData)
    }

    override fun getClassSpinnerSignal(): Signal<*> {
        // Binds a single "select a class" entry before returning the selection signal. The !!
        // throws if the binding is not inflated yet.
        bindSpinner(binding!!.spinnerClass, arrayListOf(context.getString(R.string.select_a_class)))
        return binding!!.spinnerClass.spinnerSignal()
    }

    fun bindSpinner(spinner: AppCompatSpinner?, spinnerData: ArrayList<*>?): Signal<*> {
        // Clears any earlier touch listener on the spinner before it is rebound.
        spinner?.setOnTouchListener(null)
        return spinner.bindSpinnerData(
            requireContext(),
            spinnerData,
            true,
        )
    }

    override fun selectFilterItem(position: Int) {
        binding?.spinner2?.setSelection(position)
    }

    override fun selectClassItem(position: Int) {
        binding?.spinnerClass?.setSelection(position)
    }

    override fun setupEbookList(list: List<EBookPojo>): Signal<*> {
        // Leaves the loading state, which shows the list container and textView.
        setLoadingState(false)
        // ids of the ebooks that are already downloaded on this device
        val adapter = LibraryEBooksAdapter(list.toMutableList(), UserUtil.isTeacher, getEbookDownloadConfig()?.filter { it.status == "DOWNLOADED" }?.map { it.id } ?: listOf())
        binding?.recyclerView?.apply {
            // Each call installs a new layout manager and a new adapter, replacing the list shown
            // before.
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // The presenter subscribes to this signal to react to taps on ebook items.
        return adapter.signal
    }

    override fun getInitialBundle(): Bundle? {
        return arguments
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkUtil.isOnline(requireContext())
    }

    override fun showCoverImage(coverImageUrl: String) {
        requireContext().loadImage(coverImageUrl, binding?.imageView3, true)
    }

    override fun showMessage(message: String) {
        // The presenter's message is inserted into the errorMessage format, and textView3 gets the
        // fixed subtitle.
        binding?.textView?.text = requireContext().getFormattedString(R.string.errorMessage, message)
        binding?.textView3?.text = context.getString(R.string.errorMegSubtitle)
    }

    override fun openEbookDetail(selected : EBookPojo) {
        findNavController().navigate(
            R.id.action_librarySelectedClassFragment_to_libraryEBooksDetailFragment,
            Bundle().apply {
                // The ebook is passed as a Serializable under the key "EBOOK" for the detail
                // screen to read.
                putSerializable("EBOOK", selected)
            })
    }

    override fun showErrorDialog() {
        UserInterfaceUtil.showAlert(requireContext(), context.getString(R.string.errorOccurred), true)
    }

    override fun showStatusError(title: String, message: String) {
        // Skips the status dialog when another dialog is already showing, so dialogs do not stack.
        if (!UserInterfaceUtil.isDialogShowing())
            UserInterfaceUtil.showStatus(requireContext(), title, message)
    }

    override fun hideDialog() {
        // The coordinator layout is looked up in the host activity and may be null if the activity
        // is gone.
        UserInterfaceUtil.hideDialog(requireContext(), activity?.findViewById<CoordinatorLayout>(R.id.coordinatordashboardClass))
    }
}
