/*
 * Acts as the view for a teacher resources screen whose presenter, a ResourcesPresenter, is
 * created in onCreateView and drives the screen through this class's contract methods. The
 * presenter gets click, menu, refresh and list-item events as Signal objects built here, and calls
 * back to toggle sections, bind lists to RecyclerViews or navigate with the nav controller. Lists
 * and filter choices are written to and read from the ViewModel's savedState under string keys, so
 * show and get methods pair up through that shared store. onCreateView inflates the binding and
 * builds the presenter before onViewCreated calls refresh. onDestroyView clears the binding, after
 * which most view calls do nothing.
 */
package com.ixrodor.features.teacherDashboard.resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ixrodor.databinding.FragmentResourcesBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.subject.helper.filter.SubjectFilterBottomSheetDialog
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibraryEBooksAdapter
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibraryGeneralSubjectAdapter
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibrarySubjectAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.GeneralSubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.teacherDashboard.home.teachingResource.TeachingResourceFragment
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.ivy.utils.NetworkUtil as IvyNetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.ebookDownloadList
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.getUrl
import com.ixrodor.utils.isContextValid
import com.ixrodor.utils.loadImage
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ResourcesFragment : Fragment(), ResourcesContract.View {

    /**
     * Non-null only from onCreateView until onDestroyView; getSubjectSignal, setSelectedTab and
     * showMessage dereference it with !! and so must only be called while the view exists.
     */
    var binding: FragmentResourcesBinding? = null
    /**
     * Replaced by a fresh presenter in onCreateView, so a presenter passed earlier through
     * setPresenter does not survive view creation.
     */
    private var presenter: ResourcesContract.Presenter? = null
    /**
     * Holds the dialog most recently shown by getRefreshSignal; clearFilters and getSubjectMap act
     * on that instance only.
     */
    private var teachingResourceFragment: TeachingResourceFragment? = null
    /**
     * Holds the last dialog opened by showFilterDialog so resetList can dismiss it.
     */
    private var filterDialog: SubjectFilterBottomSheetDialog? = null
    /**
     * Fragment-scoped through viewModels(), so savedState outlives configuration changes and a
     * recreated view can restore the lists and filter selections.
     */
    val viewModel : ResourceViewModel by viewModels()
    /**
     * Uses the Main dispatcher so network-change callbacks reach the presenter on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Sets the localized static labels; inside binding?.apply, so calling it before inflation or
     * after destruction changes nothing.
     */
    override fun initialize() {
        binding?.apply {
            btnFilter.text = getStringForLocale(context, R.string.filters, null)
            tvInteractiveVideos.text = getStringForLocale(context, R.string.interactiveVideos, null)
            tvEbooks.text = getStringForLocale(context, R.string.eBooks, null)
            tvGeneralSubjects.text = getStringForLocale(context, R.string.others, null)
            tvResources.text = getStringForLocale(context, R.string.resources, null)
            tvMyResourcesFolder.text = getStringForLocale(context, R.string.myResources, null)
            tvSchoolResourcesFolder.text = getStringForLocale(context, R.string.schoolResources, null)
            tvGlobalResourcesFolder.text = getStringForLocale(context, R.string.globalResources, null)
            tvMyResourcesDescription.text =
                getStringForLocale(context, R.string.myResourcesDescription, null)
            tvSchoolResourcesDescription.text = getStringForLocale(
                context,
                R.string.commonResourceFolderForAllTheTeachersOfTheSchool,
                null
            )
            tvGlobalResourcesDescription.text = getStringForLocale(
                context,
                R.string.theseResourcesAreSharedWithAllSchools,
                null
            )
            layoutLibraryNoResource.btnVisitStore.text = getStringForLocale(context, R.string.visitStore, null)
            layoutLibraryNoResource.tvDescription.text = getStringForLocale(context, R.string.subscribeToStartLearning, null)
            layoutLibraryNoResource.tvTitle.text = getStringForLocale(context, R.string.noSubscriptions, null)
            layoutLibraryEmptyFilter.btnChange.text = getStringForLocale(context, R.string.changeFilters, null)
            layoutLibraryEmptyFilter.errorMessage.text = getStringForLocale(context, R.string.noResources, null)
            componentNoInternet.tvTitle.text = getStringForLocale(context, R.string.noInternetConnection, null)
            componentNoInternet.tvDescription.text = getStringForLocale(context, R.string.itSeemsNoInternet, null)
            componentNoInternet.btnViewDownloads.text = getStringForLocale(context, R.string.viewDownloads, null)
        }
    }

    /**
     * Inverted flag: passing true hides the interactive videos heading and its list, false shows
     * them.
     */
    override fun setSwipeEnabled(isSwipeEnabled: Boolean) {
        ViewUtil.setVisible(binding?.tvInteractiveVideos, !isSwipeEnabled)
        ViewUtil.setVisible(binding?.rvFragmentSubjectLibrary, !isSwipeEnabled)
    }

    /**
     * Shows or hides the e-books heading and list together.
     */
    override fun setFilterEnabled(b: Boolean) {
        ViewUtil.setVisible(binding?.tvEbooks, b)
        ViewUtil.setVisible(binding?.rvEbooks, b)
    }

    /**
     * With b true the filter button and swipe refresh are disabled and the subscribe layout
     * appears with the class-expired title. The description and store button are hidden and the
     * title is set for either value of b.
     */
    override fun setLoadingVisible(b: Boolean) {
        ViewUtil.setVisible(binding?.btnFilter, !b)
        ViewUtil.setVisible(binding?.layoutLibraryNoResource?.layoutSubscribe, b)
        ViewUtil.setVisible(binding?.layoutLibraryNoResource?.tvDescription, false)
        ViewUtil.setVisible(binding?.layoutLibraryNoResource?.btnVisitStore, false)
        binding?.layoutLibraryNoResource?.tvTitle?.text = getStringForLocale(context, R.string.classExpired, null)
        binding?.swipeRefreshLayout?.isEnabled = !b
    }

    override fun setEmptyVisible(b: Boolean) {
        ViewUtil.setVisible(binding?.layoutLibraryEmptyFilter?.layoutChangeFilters, b)
    }

    /**
     * True swaps the resources scroll view and filter button for the toolbar layout and the
     * no-internet block; false restores them.
     */
    override fun setFilterVisible(b: Boolean) {
        ViewUtil.setVisible(binding?.btnFilter, !b)
        ViewUtil.setVisible(binding?.svResources, !b)
        ViewUtil.setVisible(binding?.mstToolbar?.layoutToolbar, b)
        ViewUtil.setVisible(binding?.rlNoInternet, b)
    }

    /**
     * True hides the filter button, the resources heading and all three folder cards. False shows
     * them, apart from the school card under the condition noted below.
     */
    override fun setErrorVisible(b: Boolean) {
        ViewUtil.setVisible(binding?.btnFilter, !b)
        ViewUtil.setVisible(binding?.tvResources, !b)
        ViewUtil.setVisible(binding?.cvMyResources, !b)
        // The school folder is only offered outside the lite mode
        ViewUtil.setVisible(binding?.cvSchoolResources, !b && UserUtil.isLite == false)
        ViewUtil.setVisible(binding?.cvGlobalResources, !b)
    }

    /**
     * The e-book is passed as a Serializable under "EBOOK" for the destination to read.
     */
    override fun openEBook(eBooksPojo: EBookPojo) {
        val bundle = Bundle()
        bundle.putSerializable("EBOOK", eBooksPojo)
       findNavController().navigate(R.id.action_resources_to_eBook, bundle)
    }

    override fun clearFilters() {
        teachingResourceFragment?.closeGracefully()
    }

    /**
     * Triple order is subject, asset, level; the asset entry is the one onCreateView reads back to
     * decide initial visibility.
     */
    override fun applyFilter(label: Triple<String?, String?, String?>) {
        viewModel.savedState.save(label.third,"key_selected_filter_level")
        viewModel.savedState.save(label.first, "key_selected_filter_subject")
        viewModel.savedState.save(label.second,"key_selected_filter_asset")
    }

    /**
     * Unlike openEBook, the subject travels as a Parcelable under "SUBJECT".
     */
    override fun openSubject(subjectPojo: SubjectPojo) {
        val bundle = Bundle()
        bundle.putParcelable("SUBJECT",subjectPojo)
       findNavController().navigate(R.id.action_resourcesFragment_to_chapterFragment,bundle)
    }

    /**
     * Skipped while another secondary dialog is up, so repeated failures do not stack error
     * dialogs.
     */
    override fun showError(error: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context,
                error,
                message
            )
        }
    }

    /**
     * Registers only when a view exists; each online/offline change is relaunched on the Main
     * scope before reaching the presenter's callback.
     */
    override fun subscribeToNetworkChange(onFilterClick: (Boolean) -> Unit) {
        if (isNotEmpty(view)) {
            IvyNetworkUtil.subscribeToNetworkChange(activity) { isOnline ->
                coroutineScope.launch { onFilterClick.invoke(isOnline) }
            }
        }
    }

    /**
     * The map keys are the names the presenter looks up, so renaming a key here breaks that
     * wiring; call after inflation so the views exist.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("filter", ViewUtil.createClickSignal(binding?.btnFilter))
                put("changeFilter", ViewUtil.createClickSignal(binding?.layoutLibraryEmptyFilter?.btnChange))
                put("openStore", ViewUtil.createClickSignal(binding?.layoutLibraryNoResource?.btnVisitStore))
                put("viewDownloads",ViewUtil.createClickSignal(binding?.componentNoInternet?.btnViewDownloads))
                put("navigateToMyTeachingResources",ViewUtil.createClickSignal(binding?.cvMyResources))
                put("navigateToSchoolTeachingResources",ViewUtil.createClickSignal(binding?.cvSchoolResources))
                put("navigateToGlobalTeachingResources",ViewUtil.createClickSignal(binding?.cvGlobalResources))
            }
        }
    }

    /**
     * Both signals are returned even when there is no view, in which case no provider is added and
     * they never emit. The provider is tied to viewLifecycleOwner, so it is removed when the view
     * is destroyed.
     */
    override fun setupMenu(): HashMap<String, Signal<*>> {
        val notifications = Signal<Any>()
        val search = Signal<Any>()
        if (isNotEmpty(view)) {
            view?.let {
                activity?.addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menu.apply {
                            // Clears existing items before inflating so repeated menu creation
                            // does not duplicate entries; loadFilters then runs on every menu
                            // rebuild.
                            clear()
                            menuInflater.inflate(R.menu.home_menu, this)
                            presenter?.loadFilters()
                        }
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        // Handled ids return true to consume the event; any other id returns false
                        // from onMenuItemSelected so other handlers can take it.
                        return when (menuItem.itemId) {
                            R.id.search -> {
                                search.emit(true); true
                            }
                            R.id.notifications -> {
                                notifications.emit(
                                    true,
                                ); true
                            }
                            else -> return false
                        }
                    }
                }, viewLifecycleOwner)
            }
        }
        return hashMapOf<String, Signal<*>>("notification" to notifications, "search" to search)
    }

    /**
     * Rebuilds the e-book list with a new adapter each call and returns that adapter's signal, so
     * the presenter must resubscribe after every bind.
     */
    override fun bindFilterSignal(result: List<Any?>?): Signal<*> {
        val rvEbooks = binding?.rvEbooks
        val manager = LinearLayoutManager(context)
        // Ids of the e-books that are already downloaded
        val listOfDownloaded = ebookDownloadList()?.filter {
            it.downloadStatus == "DOWNLOADED"
        }?.mapNotNull { it.ebookId } ?: emptyList()
        rvEbooks?.layoutManager = manager
        // Every element must be a non-null EBookPojo, otherwise the cast throws; a null result
        // gives an empty adapter.
        val list = ArrayList(result?.map { it as EBookPojo } ?: listOf())
        val libraryEbookAdapter = LibraryEBooksAdapter(list,true, listOfDownloaded)
        rvEbooks?.adapter = libraryEbookAdapter
        return libraryEbookAdapter.signal
    }

    /**
     * Stored under KEY_GENERAL_SUBJECTS, the key getLevels reads; null is saved as an empty list.
     */
    override fun showFilterOptions(generalSubjectCards: List<Any?>?) {
        viewModel.savedState.save(generalSubjectCards ?: listOf<Any?>(),"KEY_GENERAL_SUBJECTS")
    }

    override fun showEBooks(eBooks: List<Any?>?) {
        viewModel.savedState.save(eBooks ?: listOf<Any?>(),"KEY_EBOOKS")
    }

    /**
     * Saved under KEY_ALL_EBOOKS, the key getSelectedItems returns.
     */
    override fun showAllEBooks(eBooks: List<Any?>?) {
        viewModel.savedState.save(eBooks ?: listOf<Any?>(),"KEY_ALL_EBOOKS")
    }

    override fun showFilters() {
        NavigationUtil.openUserNotifications(this)
    }

    /**
     * Returns what showGeneralSubjects saved, or an empty list if nothing was saved.
     */
    override fun getGeneralSubjects(): List<Any?> {
        return viewModel.savedState.get("KEY_ALL_GENERAL_SUBJECTS") as List<Any?>? ?: listOf()
    }

    /**
     * Reads the list written by showFilterOptions.
     */
    override fun getLevels(): List<Any?> {
       return viewModel.savedState.get("KEY_GENERAL_SUBJECTS") as List<Any?>? ?: listOf()
    }

    /**
     * Reads the list written by showAssets.
     */
    override fun getSubjects(): List<Any?> {
        return viewModel.savedState.get("KEY_ALL_SUBJECT_CARDS") as List<Any?>? ?: listOf()
    }

    override fun getSelectedItems(): List<Any?> {
      return viewModel.savedState.get("KEY_ALL_EBOOKS") as List<Any?>? ?: listOf()
    }

    /**
     * Only stops the pull-to-refresh spinner.
     */
    override fun showProgress() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Navigates to student search rather than changing any view state.
     */
    override fun hideProgress() {
        NavigationUtil.openStudentSearch(this)
    }

    /**
     * The string is resolved through getUrl into an image address and loaded into the toolbar
     * school logo, with the default school drawable as placeholder.
     */
    override fun showMessage(s: String) {
        val context = context
        val url = getUrl(s)
        val imageView = binding?.mstToolbar?.ivSchoolLogo
        loadUrlIntoView(context, url, imageView!!, false, R.drawable.ic_default_school, 16)
    }

    /**
     * KEY_SUBJECT_CARDS is the key onCreateView checks to decide initial visibility.
     */
    override fun showLevels(assets: List<Any?>) {
        viewModel.savedState.save(assets,"KEY_SUBJECT_CARDS")
    }

    override fun showAssets(assets: List<Any?>) {
        viewModel.savedState.save(assets,"KEY_ALL_SUBJECT_CARDS")
    }

    /**
     * Each card must be a SubjectPojo; it is wrapped in a SubjectCardPojo with the other two
     * fields null, and map is used only for its side effect of filling list.
     */
    override fun getSubjectSignal(subjectCards: List<Any>): Signal<*>? {
       val rvFragmentSubjectLibrary = binding!!.rvFragmentSubjectLibrary
       rvFragmentSubjectLibrary.layoutManager = LinearLayoutManager(context)
       val list : ArrayList<SubjectCardPojo> = arrayListOf()
       subjectCards.map { list.add(SubjectCardPojo(it as SubjectPojo, null, null)) }
       val libraryLevelsAdapter = LibrarySubjectAdapter(list)
       rvFragmentSubjectLibrary.adapter = libraryLevelsAdapter
       return libraryLevelsAdapter.itemClickSignal
    }

    /**
     * Dismisses the dialog but keeps the reference, so a later call dismisses the same instance
     * again.
     */
    override fun resetList() {
       filterDialog?.apply {
           dismiss()
       }
    }

    override fun showGeneralSubjects(generalSubjects: List<Any?>?) {
        viewModel.savedState.save(generalSubjects ?: listOf<Any?>(),"KEY_ALL_GENERAL_SUBJECTS")
    }

    /**
     * Same pattern as bindFilterSignal: a new adapter per call, elements must cast to
     * GeneralSubjectPojo, and null gives an empty list.
     */
    override fun getAssetSignal(assets: List<Any?>?): Signal<*>? {
        val rvGeneralSubjects = binding?.rvGeneralSubjects
        val manager = LinearLayoutManager(context)
        rvGeneralSubjects?.layoutManager = manager
        val generalSubjectAdapter = LibraryGeneralSubjectAdapter(assets?.map { it as GeneralSubjectPojo } ?: listOf())
        rvGeneralSubjects?.adapter = generalSubjectAdapter
        return generalSubjectAdapter.signal
    }

    /**
     * Navigates straight to the classroom destination with the subject name and class id as string
     * arguments.
     */
    override fun setFilterLabels(subjectName: String, classId: String) {
        val bundle = Bundle()
        bundle.putString("SUBJECT", subjectName)
        bundle.putString("CLASS_ID", classId)
        findNavController().navigate(R.id.classroomFragment, bundle)
    }

    override fun setBookListVisible(b: Boolean) {
        ViewUtil.setVisible(binding?.tvGeneralSubjects, b)
        ViewUtil.setVisible(binding?.rvGeneralSubjects, b)
    }

    /**
     * Shows the linear loading layout and hides the filter button while b is true.
     */
    override fun setRefreshing(b: Boolean) {
        ViewUtil.setVisible(binding?.layoutLinearLoading, b)
        ViewUtil.setVisible(binding?.btnFilter, !b)
    }

    /**
     * onCreateView overwrites this value when the view is created.
     */
    override fun setPresenter(presenter: ResourcesContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        presenter = ResourcesPresenter(this)
        // Subject cards saved by showLevels survive view recreation through the ViewModel.
        val list = viewModel.savedState.get("KEY_SUBJECT_CARDS") as List<Any?>? ?: listOf()
        // Passes true when saved subject cards or a saved asset filter are present; a missing
        // asset filter is treated as an empty string, so a fresh screen with neither passes false.
        presenter?.onVisibilityChanged(
            isNotEmpty(list) || isNotEmpty(viewModel.savedState.get("key_selected_filter_asset") as String? ?: "")
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the host activity is not an AppCompatActivity; the toolbar must become the
        // action bar before refresh so the menu provider's items appear there.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding?.mstToolbar?.toolbar)
        presenter?.refresh()
    }

    /**
     * Attaches a numbered badge to the toolbar; index 0 or an invalid context shows nothing. Each
     * call creates and attaches a new badge.
     */
    override fun setSelectedTab(index : Int ) {
        val context = context
        if (this.context.isContextValid() && index != 0) {
            val badgeDrawable =
                BadgeDrawable.create(context!!)
            badgeDrawable.isVisible = true
            badgeDrawable.setNumber(index)
            badgeDrawable.invalidateSelf()
            badgeDrawable.invalidateSelf()
            badgeDrawable.setBackgroundColor(this.context.resolveColor(R.color.primary))
            BadgeUtils.attachBadgeDrawable(
                badgeDrawable, binding!!.mstToolbar.toolbar
            )
        }
    }

    override fun showFilterDialog(
        subject: Map<String, Any>,
        level: Pair<Any?, Any?>?,
        onApply: (Pair<String, String?>) -> Unit
    ) {
        // The previous dialog reference is replaced; onApply is handed straight to the dialog to
        // call with the chosen values.
        filterDialog = SubjectFilterBottomSheetDialog(subject, level, onApply)
        filterDialog?.show(childFragmentManager,"DIALOG")
    }

    override fun setTabPosition(index: Int) {
        val bundle = Bundle().apply {
            putInt("PAGE_NUMBER", index)
        }
       // The index is passed as PAGE_NUMBER for the teaching resources destination.
       findNavController().navigate(R.id.action_resourcesFragment_to_teachingResourcesFragment, bundle)
    }

    /**
     * Each call shows a new TeachingResourceFragment dialog and returns its visibility signal; the
     * fallback Signal is never emitted from here.
     */
    override fun getRefreshSignal(): Signal<*> {
       teachingResourceFragment = TeachingResourceFragment()
       teachingResourceFragment?.show(childFragmentManager, "DIALOG")
       return teachingResourceFragment?.visibilitySignal ?: Signal<Any>()
    }

    /**
     * Copies the click listeners of the current teaching resource dialog; before getRefreshSignal
     * has run it returns an empty map.
     */
    override fun getSubjectMap(): HashMap<String, Signal<*>> {
        return HashMap(teachingResourceFragment?.onClickListeners() ?: hashMapOf())
    }

    /**
     * The snackbar anchors to the activity's clMain coordinator layout.
     */
    override fun onRetry() {
    UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    /**
     * Each call installs a new refresh listener, so only the most recently returned signal emits
     * on pull-to-refresh.
     */
    override fun getDataSignal(): Signal<*> {
        val refreshLiveData = Signal<Any>()
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            refreshLiveData.emit(true)
        }
        return refreshLiveData
    }

    override fun getFragmentArguments(): Bundle? {
        return arguments
    }

    /**
     * Reports the swipe layout's refreshing state, and null once the binding is gone.
     */
    override fun isEmptyState(): Boolean? {
        return binding?.swipeRefreshLayout?.isRefreshing
    }

    /**
     * Reads the PARENT_TEACHING_RESOURCE preference, false when unset.
     */
    override fun hasSelection(): Boolean {
        return PreferenceUtil.getPreferences(context).getBoolean("PARENT_TEACHING_RESOURCE",false)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun clearMenu() {
        binding?.mstToolbar?.toolbar?.menu?.clear()
    }

    override fun showFullScreenImage(url: String) {
        FullScreenDialog(url).show(childFragmentManager, "DIALOG")
    }

    override fun onDestroyView() {
        // The binding is cleared before the presenter pauses, so view calls it makes in response
        // find no views and do nothing.
        binding = null
        presenter?.onPause()
        super.onDestroyView()
    }

    override fun onPause() {
        // The presenter also pauses in onDestroyView, so a view teardown reaches its onPause
        // twice.
        presenter?.onPause()
        super.onPause()
    }

    /**
     * Opens the downloads screen rather than acting on the keyboard.
     */
    override fun hideKeyboard() {
        NavigationUtil.openDownloads(this)
    }
}
