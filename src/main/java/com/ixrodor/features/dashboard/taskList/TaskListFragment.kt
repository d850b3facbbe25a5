/*
 * Hosts the task list screen as two titled tabs inside a view pager. onCreateView inflates the
 * binding and then builds a TaskListPresenter. That presenter registers itself and immediately
 * calls back into initialize, setClickListeners and setupTabs, so the binding must already exist.
 * A shared chat-listener flag is turned off when the view is created and back on in onResume.
 */
package com.ixrodor.features.dashboard.taskList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTaskListBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.taskList.helper.TaskListPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TaskListFragment : Fragment(), TaskListContract.View {
    /**
     * Set in onCreateView; setupTabs force-unwraps it, so calling that method before inflation
     * throws.
     */
    private var binding: FragmentTaskListBinding? = null
    private lateinit var presenter: TaskListContract.Presenter

    /**
     * The "back" key must match the key the presenter looks up, or the back icon does nothing.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>?> {
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackTaskList))
            }
        }
    }

    override fun initialize() {
        binding?.tvTitle?.text = getStringForLocale(requireContext(), R.string.taskList, null)
    }

    override fun setPresenter(presenter: TaskListContract.Presenter) {
        this.presenter = presenter
    }

    override fun setupTabs() {
        // Tab titles are looked up by position, so the pager may only have positions 0 and 1; a
        // third page would index past this array.
        val titleList = arrayOf(
            getStringForLocale(requireContext(), R.string.todayTask, null),
            getStringForLocale(requireContext(), R.string.upcomingTask, null)
        )
        val tabFragAdapter =
            TaskListPagerAdapter(
                childFragmentManager,
                lifecycle
            )
        binding?.vpTaskList?.adapter = tabFragAdapter
        TabLayoutMediator(
            binding!!.tlTaskList,
            binding!!.vpTaskList
        ) { tab, position ->
            tab.text = titleList[position]
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // Disabled here and re-enabled in onResume, so the flag is false only between view
        // creation and resume.
        ChatConstants.chatListenerEnabled.set(false)
        binding = FragmentTaskListBinding.inflate(inflater, container, false)
        // Created only for its side effects; its init stores itself via setPresenter and sets up
        // the UI. It must come after the binding assignment.
        TaskListPresenter(this)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        ChatConstants.chatListenerEnabled.set(true)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }


}
