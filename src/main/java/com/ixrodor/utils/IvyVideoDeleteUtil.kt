package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IvyVideoDeleteUtil {
    companion object {
        fun getDeleteIvyVideo(
            videoId: String,
            subjectId: String,
            deviceId: String,
            onSuccess: () -> Unit,
            onError: (errStr: String?) -> Unit,
        ) {
            // Callbacks run on the IO dispatcher, not the main thread, so callers that update
            // views must switch threads. The scope is not kept, so this call cannot be cancelled.
            CoroutineScope(Dispatchers.IO).launch {
                val ivyPlayerModel = IvyPlayerModel()
                // The video id is sent as the topic id.
                val result = ivyPlayerModel.deleteIVyDownloadLog(
                    videoId = videoId,
                    ivyDownloadId = subjectId,
                    ivyDownloadVersion = deviceId,
                )
                // A result that is neither Success nor Error calls neither callback.
                when (result) {
                    is Result.Success -> {
                        onSuccess.invoke()
                    }
                    is Result.Error -> {
                        onError.invoke(
                            result.error.message,
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
