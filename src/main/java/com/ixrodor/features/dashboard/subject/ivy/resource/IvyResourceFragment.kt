/*
 * Shows a video's additional resources as a vertical list, with separate offline, empty and loaded
 * states. onCreateView builds the presenter, whose init calls setPresenter. onResume then has this
 * fragment copy the parent's video into videoPojo and set its texts, and only after that does
 * loadResources pass on the video id. The presenter answers through showResources, showNoResource
 * or setOfflineVisible, and each of these switches which layouts are visible.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.databinding.FragmentIvyResourceBlankBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourcePojo
import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourceRecyclerAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.resolveNepalAssetUrl

class IvyResourceFragment : Fragment(), IvyResourceContract.View {
    lateinit var binding: FragmentIvyResourceBlankBinding
    private lateinit var presenter: IvyResourceContract.Presenter
    /**
     * Stays null until readParentVideo runs. If it, or its videoId, is still null, the toString in
     * onCreateView sends the text "null" as the id.
     */
    private var videoPojo: VideoPojo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentIvyResourceBlankBinding.bind(
                inflater.inflate(
                    R.layout.fragment_ivy_resource_blank,
                    container,
                    false
                )
            )
        // The presenter's init already stores itself here through setPresenter, so this assignment
        // stores the same object again.
        presenter = IvyResourcePresenter(this)
        // Must come before loadResources, because onResume is what fills videoPojo through
        // readParentVideo.
        presenter.onResume()
        presenter.loadResources(videoPojo?.videoId.toString())
        return binding.root
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun setOfflineVisible(offlineVisible: Boolean) {
        // Offline swaps the list for the offline notice. The spinner is hidden only when going
        // offline, so switching back online leaves it visible until a result arrives.
        ViewUtil.toggleView(binding.llNeedToBeOffline, offlineVisible)
        ViewUtil.toggleView(binding.rvIVYResources, !offlineVisible)
        if (offlineVisible) ViewUtil.toggleView(binding.progressBar, false)
    }

    override fun setPresenter(presenter: IvyResourceContract.Presenter) {
        this.presenter = presenter
    }

    override fun initialize() {
        // Sets the empty-state text early. showNoResource sets it again later when it is actually
        // shown.
        binding.tvNoResource.text = getStringForLocale(requireContext(), R.string.noResource, null)
    }

    override fun readParentVideo() {
        // Requires this fragment to be hosted directly by an IvyPlayerFragment. Any other parent,
        // or no parent, makes the cast throw.
        videoPojo = (parentFragment as IvyPlayerFragment).video
    }

    /**
     * Despite the name, this ends loading: it hides the spinner and shows the main scroll view.
     * Both result callbacks call it first.
     */
    private fun showLoadingState() {
        ViewUtil.toggleView(binding.progressBar, false)
        ViewUtil.toggleView(binding.svMain, true)
    }

    override fun showResources(ivyResourcePojoList: List<IvyResourcePojo>) {
        showLoadingState()
        // The presenter calls this only after hasItems has passed, so the list branch is the one
        // it reaches.
        if (hasItems(ivyResourcePojoList)) {
            ViewUtil.toggleView(binding.rvIVYResources, true)
            // A download saves the resolved resource URL under a name built from its title. A
            // preview opens the resolved resource URL as a URI through ACTION_VIEW.
            val ivyResourceRecyclerAdapter = IvyResourceRecyclerAdapter(
                ivyResourcePojoList,
                requireContext(),
                onItemClick = { ivyResourceListPojo ->
                    val fileName = getStringWithArgs(
                        requireContext(),
                        R.string.resourceFileName,
                        ivyResourceListPojo.additionalResourceTitle
                    )
                    val resourceUrl =
                        ivyResourceListPojo.additionalResourceUrl.resolveNepalAssetUrl()
                    DownloadUtil.downloadFile(requireActivity(), resourceUrl, fileName)
                },
                onIconClick = { ivyResourceListPojo ->
                    val watchVideo = Intent(Intent.ACTION_VIEW)
                    watchVideo.data =
                        Uri.parse(ivyResourceListPojo.additionalResourceUrl.resolveNepalAssetUrl())
                    startActivity(watchVideo)
                },
            )
            // Each call sets a fresh layout manager and a new adapter, replacing any list shown
            // before.
            binding.rvIVYResources.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvIVYResources.adapter = ivyResourceRecyclerAdapter
        } else ViewUtil.toggleView(binding.llNoResource, false)
    }

    /**
     * Hides the spinner, sets the localized text, shows the empty layout and hides the list.
     */
    override fun showNoResource() {
        showLoadingState()
        binding.tvNoResource.text = getStringForLocale(requireContext(), R.string.noResource, null)
        ViewUtil.toggleView(binding.llNoResource, true)
        ViewUtil.toggleView(binding.rvIVYResources, false)
    }
}
