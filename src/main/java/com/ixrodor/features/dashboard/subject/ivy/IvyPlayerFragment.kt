package com.ixrodor.features.dashboard.subject.ivy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyPlayerPagerAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.IvyPlayerActivity
import com.ixrodor.ivy.databinding.FragmentIvyPlayerBinding
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * The Ivy video screen of the graphs: the video's thumbnail with a play button that opens
 * IvyPlayerActivity, and the pager of IvyPlayerPagerAdapter under it. Its tabs read the video,
 * the arguments and the signals below through parentFragment.
 *
 * Arguments: VIDEO_POJO (VideoOverviewPojo), CLASS_ID (Int), ASSIGNMENT (Boolean) and
 * STUDENT_ASSIGNMENT_DATA (read by the assignment tabs).
 */
class IvyPlayerFragment : Fragment(), IvyPlayerContract.View {

    /** Null once the views are gone: the presenter's late answers then write to no view. */
    private var _binding: FragmentIvyPlayerBinding? = null
    val binding get() = _binding!!

    private lateinit var presenter: IvyPlayerPresenter

    lateinit var video: VideoPojo
    var relatedVideos: List<VideoPojo> = emptyList()
    private var classId: Int? = null
    private var isAssignmentMode = false

    /**
     * True once an embed token came back for this video, so the player can open.
     */
    var videoReady = false
    private var embedToken: String? = null

    val retrySignal = Signal<Any>()
    val mathJaxDownloadSignal = Signal<Any>()
    val networkStatusSignal = Signal<Boolean>()
    val pageLoadSignal = Signal<Any>()
    private val resumeSignals = Signal<Boolean>()
    private val playSignals = Signal<Any>()
    private val pauseSignals = Signal<Any>()
    private val embedParams = HashMap<String, String>()
    private val clickData = HashMap<String, Signal<Any>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val overview = it.getParcelableCompat("VIDEO_POJO", VideoOverviewPojo::class.java)
            video = overview?.video ?: VideoPojo()
            relatedVideos = overview?.relatedVideos?.toList() ?: emptyList()
            classId = if (it.containsKey("CLASS_ID")) it.getInt("CLASS_ID") else null
            isAssignmentMode = it.getBoolean("ASSIGNMENT")
        } ?: run { video = VideoPojo() }
        presenter = IvyPlayerPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIvyPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playClicks = Signal<Any>()
        val backClicks = Signal<Any>()
        binding.ivIvyPlay.setOnClickListener {
            playClicks.emit(true)
            openPlayer()
        }
        binding.ivIvyBack.setOnClickListener { backClicks.emit(true) }
        clickData["playVideo"] = playClicks
        clickData["back"] = backClicks

        val adapter = IvyPlayerPagerAdapter(
            UserUtil.isTeacherProfileReady,
            isAssignmentMode,
            classId,
            childFragmentManager,
            viewLifecycleOwner.lifecycle as LifecycleRegistry
        )
        binding.vpIvyPlayer.adapter = adapter
        TabLayoutMediator(binding.tlIvyPlayer, binding.vpIvyPlayer) { tab, position ->
            tab.text = getString(tabTitle(position))
        }.attach()
    }

    private fun tabTitle(position: Int): Int =
        if (isAssignmentMode) {
            if (position == 0) R.string.reports else R.string.details
        } else when (position) {
            0 -> R.string.overview
            1 -> R.string.reports
            else -> R.string.resources
        }

    override fun onResume() {
        super.onResume()
        // The presenter subscribes to these signals on every resume, so the last resume's slots go first.
        clickData.values.forEach { it.clear() }
        presenter.onResume()
    }

    /**
     * Opens the full-screen player once the embed token is known.
     */
    private fun openPlayer() {
        val token = embedToken ?: return
        startActivity(Intent(requireContext(), IvyPlayerActivity::class.java).apply {
            putExtra("TOKEN", token)
            putExtra("VIDEO_ID", video.videoId)
            putExtra("VIDEO", video.videoTitle)
        })
    }

    override fun getClickData(): HashMap<String, Signal<Any>> = clickData

    override fun getVideoPojo(): VideoPojo = video

    /**
     * The presenter hands over the embed token here.
     */
    override fun setTitle(title: String) {
        embedToken = title
        video.videoId?.let { embedParams[it] = title }
        videoReady = title.isNotEmpty()
    }

    override fun setMuted(isMuted: Boolean) {
    }

    override fun resetPlayer() {
        _binding?.tvIvyOfflineNotice?.isVisible = false
    }

    override fun setSeekPosition(seekPosition: Int) {
    }

    override fun showOfflineNotice() {
        _binding?.tvIvyOfflineNotice?.isVisible = true
    }

    override fun setPlaying(isPlaying: Boolean) {
        _binding?.pbIvyLoading?.isVisible = isPlaying
    }

    override fun setBuffering(showLoading: Boolean) {
        _binding?.pbIvyLoading?.isVisible = showLoading
    }

    /**
     * Tabs ask for full screen; the player itself is full screen in IvyPlayerActivity.
     */
    override fun setFullscreen(isFullscreen: Boolean) {
        _binding?.tlIvyPlayer?.isVisible = !isFullscreen
    }

    override fun onPlaybackError() {
        findNavController().navigateUp()
    }

    override fun showErrorMessage(message: String) {
        UserInterfaceUtil.showToast(context, message, true)
    }

    /** The presenter hands its error message as the first argument (Dialog.Status.Error's title). */
    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showToast(context, title, true)
    }

    override fun hideLoading() {
        _binding?.pbIvyLoading?.isVisible = false
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun getResumeSignal(): Signal<Boolean> = resumeSignals

    override fun getPlaySignal(): Signal<Any> = playSignals

    override fun getPauseSignal(): Signal<Any> = pauseSignals

    override fun getEmbedParams(): HashMap<*, *> = embedParams

    /**
     * Shows the video's thumbnail under the play button.
     */
    override fun loadEmbedUrl(url: String) {
        _binding?.let { Glide.with(this).load(url).into(it.ivIvyThumbnail) }
    }

    override fun clearPlayback() {
        findNavController().navigateUp()
    }

    override fun hideControls() {
        _binding?.ivIvyPlay?.isVisible = false
    }

    override fun showControls() {
        _binding?.ivIvyPlay?.isVisible = true
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
