/*
 * Implements the popup guide preferences screen on top of a view binding, creating
 * PopupGuidePresenter in onCreateView with this fragment as its view. The presenter reaches the
 * screen only through the contract methods. It reads the role, asks for guide maps built from
 * localized titles and stored booleans, hands a list back to setGuides, writes choices through
 * setPreference and toggles the loading state. Back and save clicks come out as named signals from
 * setClickListeners, and the presenter is torn down in onDestroyView.
 */
package com.ixrodor.features.dashboard.more.popupGuide

import com.ixrodor.features.dashboard.more.popupGuide.helper.PopupGuidePojo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentPopupGuideBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.popupGuide.helper.PopupGuideAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class PopupGuideFragment : Fragment(), PopupGuideContract.View {

    /**
     * Null until onCreateView inflates it. Most methods use ?. on it, but setGuides and
     * onCreateView use !!.
     */
    var binding: FragmentPopupGuideBinding? = null
    /**
     * Renames the generated property setter on the JVM, since it would otherwise have the same JVM
     * signature as the contract's setPresenter(Presenter).
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: PopupGuideContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it. The binding is assigned before the presenter starts, since view methods
        // such as setGuides dereference it with !!.
        binding = FragmentPopupGuideBinding.inflate(inflater, container, false)
        // The presenter is started at once through onResume on its concrete type, so whatever it
        // does on resume runs before the view is returned.
        presenter = PopupGuidePresenter(this)
        (presenter as PopupGuidePresenter).onResume()
        return binding!!.root
    }

    /**
     * Fills the title and save label with locale-aware strings, and the safe calls skip any
     * binding view that is null.
     */
    override fun initialize() {
        binding?.tvManageSubscriptionTitle?.text = requireContext().getStringForLocale(R.string.popupGuidePreferences)
        binding?.btnPopupSave?.text = requireContext().getStringForLocale(R.string.save)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Stores the choice as a boolean under a key from a guide's preferenceString list, the same
     * key the guide getters later read back with default false.
     */
    override fun setPreference(key: String, value: Boolean) {
        PreferenceUtil.putBoolean(requireContext(), key, value)
    }

    override fun showPreferenceUpdated() {
        SnackBarUtil.showSuccessSnackBar(activity?.findViewById<CoordinatorLayout>(R.id.clMain), requireContext().getStringForLocale(R.string.yourPreferenceUpdated))
    }

    /**
     * Shows the progress bar and hides the save button while isLoading is true, and does the
     * reverse when it is false.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.btnPopupSave, !isLoading)
        ViewUtil.toggleView(binding?.progressBar, isLoading)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Builds a fresh vertical LinearLayoutManager and PopupGuideAdapter on each call, so a second
     * call replaces the list, and hands back that adapter's clickSignal.
     */
    override fun setGuides(guides: ArrayList<PopupGuidePojo>): Signal<PopupGuidePojo> {
        val recyclerView = binding!!.rvPopupGuide
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        val adapter = PopupGuideAdapter(guides)
        recyclerView.adapter = adapter
        return adapter.clickSignal
    }

    override fun getRole(): String {
        return PreferenceUtil.getString(requireContext(), "ROLE")
    }

    /**
     * Builds the map in the init block of an anonymous HashMap subclass. The keys back and save
     * are the names the caller looks the signals up by.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>(){
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivPopupGuideBack))
                put("save", ViewUtil.createClickSignal(binding?.btnPopupSave))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun setPresenter(presenter: PopupGuideContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Stops the presenter before the superclass destroys the view, while the binding and the
     * context are still reachable.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Covers five teacher guides with their titles, their stored flags and the keys those flags
     * live under. Each flag is the string true or false, and false when the key is absent. All
     * three lists are index-aligned, so title i matches flag i and key i.
     */
    override fun getTeacherGuides(): LinkedHashMap<String, List<String>> {
        val teacherMap = LinkedHashMap<String, List<String>>()
        teacherMap["title"] = listOf(
            requireContext().getStringForLocale(R.string.chatRoomGuide),
            requireContext().getStringForLocale(R.string.assignmentsGuide),
            requireContext().getStringForLocale(R.string.createTestpaperGuide),
            requireContext().getStringForLocale(R.string.teachingResourcesGuide),
            requireContext().getStringForLocale(R.string.teachAndReviewPeformanceGuide)
        )
        teacherMap["enabled"] = listOf(
            PreferenceUtil.getPreferences(requireContext()).getBoolean("EnagageTextChat", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("TEACHER_ASSIGNMENT", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("TESTPAPER_TEACHER", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("PARENT_TEACHING_RESOURCE", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("TEACHER_RESOURCES", false).toString()
        )
        teacherMap["preferenceString"] = listOf(
            "EnagageTextChat",
            "TEACHER_ASSIGNMENT",
            "TESTPAPER_TEACHER",
            "PARENT_TEACHING_RESOURCE",
            "TEACHER_RESOURCES"
        )
        return teacherMap
    }

    /**
     * Uses the same titles, keys and flag lookup as getStudentGuides, and both take their flags
     * from getLearnPreferenceValues.
     */
    override fun getLearnGuides(): LinkedHashMap<String, List<String>> {
        val learnMap = LinkedHashMap<String, List<String>>()
        learnMap["title"] = listOf(
            requireContext().getStringForLocale(R.string.showLearnReviseGuide),
            requireContext().getStringForLocale(R.string.showTestHowGoodGuide),
            requireContext().getStringForLocale(R.string.mockPapersGuide),
            requireContext().getStringForLocale(R.string.assignmentsAndContentsGuide),
            requireContext().getStringForLocale(R.string.showETextBookReaderGuide)
        )
        learnMap["enabled"] = getLearnPreferenceValues()
        learnMap["preferenceString"] =
            listOf("LEARN", "TEST", "TESTPAPER_STUDENT", "ASSIGNMENTS", "KEY_EBOOK_GUIDE")
        return learnMap
    }

    override fun getStudentGuides(): LinkedHashMap<String, List<String>> {
        val studentMap = LinkedHashMap<String, List<String>>()
        studentMap["title"] = listOf(
            requireContext().getStringForLocale(R.string.showLearnReviseGuide),
            requireContext().getStringForLocale(R.string.showTestHowGoodGuide),
            requireContext().getStringForLocale(R.string.mockPapersGuide),
            requireContext().getStringForLocale(R.string.assignmentsAndContentsGuide),
            requireContext().getStringForLocale(R.string.showETextBookReaderGuide)
        )
        studentMap["enabled"] = getLearnPreferenceValues()
        studentMap["preferenceString"] =
            listOf("LEARN", "TEST", "TESTPAPER_STUDENT", "ASSIGNMENTS", "KEY_EBOOK_GUIDE")
        return studentMap
    }

    /**
     * Covers two activity guides, ACTIVITY and CLASSROOM, in the same three-list shape. For
     * example, a device that never stored CLASSROOM yields "false" as the second enabled entry.
     */
    override fun getActivityGuides(): LinkedHashMap<String, List<String>> {
        val activityMap = LinkedHashMap<String, List<String>>()
        activityMap["title"] = listOf(
            requireContext().getStringForLocale(R.string.showActivityPlatformGuide),
            requireContext().getStringForLocale(R.string.showActivityClassroomGuide)
        )
        activityMap["enabled"] = listOf(
            PreferenceUtil.getPreferences(requireContext()).getBoolean("ACTIVITY", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("CLASSROOM", false)
                .toString()
        )
        activityMap["preferenceString"] = listOf("ACTIVITY", "CLASSROOM")
        return activityMap
    }

    /**
     * Reads the five learn keys in the order of the preferenceString lists in getLearnGuides and
     * getStudentGuides, so reordering either side alone would pair titles with the wrong flags.
     */
    fun getLearnPreferenceValues(): List<String> {
        return listOf(
            PreferenceUtil.getPreferences(requireContext()).getBoolean("LEARN", false).toString(),
            PreferenceUtil.getPreferences(requireContext()).getBoolean("TEST", false).toString(),
            PreferenceUtil.getPreferences(requireContext())
                .getBoolean("TESTPAPER_STUDENT", false).toString(),
            PreferenceUtil.getPreferences(requireContext())
                .getBoolean("ASSIGNMENTS", false).toString(),
            PreferenceUtil.getPreferences(requireContext())
                .getBoolean("KEY_EBOOK_GUIDE", false).toString()
        )
    }
}
