/*
 * Wraps a full refresh of the given adapter in a Runnable to run later.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper

class NotifyAdapterRunnable (
    private val adapter: IvyDownloadAdapter
): Runnable {

    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
