/*
 * Persists and restores the MathJax download record as JSON in preferences under the "Interactive
 * Video" key, and migrates saved video downloads whose assets must be fetched again.
 * saveMathJaxData writes the record, loadDownloadState reads it back and maps its state string
 * onto the button's enum, and getMathJaxDownloadState wraps it when only the record is wanted.
 * handleDeprecatedIvy works through every saved download on an IO coroutine: it gets an offline
 * embed token, fetches the video details with that token, stores them in Realm keyed by videoId,
 * then starts the asset download. Each entry advances one shared counter that drives the progress
 * dialog, and all UI work is posted to the main dispatcher.
 */
package com.ixrodor.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ixrodor.components.ivyMathJax.IvyAssetDownloadDialog
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyVideoEmbedPojo
import com.ixrodor.ivy.IvyModel
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.api.RealmStringArray
import com.ixrodor.ivy.helper.Action
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.ControlBars
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.Dimension
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.helper.Position
import com.ixrodor.ivy.helper.TimeLine
import com.ixrodor.ivy.normalizeAnnotations
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IvyMathJaxDownloadHelper {
    companion object {
        /**
         * Does nothing when context is null. Otherwise it removes the existing entry, then writes
         * the serialized record under the same key, so the next read returns only this record.
         */
        fun saveMathJaxData(context: Context?, ivyMathJaxData: IvyMathJaxData) {
            context?.let {
                PreferenceUtil.remove(it, "Interactive Video")
                PreferenceUtil.putString(
                    it,
                    "Interactive Video",
                    NavigationUtil.toJsonString(IvyMathJaxData::class.java, ivyMathJaxData)
                )
            }
        }

        /**
         * Decodes the stored JSON with Gson and passes the mapped state to the callback before
         * returning the record. For example, a stored state of "EXTRACTING" yields EXTRACTING,
         * while any unknown string, or no stored record, yields INITIAL.
         */
        fun loadDownloadState(
            context: Context?,
            onStateReceived: (IvyMathJaxButton.IvyMathJaxButtonState) -> Unit
        ): IvyMathJaxData? {
            val mathJaxJson = PreferenceUtil.getString(context, "Interactive Video")
            // Gson returns null for null or empty input, so a missing record ends up as a null
            // ivyMathJaxData here.
            val ivyMathJaxData =
                Gson().fromJson(mathJaxJson, IvyMathJaxData::class.java)
            // The plain let, without ?., still runs when the record is null, so that case reaches
            // the when and falls through to INITIAL.
            val state = ivyMathJaxData?.state.let {
                when (it) {
                    "DOWNLOADING" -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.DOWNLOADING
                    }
                    "DOWNLOADED" -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.DOWNLOADED
                    }
                    "EXTRACTING" -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.EXTRACTING
                    }
                    "EXTRACTED" -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.EXTRACTED
                    }
                    "FAILED" -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.FAILED
                    }
                    else -> {
                        IvyMathJaxButton.IvyMathJaxButtonState.INITIAL
                    }
                }
            }
            onStateReceived.invoke(state)
            return ivyMathJaxData
        }

        /**
         * Passes an empty callback, so callers get only the decoded record, or null.
         */
        fun getMathJaxDownloadState(
            context: Context?,
        ): IvyMathJaxData? {
            return loadDownloadState(context) {
                // the state itself is not needed here
            }
        }

        /**
         * Returns without showing anything unless all of these hold: the network is available, at
         * least one saved download exists, the user is not verified, and the "MATHJAX" flag is
         * false.
         */
        fun handleDeprecatedIvy(context: Context, manager: FragmentManager) {
            if (!NetworkUtil.isNetworkAvailable(context)) return
            val downloadedAssets = IvyDownloadUtil.getSavedDownloads()
            val isMathJaxDownloaded = PreferenceUtil.getBoolean(context, "MATHJAX")
            if (downloadedAssets.isNotEmpty() && !UserUtil.isVerified && !isMathJaxDownloaded) {
                // Counts the entries that have finished, whether they succeeded, were skipped or
                // failed. The coroutine and the asset-download callbacks both increment it, and
                // successful steps pass it to the dialog as the progress value.
                var index = 0
                // The dialog is sized by the number of saved downloads and shown before the
                // coroutine starts, so every later progress call has a dialog to update.
                val ivyAssetDownloadDialog = IvyAssetDownloadDialog(downloadedAssets.size)
                ivyAssetDownloadDialog.show(manager, "DIALOG")
                // A new IO scope that no lifecycle owns. Entries are handled one after another in
                // this coroutine, although the asset-download callbacks can fire later.
                CoroutineScope(Dispatchers.IO).launch {
                    downloadedAssets.map { (videoId, _) ->
                        val libItem = LibraryHelper.getVideoById(videoId)
                        Log.d("TAG", "handleDeprecatedIvy: ${IvyDownloadUtil.getCurrentDownloads().size}")
                        // With 3 or more current downloads, this entry shows a toast and counts
                        // as finished, its saved video kept.
                        if (IvyDownloadUtil.getCurrentDownloads().size >= 3) {
                            // A Toast has to be created on the main thread, so it is posted to
                            // Dispatchers.Main from the IO coroutine.
                            CoroutineScope(Dispatchers.Main).launch {
                                Toast.makeText(
                                    context,
                                    context.getStringForLocale(R.string.theDownloadIsCurrentlyInProgress),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            index++
                            ivyAssetDownloadDialog.progressCallback(index)
                        } else {
                            // When no library item is found for the id, the entry is counted and
                            // reported with a null progress value, the same as every other failure
                            // path here. return@map then moves on to the next saved download.
                            if (!libItem.isNotEmpty()) {
                                index++
                                ivyAssetDownloadDialog.assetId = videoId
                                ivyAssetDownloadDialog.assetName = libItem?.videoTitle
                                ivyAssetDownloadDialog.progressCallback(null)
                                return@map
                            }

                            // A Success with no token turns into the literal "SUSPICIOUS_ACTIVITY"
                            // instead of an empty string. An Error shows a dialog and gives null,
                            // and any other result type also gives null.
                            val embedToken = when (val result =
                                IvyPlayerModel().getEmbedOfflineUrl(
                                    videoId, null, null,
                                    DeviceUtil.getAndroidId(context),
                                    DeviceUtil.getDeviceName(context),
                                )) {
                                is com.ixrodor.api.Result.Success<*> -> {
                                    val embedToken =
                                        result.data as IvyVideoEmbedPojo?
                                    if (embedToken?.embedToken.isNullOrEmpty()) {
                                        "SUSPICIOUS_ACTIVITY"
                                    } else {
                                        embedToken?.embedToken ?: ""
                                    }
                                }
                                is com.ixrodor.api.Result.Error -> {
                                    // The error dialog is UI work, so it is posted to the main
                                    // dispatcher. The loop continues without waiting for it.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        UserInterfaceUtil.showErrorDialog(
                                            context,
                                            result.error.message,
                                        )
                                    }
                                    null
                                }
                                else -> null
                            }
                            // An empty or null token goes to the final else branch, which counts
                            // the entry as a failure.
                            if (embedToken.isNotEmpty()) {
                                val result = IvyModel().fetchVideoDetails(embedToken!!, null)
                                if (result is com.ixrodor.ivy.api.Result.Success) {
                                    // Annotations are normalized before saving. If the fetched
                                    // details have no videoId, the saved download's id is filled
                                    // in, so the Realm record is stored under the key that the
                                    // insert below uses.
                                    normalizeAnnotations(result.data as IVYEventPojo)
                                    if (result.data.videoId.isNullOrEmpty()) {
                                        result.data.videoId = videoId
                                    }
                                    // The Realm is opened with IVYEventPojo plus every nested
                                    // model class it contains. insertOrUpdate matches on the
                                    // "videoId" field, so running the migration again replaces the
                                    // existing record for this video.
                                    DatabaseHelper.openRealm(
                                        IVYEventPojo::class,
                                        setOf(
                                            Annotation::class,
                                            ControlBars::class,
                                            TimeLine::class,
                                            Dimension::class,
                                            Item::class,
                                            Position::class,
                                            Option::class,
                                            Action::class,
                                            CreatedAnnotations::class,
                                            RealmStringArray::class,
                                        )
                                    ).insertOrUpdate(result.data, "videoId", videoId, null, false)
                                    // The first callback reports success and passes the updated
                                    // count to the dialog. The second reports failure with null.
                                    // Both increment the shared counter and tag the dialog with
                                    // this video's id and title.
                                    IvyDownloadUtil.startDownloadingAssets(
                                        context,
                                        result.data,
                                        videoId,
                                        {
                                            index++
                                            ivyAssetDownloadDialog.assetId = videoId
                                            ivyAssetDownloadDialog.assetName = libItem?.videoTitle
                                            ivyAssetDownloadDialog.progressCallback(index)
                                        },
                                        {
                                        index++
                                        ivyAssetDownloadDialog.assetId = videoId
                                        ivyAssetDownloadDialog.assetName = libItem?.videoTitle
                                        ivyAssetDownloadDialog.progressCallback(null)
                                    })
                                } else if (result is com.ixrodor.ivy.api.Result.Error) {
                                    // The video details could not be fetched, so the entry is
                                    // counted as a failure and no Realm write or asset download
                                    // happens.
                                    index++
                                    ivyAssetDownloadDialog.assetId = videoId
                                    ivyAssetDownloadDialog.assetName = libItem?.videoTitle
                                    ivyAssetDownloadDialog.progressCallback(null)
                                }
                            } else {
                                // Reached when no usable embed token was obtained, including the
                                // Error and unknown-result cases above.
                                index++
                                ivyAssetDownloadDialog.assetId = videoId
                                ivyAssetDownloadDialog.assetName = libItem?.videoTitle
                                ivyAssetDownloadDialog.progressCallback(null)
                            }
                        }
                    }
                }
            }
        }
    }
}
