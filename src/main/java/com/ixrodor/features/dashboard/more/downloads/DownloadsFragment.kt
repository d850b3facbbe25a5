/*
 * Runs the downloads screen. onCreateView inflates the binding, creates the presenter and calls
 * its onResume straight away, and from then on the presenter drives the screen through the
 * contract methods. Those methods fill in the item count and size text, show or hide parts of the
 * layout, open the filter dialog, set up the two-tab pager, check free storage and measure the
 * eBooks folder. Chat is hidden in onCreate and shown again in onDestroy, which also tears down
 * the presenter and cancels the coroutine scope.
 */
package com.ixrodor.features.dashboard.more.downloads

import android.content.Context
import android.os.Bundle
import android.os.StatFs
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentDownloadsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.downloads.helper.DownloadsFilterDialog
import com.ixrodor.features.dashboard.more.downloads.helper.DownloadsViewPagerAdapter
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.TabIndicatorUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getFolderSize
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import java.util.TimerTask

class DownloadsFragment : Fragment(), DownloadsContract.View {

    /**
     * Null until onCreateView inflates it, so nearly every access goes through ?. and does nothing
     * before then.
     */
    private var binding: FragmentDownloadsBinding? = null
    /**
     * The setter gets its own JVM name because this property's setter and setPresenter below would
     * otherwise have the same JVM signature.
     */
    @set:JvmName("setPresenterValue")
    var presenter: DownloadsContract.Presenter? = null
    val signal = Signal<Any>()
    private var filterDialog: DownloadsFilterDialog? = null
    /**
     * Main-thread scope for UI updates. It is cancelled in onDestroy, and updates launched after
     * that never run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun getDeleteSignal(): Signal<Any> {
        return signal
    }

    override fun setPresenter(presenter: DownloadsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The presenter looks up the returned signals by the keys "back" and "filter". The views are
     * read from binding at call time, so this only works after inflation.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBackButton)
                )
                put(
                    "filter",
                    ViewUtil.createClickSignal(binding?.ivFilter)
                )
            }
        }
    }

    /**
     * Shows a placeholder of zero items and "0 B" until setDownloadCount replaces it with real
     * figures.
     */
    override fun initialize() {
        with(binding) {
            this?.tvDownloadTitle?.text =
                getStringForLocale(context, R.string.downloads)
            this?.tvDownloadInfo?.text = getStringWithArgs(
                context,
                R.string.chapterDetailBullets,
                *arrayOf(getStringWithArgs(context, R.string.xItems, *arrayOf(0)), "0 B")
            )
            this?.layoutLowStorage?.tvErrorMessage?.text =
                getStringForLocale(context, R.string.deviceLowOnStorage)
        }
    }

    override fun showMessage(message: String) {
    }

