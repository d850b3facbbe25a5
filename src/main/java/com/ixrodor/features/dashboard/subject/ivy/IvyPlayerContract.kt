/*
 * Declares the roles of an embedded video player screen: a view that reports playback, mute,
 * buffering, fullscreen and control state, exposes play, pause and resume signals, and loads an
 * embed URL; a presenter that adds only the lifecycle contract; and a model that fetches an
 * offline embed result.
 */
package com.ixrodor.features.dashboard.subject.ivy

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.signal.Signal

import java.util.HashMap

interface IvyPlayerContract {
	/**
	 * Besides its own methods, the view must also meet the error dialog, network error, click and
	 * network connection contracts.
	 */
	interface View : Dialog.Status.Error,
		Dialog.NetworkError,
		Listener.Click,
		NetworkConnection {
		fun getVideoPojo(): VideoPojo
		fun setTitle(title: String)
		fun setMuted(isMuted: Boolean)
		fun resetPlayer()
		fun setSeekPosition(seekPosition: Int)
		fun showOfflineNotice()
		fun setPlaying(isPlaying: Boolean)
		fun setBuffering(showLoading: Boolean)
		fun setFullscreen(isFullscreen: Boolean)
		fun onPlaybackError()
		fun showErrorMessage(message: String)
		fun hideLoading()
		fun onBackPressed()
		fun getResumeSignal(): Signal<Boolean>
		fun getPlaySignal(): Signal<Any>
		fun getPauseSignal(): Signal<Any>
		fun getEmbedParams(): HashMap<*, *>
		fun loadEmbedUrl(url: String)
		fun clearPlayback()
		fun hideControls()
		fun showControls()
	}

	interface Presenter : LifeCycle

	interface Model {
		/**
		 * classId and type default to null, so callers must pass only the video and device values;
		 * the result is typed Any and must be checked before use.
		 */
		suspend fun getEmbedOfflineUrl(videoId: String, classId: String? = null, type: String? = null, deviceToken: String, deviceId: String): Any
	}
}
