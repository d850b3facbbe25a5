/*
 * When invoked, this saves the ebook's table of content through EbookOfflineDataUtil, and that
 * step's success lambda launches a coroutine in scope to fetch download details from model. A
 * failed fetch sends its error message to onReady. A success with null inner data goes to
 * showDownloadRestriction, whose callbacks give onReady null and then pass a pair to onComplete.
 * With data present, openViewer chooses between showDownloadRestriction, whose second callback
 * records a download log before saving the data and loading chapters, and a direct
 * getEbookChapters call. onReady and onFinish are also handed to saveTableOfContent itself.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TableOfContentCallback(
    private val ebookId: String,
    private val subjectId: String,
    private val onReady: (String?) -> Unit,
    private val onFinish: () -> Unit,
    private val scope: CoroutineScope,
    private val model: EbookModel,
    private val token: String,
    private val openViewer: Boolean,
    private val context: Context,
    private val onError: (String?) -> Unit,
    private val onComplete: (Pair<String, String>) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        EbookOfflineDataUtil.saveTableOfContent(
            ebookId,
            subjectId,
            true,
            { tableOfContentMeta ->
                scope.launch {
                    val downloadDetailsResponse =
                        model.getEbookDownloadDetails(ebookId, subjectId, token)
                    if (downloadDetailsResponse is Result.Success) {

                        // Null inner data means same-network download is not allowed; isNotNull on
                        // the payload is the only test made.
                        val isSameNetworkDownloadAllowed =
                            isNotNull(downloadDetailsResponse.data.data)


                        if (!isSameNetworkDownloadAllowed) {

                            showDownloadRestriction(
                                context,
                                downloadDetailsResponse.data,
                                { pair ->
                                    onReady.invoke(null)
                                    // In this branch, onReady always receives null before
                                    // onComplete gets the pair.
                                    onComplete.invoke(pair)
                                },
                                {
                                    // The second callback reports a fixed, localized error and
                                    // something-went-wrong pair instead of a supplied one.
                                    onReady.invoke(null)
                                    onComplete.invoke(
                                        Pair(
                                            context.getStringForLocale(R.string.error, null),
                                            context.getStringForLocale(R.string.somethingWentWrong, null)
                                        )
                                    )
                                }
                            )

                        } else {
                            // When openViewer is true, the flow goes through
                            // showDownloadRestriction even though download is allowed; when false,
                            // it goes straight to getEbookChapters, with errors sent to onError.
                            if (openViewer) showDownloadRestriction(
                                context,
                                downloadDetailsResponse.data,
                                {
                                    // Decrements onDownloadStart before forwarding the pair,
                                    // unlike the null-data branch, which calls onReady instead.
                                    onDownloadStart--
                                    onComplete.invoke(it)
                                },
                                {
                                    scope.launch {
                                        // Logs the download with the device name before anything
                                        // is saved locally; an Error result stops here and sends
                                        // its message to onReady.
                                        val downloadLogResponse = model.saveDownloadLog(
                                            ebookId,
                                            subjectId,
                                            token,
                                            DeviceUtil.getDeviceName(context)
                                        )

                                        when (downloadLogResponse) {
                                            is Result.Success -> {
                                                // The non-null assertion rests on the earlier
                                                // isNotNull check of this same response.
                                                val data = downloadDetailsResponse.data.data!!
                                                // The first callback loads chapters from the same
                                                // payload; the second decrements onDownloadStart and
                                                // reports its value through onReady.
                                                saveEbookDownloadDataInDatabase(
                                                    data,
                                                    {
                                                        getEbookChapters(
                                                            downloadDetailsResponse.data.data,
                                                            onError,
                                                            false
                                                        )
                                                    },
                                                    {
                                                        onDownloadStart--
                                                        onReady.invoke(it)
                                                    },
                                                    scope
                                                )

                                            }

                                            is Result.Error -> onReady.invoke(
                                                downloadLogResponse.error.message
                                            )
                                        }
                                    }
                                }
                            )
                            else getEbookChapters(
                                downloadDetailsResponse.data.data,
                                onError,
                                false
                            )

                        }


                    } else if (downloadDetailsResponse is Result.Error)
                        onReady.invoke(downloadDetailsResponse.error.message)
                }
            },
            onReady,
            onFinish
        )
    }

}
