/*
 * Shows the teacher announcement screen: localized headings, a button for new announcements, and a
 * two-tab pager. onCreateView builds the view and also creates and resumes a
 * TeacherAnnouncementPresenter, which replaces any presenter set before. When a new announcement
 * is opened, the presenter's receivers, types and groups are packed into a bundle for the next
 * destination. Clicks are exposed as named signals, and a chat signal goes out false on create and
 * true on destroy.
 */
package com.ixrodor.features.teacherDashboard.announcement

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTeacherAnnouncementBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.TeacherAnnouncementPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.TabIndicatorUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

class TeacherAnnouncementFragment : Fragment(),
    TeacherAnnouncementContract.View {

    /**
     * This is assigned in onCreateView and not cleared anywhere shown, so the null-checked calls
     * only skip work before the view exists.
     */
    private var binding: FragmentTeacherAnnouncementBinding? = null

    private var presenter: TeacherAnnouncementContract.Presenter? = null

    override fun setPresenter(presenter: TeacherAnnouncementContract.Presenter) {
        this.presenter = presenter
    }

    override fun openNewAnnouncement() {
        val bundle = Bundle()
        // The cast to List<Parcelable> is unchecked, so every receiver must really be Parcelable.
        // A null presenter or a null list puts null under the key.
        bundle.putParcelableArrayList("RECEIVER", presenter?.receivers?.let { ArrayList(it as List<Parcelable>) })
        // ArrayList is Serializable, but its elements must also be serializable for the bundle to
        // be saved.
        bundle.putSerializable("ANNOUNCEMENT_TYPE", presenter?.announcementTypes?.let { ArrayList(it) })
        bundle.putSerializable("GROUP", presenter?.groups?.let { ArrayList(it) })
        findNavController()
            .navigate(
                R.id.action_teacherAnnouncementFragment_to_teacherAnnouncementNew,
                bundle,
                null,
                null
            )
    }

    override fun getClickData(): HashMap<String, Signal<Any>?> {
        // This anonymous HashMap subclass fills itself in its init block. The keys back and
        // newAnnouncement name the two click sources.
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBackButton)
                )
                put(
                    "newAnnouncement",
                    ViewUtil.createClickSignal(binding?.btnNew)
                )
            }
        }
    }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(requireContext())

    override fun initialize() {
        // tvAssignmentHead and tvMain both get the same main heading string.
        binding?.tvAssignmentHead?.text = getStringForLocale(
            requireContext(),
            R.string.announcementMainHeading,
            null
        )
        binding?.tvMain?.text = getStringForLocale(
            requireContext(),
            R.string.announcementMainHeading,
            null
        )
        binding?.tvBody?.text = getStringForLocale(
            requireContext(),
            R.string.announcementMainDescription,
            null
        )
        binding?.btnNew?.text = getStringForLocale(
            requireContext(),
            R.string.announcementNew,
            null
        )
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(title: String?, message: String?) {
        // The error dialog is skipped while a secondary dialog is showing, so errors do not pile
        // up on top of it.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                requireContext(),
                title,
                message
            )
        }
    }

    override fun goBack() {
        // Pops back to moreFragment and keeps it. If moreFragment is not on the back stack,
        // nothing is popped.
        findNavController()
            .popBackStack(
                R.id.moreFragment,
                false
            )
    }

    companion object {
        const val defaultTab = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = FragmentTeacherAnnouncementBinding.inflate(
            inflater,
            group,
            false
        )

        // Created and resumed as soon as the view is built, replacing any presenter passed to
        // setPresenter. The previous one is destroyed here, and the last one in onDestroy.
        presenter?.onDestroy()
        presenter = TeacherAnnouncementPresenter(this).also { it.onResume() }
        // Tab titles by position: 0 is the ongoing tab and 1 is history. The mediator reads
        // tabIndex[position], so the adapter must report at most two pages.
        val tabIndex = arrayOf(
            getStringForLocale(
                requireContext(),
                R.string.ongoingWithDas,
                null
            ),
            getStringForLocale(
                requireContext(),
                R.string.history,
                null
            )
        )
        binding?.announcementViewPager2?.adapter = TeacherAnnouncementPagerAdapter(this)
        // attach throws if the pager has no adapter, so the adapter must be set before this call,
        // as it is above.
        TabLayoutMediator(
            binding!!.announcementTabLayout,
            binding!!.announcementViewPager2
        ) { tab, position ->
            tab.text = tabIndex[position]
        }.attach()
        TabIndicatorUtil.setTabMargins(binding!!.announcementTabLayout)
        // binding was just assigned, so the non-null assertions here hold.
        return binding!!.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // signalB receives false when this screen is created and true when it is torn down in onDestroy.
        // The two emits must stay paired.
        ChatConstants.signalB.emit(false)
    }

    override fun onDestroy() {
        // Emitted before the presenter is destroyed and before super.onDestroy() runs.
        ChatConstants.signalB.emit(true)
        // Destroys whichever presenter onCreateView created last.
        presenter?.onDestroy()
        super.onDestroy()
    }
}
