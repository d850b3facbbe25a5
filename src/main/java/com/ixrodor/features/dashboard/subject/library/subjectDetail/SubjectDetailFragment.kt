/*
 * Hosts the subject detail screen: on first view creation it inflates the layout, builds its
 * presenter and lets it load the subject, then carries out the presenter's calls for title, tabbed
 * pager, the optional tutorial dialog and full-screen video. The binding is kept across view
 * recreation, so setup runs once per fragment instance. Click signals flow out through
 * getClickData and getClickListeners for the presenter to subscribe to.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentSubjectDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.testYourself.subjects.testYourselfTutorial.TestYourselfTutorialFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.helper.SubjectDetailPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.signal.Signal

class SubjectDetailFragment : Fragment(), SubjectDetailContract.View {

    private var presenter: SubjectDetailContract.Presenter? = null
    private var binding: FragmentSubjectDetailBinding? = null
    private var title: String? = null
    private var testYourselfFragment: TestYourselfTutorialFragment? = null
    /**
     * Setter is renamed on the JVM so it does not clash with the setSubjectCard override, which
     * has the same signature.
     */
    @set:JvmName("subjectCardValue") var subjectCard: SubjectCardPojo? = null

    override fun setPresenter(presenter: SubjectDetailContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The presenter looks the back button up under the "back" key.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivSubjectDetailBack))
            }
        }
    }

    /**
     * Null until showTestYourselfTutorial has created the dialog.
     */
    override fun getClickListeners(): Map<String, Signal<*>>? {
        return testYourselfFragment?.run {
            onClickListeners()
        }
    }

    override fun showTitle(isDefault: Boolean?, title: String?) {
        // A title passed with isDefault true is stored and then wins over later titles while
        // non-empty; e.g. after showTitle(true, "Maths"), showTitle(false, "Art") still shows
        // Maths.
        if (isDefault == true) this.title = title
        binding?.tvSubjectDetailTitle?.text = if (isEmpty(this.title)) title else this.title
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun getArgs(): Bundle? {
        return arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Skipping when a binding exists keeps the same view and presenter when the fragment's
        // view is recreated.
        if (binding == null) {
            binding = FragmentSubjectDetailBinding.bind(
                inflater.inflate(
                    R.layout.fragment_subject_detail,
                    container,
                    false
                )
            )
            setPresenter(SubjectDetailPresenter(this))
            // Called before loadSubject, so the pager and back click are wired before the card is
            // resolved.
            presenter!!.onResume()
            presenter?.loadSubject(subjectCard)

        }
        return binding!!.root
    }
    override fun setupViewPager() {

        val titles =
            arrayOf(requireContext().getStringForLocale(R.string.interactiveVideos), requireContext().getStringForLocale(R.string.diagnosticReports))

        binding?.vpSubjectDetail?.adapter =
            SubjectDetailPagerAdapter(childFragmentManager, lifecycle)
        binding?.vpSubjectDetail?.isSaveEnabled = false
        // Tab labels are indexed by position, so the adapter must not have more pages than titles.
        TabLayoutMediator(
            binding!!.tlSubjectDetail,
            binding!!.vpSubjectDetail,
            { tab, position -> tab.text = titles[position] }
        ).attach()

    }

    override fun closeTestYourself() {
        testYourselfFragment?.closeGracefully()
    }

    override fun showTestYourselfTutorial(): Signal<Boolean>? {
        testYourselfFragment = TestYourselfTutorialFragment()
        testYourselfFragment!!.show(childFragmentManager, "DIALOG")
        return testYourselfFragment?.showSignal
    }

    override fun showFullScreenVideo(url: String) {
        FullScreenDialog(url).show(childFragmentManager, "DIALOG")
    }

    override fun setSubjectCard(subjectCard: SubjectCardPojo?) {
        this.subjectCard = subjectCard
    }
}
