package com.ixrodor.mstcompose.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.ixrodor.mstcompose.utils.PreferenceUtil
import com.ixrodor.mstcompose.utils.isNotEmpty

/**
 * Always records DOWNLOADING and reports it to the caller before saving. The stored list is
 * rewritten so this ebookId appears once, at the end.
 */
private fun updateDownloadState(context: Context, stateCallback: (EbookDownloaderState?) -> Unit, ebookId: String) {
    val newState = EbookDownloaderState.DOWNLOADING
    stateCallback(newState)

    // Create a new list to remove the ebookId if it exists
    val newEbooks = mutableListOf<EbookDownloadDataPojo>()

    // Remove the current ebookId from the existing ebooks
    val storedEbooks = loadDownloadedEbooks(context)
    // A null list means nothing was saved yet, so only the new entry gets stored.
    if (storedEbooks != null && storedEbooks.isNotEmpty()) {
        storedEbooks.forEach {
            // This drops every earlier entry for this ebookId, including duplicates.
            if (it.ebookId != ebookId) {
                newEbooks.add(EbookDownloadDataPojo(it.ebookId, it.downloadStatus))
            }
        }
    }

    // Add the new state for the current ebookId
    newEbooks.add(EbookDownloadDataPojo(ebookId, newState))

    // Create a new EbookDownloadPojo with the updated list
    val newDownloadedEbooks = EbookDownloadPojo(ebooks = newEbooks)

    // Serialize to JSON
    val json = Gson().toJson(newDownloadedEbooks)
    // If no preferences are returned, the ?. chain skips the save, and only the in-memory state
    // changes.
    PreferenceUtil.getPreferences(context)?.edit()?.putString("DOWNLOADED_EBOOKS", json)?.apply()
}

private fun loadDownloadedEbooks(context: Context): List<EbookDownloadDataPojo>? {
    val preferences = PreferenceUtil.getPreferences(context)
    val json = if (preferences != null && preferences.contains("DOWNLOADED_EBOOKS")) {
        preferences.getString("DOWNLOADED_EBOOKS", "") ?: ""
    } else {
        ""
    }
    // Gson returns null for an empty string, so a missing key gives null here.
    return Gson().fromJson(json, EbookDownloadPojo::class.java)?.ebooks
}

@Composable
fun EbookDownloader(context: Context, ebookId: String) {
    // Storage is read once per composition and ebookId. Later changes show only through setStatus.
    val (status, setStatus) = remember(ebookId) {
        mutableStateOf(
            loadDownloadedEbooks(context)?.find { it.ebookId == ebookId }?.downloadStatus
        )
    }
    Box(modifier = Modifier.padding(8.dp))
    // A null status (no stored entry) shows Download; QUEUED and FAILED fall to the else branch.
    val (text, onClick) = when (status) {
        EbookDownloaderState.INITIAL, null -> {
            Pair(
                "Download",
                { updateDownloadState(context, setStatus, ebookId) }
            )
        }

        // Clicking does nothing while downloading or downloaded.
        EbookDownloaderState.DOWNLOADING -> {
            Pair(
                "Downloading",
                {}
            )
        }

        EbookDownloaderState.PAUSED -> {
            Pair(
                "Paused",
                { updateDownloadState(context, setStatus, ebookId) }
            )
        }

        EbookDownloaderState.DOWNLOADED -> {
            Pair(
                "Downloaded",
                {}
            )
        }

        else -> {
            Pair(
                "Queued",
                { updateDownloadState(context, setStatus, ebookId) }
            )
        }
    }
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick)
    )
}

@Preview
@Composable
private fun EbookDownloaderPreview() {
}
