/*
 * Stores an ebook's viewer data in the database only when no record with the same id exists yet.
 * It first looks the data up by id with a query that covers the section, page number type, page,
 * file and annotation classes. It inserts with a second query of the same shape only when that
 * lookup returns an empty result. In every other case it reports success straight away.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAnnotationPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerFilePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPageNumberTypePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerSectionPojo

internal suspend fun saveEbookDownloadDataInDatabaseBody(
    ebookDataPojo: EbookViewerDataPojo,
    onSuccess: () -> Unit,
    onError: (String?) -> Unit
) {
    // The id field is matched by the property's own name, so renaming the id property keeps this
    // lookup in step.
    val ebookDownloadData = DatabaseHelper.getQuery(
        EbookViewerDataPojo::class,
        setOf(
            EbookViewerSectionPojo::class,
            EbookViewerPageNumberTypePojo::class,
            EbookViewerPagePojo::class,
            EbookViewerFilePojo::class,
            EbookViewerPagePojo::class,
            EbookAnnotationPojo::class
        )
    )?.findWhereString(EbookViewerDataPojo::id.name, ebookDataPojo.id)

    // Insert only when the ebook data is not stored yet
    if (ebookDownloadData?.isEmpty() == true) {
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
        // Results from the insert are passed on to the caller's onSuccess and onError.
        query?.insert(ebookDataPojo, object : DBResult<Void> {
            override fun onSuccess(r: Void?) {
                onSuccess()
            }

            override fun onError(errorMessage: String?) {
                onError.invoke(errorMessage)
            }
        }, false)
    } else {
        // This branch also runs when the lookup is null, for example when getQuery returns null,
        // so success is reported without an insert.
        onSuccess()
    }
}