    override fun refresh() {
        ViewUtil.toggleView(binding?.tlDownloads, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatVisibilitySignal.emit(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        // A new presenter is made each time the view is created. binding is assigned just above,
        // so view methods the presenter calls from onResume can already reach the views.
        presenter = DownloadsPresenter(this)
        presenter?.onResume()
        return binding!!.root
    }

    // Storage counts as low once free space on /data drops to the system's low-storage threshold
    override fun isSelectionMode(): Boolean {
        // Free bytes are available blocks times block size, for example 1,000,000 blocks of 4096
        // bytes is about 4.1 GB. If StatFs throws IllegalArgumentException, free space counts as
        // 0, which makes the result true.
        val availableBytes: Long = try {
            val stat = StatFs("/data")
            stat.restat("/data")
            stat.availableBlocksLong * stat.blockSizeLong
        } catch (ex: IllegalArgumentException) {
            0
        }

        // Uses 10 percent if the setting is absent.
        val percentageThreshold: Int = Settings.Secure.getInt(
            context?.contentResolver,
            "sys_storage_threshold_percentage", 10
        )
        // The total size is divided by 100 before it is multiplied by the percentage, so the
        // remainder is dropped. For example, 64 GiB at 10 percent gives about 6.4 GiB.
        val lowStorageThreshold =
            (StatFs("/data").blockCountLong * StatFs("/data").blockSizeLong) / 100 * percentageThreshold

        // The byte cap defaults to 500 MiB.
        val maxStorageThreshold: Long = Settings.Secure.getInt(
            context?.contentResolver,
            "sys_storage_threshold_max_bytes", 500 * 1024 * 1024
        ).toLong()
        // The smaller limit applies. With 6.4 GiB against 500 MiB, storage counts as low once free
        // space is 500 MiB or less.
        val threshold = minOf(lowStorageThreshold, maxStorageThreshold)

        return availableBytes.toFloat() <= threshold

    }

    override fun observeDownloads(
        courses: List<String?>,
        subjects: List<String?>
    ): Signal<Any>? {
        // Each call builds and shows a new dialog and keeps only the latest one. Its filterSignal
        // is handed back so the caller can receive the chosen filters.
        filterDialog = DownloadsFilterDialog(courses, subjects)
        filterDialog?.show(childFragmentManager, "DIALOG")
        return filterDialog?.filterSignal
    }

    override fun setDownloadCount(
        videoDownloadCount: Int,
        totalDownloadSize: String
    ) {
        // The text is set through the main scope, so the call can come from any thread. Once the
        // scope is cancelled, the update is dropped.
        scope.launch {
            binding?.tvDownloadInfo?.text = getStringWithArgs(
                context,
                R.string.chapterDetailBullets,
                *arrayOf(
                    getStringWithArgs(
                        context,
                        R.string.xItems,
                        *arrayOf(videoDownloadCount)
                    ), totalDownloadSize
                )
            )
        }
    }

    override fun showProgress() {
        filterDialog?.dismiss()
    }

    override fun hideProgress() {
        OfflineUtil.updateSignal(context)
    }

    override fun clearSelection() {
        findNavController().popBackStack()
    }

    override fun showEmptyView() {
        ViewUtil.toggleView(binding?.rlErrorContainer, true)
    }

    /**
     * The order of the titles fixes the positions: 0 is videos and 1 is eBooks. The same list
     * sizes the adapter and labels the tabs.
     */
    override fun setViewPagerAdapter(alreadySaved: Boolean) {
        val titleList = listOf(
            getStringForLocale(context, R.string.interactiveVideos),
            getStringForLocale(context, R.string.eBooks)
        )

        val downloadsPagerAdapter =
            DownloadsViewPagerAdapter(childFragmentManager, lifecycle, titleList.size)
        binding?.vpDownloads?.adapter = downloadsPagerAdapter

        TabLayoutMediator(
            binding!!.tlDownloads,
            binding!!.vpDownloads
        ) { tab, position -> tab.text = titleList[position] }.attach()
        binding?.tlDownloads?.let { TabIndicatorUtil.setTabMargins(it) }

        // Selects eBooks when alreadySaved is true and videos otherwise, and turns off swiping so
        // pages change only through the tabs. If the pager is not attached yet, this waits for
        // attach. The listener removes itself, so it runs once.
        binding?.vpDownloads?.apply {
            if (isAttachedToWindow) {
                setCurrentItem(if (alreadySaved) 1 else 0, false)
                isUserInputEnabled = false
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        removeOnAttachStateChangeListener(this)
                        binding?.vpDownloads?.setCurrentItem(if (alreadySaved) 1 else 0, false)
                        binding?.vpDownloads?.isUserInputEnabled = false
                    }

                    override fun onViewDetachedFromWindow(view: View) = Unit
                })
            }
        }
    }

    override fun getEbookSize(callback: (directorySize: Double) -> Unit) {
        // Looks for the eBooks folder inside the app's private "mydir" directory. A missing folder
        // reports 0.0.
        val path: File? = context?.getDir("mydir", Context.MODE_PRIVATE)
        val mFile = File(path, "eBooks")
        // The task runs once after 500 ms on the Timer's own thread, so the callback arrives off
        // the main thread. Calling cancel inside run lets that thread end after this single run.
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (mFile.exists() && mFile.isDirectory) {
                    getFolderSize(mFile, callback::invoke)
                } else {
                    callback.invoke(0.0)
                }
            }
        }
        timer.schedule(task, 500)
    }

    override fun hasStoragePermission(): Boolean {
        // Returns true only when a cached URL exists. requireContext throws if the fragment is not
        // attached.
        return IvyMathJaxDownloader.getCachedUrl(requireContext()) != null
    }

    override fun onDestroy() {
        ChatConstants.chatVisibilitySignal.emit(true)
        // Chat is shown again first, then the presenter is torn down, and the scope is cancelled
        // last, before the superclass call.
        presenter?.onDestroy()
        scope.cancel()
        super.onDestroy()
    }
}
