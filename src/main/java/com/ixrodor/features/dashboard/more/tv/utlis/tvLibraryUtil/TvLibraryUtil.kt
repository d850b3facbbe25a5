/*
 * Fetches classroom, subject, ebook and average-tree data for the TV library screens from one
 * shared repository, and hands each result to callbacks the caller supplies. Each method launches
 * a coroutine in the given scope and awaits one repository call. It then sends a Success to
 * onSuccess, an Error to onError and any other Result to onLoading. Exceptions other than
 * cancellation become an ErrorPojo for onError, so callers learn of failures only through
 * callbacks. The callbacks run in the scope's coroutine context, so the scope's dispatcher decides
 * their thread.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import com.ixrodor.api.ErrorPojo
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.TvLibraryRepoImpl
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.utils.isNotEmpty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TvLibraryUtil {
    companion object {
        /**
         * Created once with the companion and shared by every call, so requests from different
         * scopes all use this one repository instance.
         */
        private val repository = TvLibraryRepoImpl()

        fun getClassDetails(
            scope: CoroutineScope,
            classId: Int,
            onSuccess: (List<ClassroomDetailPojo>?) -> Unit,
            onError: (ErrorPojo) -> Unit,
            onLoading: () -> Unit = {}
        ) {
            // The method returns at once and the result arrives later through a callback. If the
            // scope is cancelled first, no callback runs.
            scope.launch {
                try {
                    when (val response = repository.getSessionClasses(classId)) {
                        is Result.Success -> onSuccess(response.data)
                        is Result.Error -> onError(response.error)
                        else -> onLoading()
                    }
                } catch (e: CancellationException) {
                    // Cancellation of the scope is rethrown so the launched job ends cooperatively
                    // and onError is not invoked.
                    throw e
                } catch (e: Exception) {
                    // e.message can be null, so the ErrorPojo may carry no text. The code 0 is
                    // used for every thrown exception.
                    onError(ErrorPojo(0, e.message))
                }
            }
        }

        fun getSubjects(
            scope: CoroutineScope,
            onSuccess: (List<ClassroomSubjectPojo>) -> Unit,
            onError: (ErrorPojo) -> Unit,
            onLoading: () -> Unit = {}
        ) {
            scope.launch {
                try {
                    // Only subjects whose assetType, upper-cased, equals IVY or EBOOK reach
                    // onSuccess. For example, "ebook" is kept, while "Video" and a null assetType
                    // are dropped. If nothing matches, onSuccess gets an empty list.
                    when (val response = repository.getSessionSubjects()) {
                        is Result.Success -> onSuccess(response.data.filter { subject -> subject.assetType?.uppercase() == "IVY" || subject.assetType?.uppercase() == "EBOOK" })
                        is Result.Error -> onError(response.error)
                        else -> onLoading()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onError(ErrorPojo(0, e.message))
                }
            }
        }

        fun getTvEbook(
            scope: CoroutineScope,
            subjectId: Int,
            classId: Int,
            onSuccess: (EbookTvPojo?) -> Unit,
            onError: (ErrorPojo) -> Unit,
            onLoading: () -> Unit = {}
        ) {
            scope.launch {
                try {
                    when (val response = repository.getTeacherEbook(subjectId, classId)) {
                        is Result.Success -> onSuccess(response.data)
                        is Result.Error -> onError(response.error)
                        else -> onLoading()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onError(ErrorPojo(0, e.message))
                }
            }
        }

        fun getTvIvyAverageTree(
            scope: CoroutineScope,
            subjectId: String,
            classId: String,
            filter: String?,
            onSuccess: (LibraryAverageTreePojo?) -> Unit,
            onError: (ErrorPojo) -> Unit,
            onLoading: () -> Unit = {}
        ) {
            scope.launch {
                try {
                    // A filter that passes isNotEmpty selects the report call, and any other
                    // filter requests the unfiltered tree. orEmpty turns the nullable filter into
                    // the non-null String that the report call takes.
                    val response = if (filter.isNotEmpty()) {
                        repository.getTeacherAverageTreeReport(subjectId, classId, filter.orEmpty())
                    } else {
                        repository.getTeacherAverageTree(subjectId, classId)
                    }
                    when (response) {
                        is Result.Success -> onSuccess(response.data)
                        is Result.Error -> onError(response.error)
                        else -> onLoading()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onError(ErrorPojo(0, e.message))
                }
            }
        }

    }
}
