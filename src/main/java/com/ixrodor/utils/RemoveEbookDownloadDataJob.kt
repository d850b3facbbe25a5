/*
 * Removes an ebook's stored viewer data, then its detail record, and deletes its download folder.
 * run removes rows whose "id" matches through a query over the viewer data class and its related
 * classes. Only when that succeeds does it launch, in the given scope, the removal of detail rows
 * whose "bookId" matches, and delete the folder. onSuccess fires only after both removals, and a
 * failure at either step goes to onError.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAnnotationPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerFilePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPageNumberTypePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerSectionPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.ivy.utils.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class RemoveEbookDownloadDataJob(private val id: String, private val scope: CoroutineScope, private val onSuccess: () -> Unit, private val onError: (String?) -> Unit, private val downloadDir: File?) {
    fun run() {
        // The set lists EbookViewerPagePojo twice, and setOf keeps one entry.
        val query = DatabaseHelper.getQuery(
            EbookViewerDataPojo::class,
            setOf(
                EbookViewerSectionPojo::class,
                EbookViewerPageNumberTypePojo::class,
                EbookViewerPagePojo::class,
                EbookViewerFilePojo::class,
                EbookViewerPagePojo::class,
                EbookAnnotationPojo::class
            )
        )
        // If getQuery returns null, nothing is removed and neither callback is called.
        query?.remove("id", id, object : DBResult<Void?> {
            override fun onSuccess(data: Void?) {
                scope.launch {
                    val ebookDetailPojoQuery =
                        ChatComponentHelpers.buildQueryByClass(null, EbookDetailPojo::class.java)
                    // A null detail query likewise ends the job with no callback.
                    ebookDetailPojoQuery?.remove("bookId", id, object : DBResult<Void?> {
                        override fun onSuccess(data: Void?) {
                            this@RemoveEbookDownloadDataJob.onSuccess.invoke()
                        }

                        override fun onError(error: String?) {
                            this@RemoveEbookDownloadDataJob.onError.invoke(error)
                        }
                    })
                }

                // Runs right after the launch without waiting for the detail removal, so the
                // folder may be gone before onSuccess or onError fires; a missing path or a
                // non-directory is skipped.
                if (downloadDir != null && downloadDir.exists() && downloadDir.isDirectory) {
                    FileUtil.deleteRecursive(downloadDir)
                }

            }

            override fun onError(error: String?) {
                this@RemoveEbookDownloadDataJob.onError.invoke(error)
            }
        })
    }
}
