/*
 * Hosts the teacher task list as a two-tab pager with a back button. onCreateView binds the
 * layout, then creates TeacherTaskListPresenter, whose constructor registers itself and runs
 * onResume. That onResume calls back into initialize, getClickData, setupViewPager and
 * restrictTabs, and the fragment then calls onResume once more. Every one of those callbacks reads
 * the binding, so it must exist before the presenter does. onDestroy hands teardown to the
 * presenter.
 */
package com.ixrodor.features.teacherDashboard.home.taskList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentTeacherTaskListBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeacherTaskListFragment : Fragment(), TeacherTaskListContract.View {
    private lateinit var presenter: TeacherTaskListContract.Presenter
    private var binding: FragmentTeacherTaskListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede presenter creation, because the presenter's init reaches setupViewPager,
        // which dereferences binding with !!.
        setBinding(inflater.inflate(R.layout.fragment_teacher_task_list, container, false))
        presenter = TeacherTaskListPresenter(this)
        presenter.onResume()
        return binding?.root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setBinding(root: View) {
        binding = FragmentTeacherTaskListBinding.bind(root)
    }

    // region Click Listener
    override fun getClickData(): HashMap<String, Signal<Any>> = hashMapOf<String, Signal<Any>>().apply {
        // The presenter looks this signal up by the key "back", so renaming the key here silently
        // drops back navigation.
        put("back", ViewUtil.createClickSignal(binding?.ivBackTaskList))
    }
    // endregion

    // region App Strings
    override fun initialize() {
        binding?.textView3?.text = getStringForLocale(requireContext(), R.string.taskList, null)
    }
    // endregion

    // region Setup View Pager
    override fun setupViewPager() {
        // Index 0 titles the today tab and index 1 the upcoming tab; the mediator below reads this
        // array by pager position, so a third page would index past its end.
        val tabTitles = arrayOf(
            getStringForLocale(requireContext(), R.string.todayTask, null),
            getStringForLocale(requireContext(), R.string.upcomingTask, null)
        )
        val teacherTaskPagerAdapter = TeacherTaskPagerAdapter(childFragmentManager, lifecycle)
        binding?.vpTaskList?.adapter = teacherTaskPagerAdapter

        TabLayoutMediator(
            binding!!.tlTaskList, binding!!.vpTaskList
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
    }
    // endregion

    override fun restrictTabs() {
        // When sessions are disabled, swiping is switched off and the tab at index 1, the upcoming
        // tab, is selected; tab taps are not blocked here.
        if (DashboardFeatureHelper.isSessionDisabled(requireContext())){
            binding?.vpTaskList?.isUserInputEnabled = false
            binding?.tlTaskList?.getTabAt(1)?.select()
        }
    }

    override fun setPresenter(presenter: TeacherTaskListContract.Presenter) {
        this.presenter = presenter
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    companion object {
        const val defaultIndex = 0
    }
}
