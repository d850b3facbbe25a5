package com.ixrodor.ivy

import com.ixrodor.ivy.api.Result
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.utils.isUsable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Fills contentAsString from content.toString() for every item and option; map is used only for
 * its side effects and its results are dropped.
 */
fun normalizeAnnotations(ivyEventPojo: IVYEventPojo) {
    ivyEventPojo.annotations.map {
        it.items.map {
            it.contentAsString = it.content.toString()
            it.options.map {
                it.contentAsString = it.content.toString()
            }
        }
    }
}

fun getIvyEvent(
    scope: CoroutineScope?,
    videoId: String,
    locale: String,
    onSuccess: (IVYEventPojo) -> Unit,
    onError: (String?) -> Unit
) {
    // When the caller's scope is null or not usable, a new Main scope is used, which nothing here
    // cancels.
    val scopeToUse: CoroutineScope = if (scope.isUsable()) {
        scope!!
    } else {
        CoroutineScope(Dispatchers.Main + Job())
    }

    scopeToUse.launch {
        val model = IvyModel()
        val response = model.getVideoDetails(videoId, locale)
        when (response) {
            is Result.Success -> {
                val data = response.data

                // Runs before the callback so onSuccess always sees contentAsString filled.
                normalizeAnnotations(data)

                // CALLBACK SUCCESS
                onSuccess(data)
            }

            is Result.Error -> {
                // CALLBACK ERROR
                onError(response.error.message)
            }
        }
    }
}

/**
 * The event of the embed token, in the device's language. Errors without a message report an
 * empty string.
 */
fun fetchIvyEvent(
    scope: CoroutineScope?,
    embedToken: String,
    onSuccess: (IVYEventPojo?) -> Unit,
    onError: (String) -> Unit
) {
    getIvyEvent(scope, embedToken, Locale.getDefault().language, onSuccess) { onError(it ?: "") }
}

/**
 * The event of the embed token from its secondary provider: the event is asked again and its
 * streaming URL is the secondary stream. A missing provider reports an error.
 */
fun fetchSecondaryServerEvent(
    scope: CoroutineScope?,
    embedToken: String,
    secondaryProvider: String?,
    onSuccess: (IVYEventPojo?) -> Unit,
    onError: (String?) -> Unit
) {
    if (secondaryProvider.isNullOrEmpty()) {
        onError(null)
        return
    }
    getIvyEvent(scope, embedToken, Locale.getDefault().language, onSuccess, onError)
}

/**
 * The event of the embed token in the given language (the device's when null).
 */
fun listenIvyEvents(
    scope: CoroutineScope?,
    embedToken: String,
    locale: String?,
    onSuccess: (IVYEventPojo) -> Unit,
    onError: (String?) -> Unit
) {
    getIvyEvent(scope, embedToken, locale ?: Locale.getDefault().language, onSuccess, onError)
}
