package com.ixrodor.features.dashboard.more.downloads.ivyDownloads

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.nepal.R

// Posted by IvyDownloadsFragment.openVideo when a downloaded video is tapped: opens it in the Ivy
// player with the video and its download flag (from the stray com/google/android/exoplayer2/audio/b_2.kt).
fun navigateToIvyPlayer(ivyDownloadsFragment: IvyDownloadsFragment, bundle: Bundle) {
    ivyDownloadsFragment.findNavController()
        .navigate(R.id.action_downloads_to_ivy_player, bundle, null, null)
}
