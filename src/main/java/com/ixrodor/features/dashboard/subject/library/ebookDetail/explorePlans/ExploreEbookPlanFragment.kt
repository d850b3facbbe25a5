/*
 * Shows the explore-plans screen as Compose content inside a fragment and routes its back action
 * through a presenter. On the first onCreateView the binding is inflated and a presenter is
 * created and resumed; resuming reads `signals`, which renders the Compose content and hands back
 * the signal that the back click emits on.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.explorePlans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentExploreEbookPlanBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.signal.Signal

class ExploreEbookPlanFragment : Fragment(), ExploreEbookPlanContract.View {

    private var _binding: FragmentExploreEbookPlanBinding? = null
    /**
     * Throws if read while `_binding` is null; it is set in onCreateView and never cleared here.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: ExploreEbookPlanContract.Presenter


    override fun setPresenter(presenter: ExploreEbookPlanContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once, so a recreated view reuses the same root and presenter and does not
        // connect the back signal a second time.
        if (_binding == null) {
            _binding = FragmentExploreEbookPlanBinding.inflate(inflater, container, false)
            // The presenter's constructor already calls setPresenter; onResume is called here
            // right away so the back signal is connected before the view is shown.
            presenter = ExploreEbookPlanPresenter(this).apply { onResume() }
        }
        return binding.root
    }

    override fun showError(title: String?, message: String?) {
        //show error dialog
        UserInterfaceUtil.takeIf { !it.isSecondaryDialogShowing() }?.showErrorDialog(
            context = requireContext(),
            title = title,
            message = message
        )
    }

    /**
     * Each read builds a fresh map and Signal and resets the Compose content, so only the signal
     * from the latest read is fired by the back click.
     */
    override val signals: LinkedHashMap<String, Signal<Boolean>>
        get() = LinkedHashMap<String, Signal<Boolean>>().apply {
            val back: Signal<Boolean> = Signal()
            put("back", back)
            // With no binding, the content is not set and the returned signal never fires.
            _binding?.cvEbookExplorePlan?.setContent {
                ExploreEbookPlanComponent(
                    title = requireContext().getStringForLocale(R.string.exploreOurPlans)
                ) { back.emit(true) }
            }
        }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

}
