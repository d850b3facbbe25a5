/*
 * Two Compose screens live here: a column that moves as a whole under drag through a nested-scroll
 * connection, and a PDF viewer. In the viewer, a keyed effect downloads the URL to a cache file on
 * the IO dispatcher and stores it in state. That state change recomposes the viewer, which opens a
 * read-only descriptor and a PdfRenderer for the file and draws each page into its own bitmap in a
 * lazy list. When the file or the viewer goes away, a disposable effect closes the renderer and
 * the descriptor and then deletes the file.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose.nestedScroll

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lays out twenty numbered text rows in a vertically scrolling column and offsets the whole column
 * by the drag amount that the connection holds.
 */
@Composable
fun NestedScrollConnectionSample(navController: NavHostController) {
    Scaffold(modifier = Modifier.fillMaxWidth()
        , content = { paddingValues ->
    /**
     * Height of the scrolling element; a quarter of it is how far it may be dragged up.
     */
    var sheetHeight by remember { mutableIntStateOf(0) }
    /**
     * Keeps track of how far the element is dragged for the top level element.
     */
    var verticalDrag by remember { mutableStateOf(0.0f) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * The connection sees each scroll delta before the inner verticalScroll does. For
             * example, with sheetHeight 800 the limit is 200. A delta of -50 from 0 moves the
             * column to -50 and consumes all of it. A later delta of +30 moves it back to -20.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val bottomDragLimit = sheetHeight / 4f
                val delta = available.y
                val newOffset = verticalDrag + delta
                val old = verticalDrag
                // A downward delta never takes the offset above 0, and an upward delta never takes
                // it below the negative limit. A downward delta while already at 0 consumes
                // nothing, so the inner scroll gets it.
                verticalDrag = if (delta > 0.0f) minOf(0.0f, newOffset)
                else maxOf(newOffset, -bottomDragLimit)
                // Only the change actually applied is reported as consumed, so the inner scroll
                // receives whatever is left of the delta.
                return Offset(0f, verticalDrag - old)
            }
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .onSizeChanged { sheetHeight = it.height }
            .offset { IntOffset(0, verticalDrag.roundToInt()) }
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
    ) {
        repeat(20) {
            Text("Item ${it + 1}")
        }
    }
})
}

@Composable
fun PdfViewerFromUrl(
    pdfUrl: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The file stays null until a download succeeds, so a failed download shows nothing at all.
    var file by remember { mutableStateOf<File?>(null) }
    var pageCount by remember { mutableIntStateOf(0) }
    // Keyed on pdfUrl, so a new URL cancels the running effect and starts a new download.
    LaunchedEffect(pdfUrl) {
        // Download the PDF file from the given URL
        file = downloadPdf(context, url = pdfUrl)
    }
    file?.let { nonNullFile ->
        // Open the PdfRenderer with the downloaded file
        val fileDescriptor = remember(nonNullFile) {
            ParcelFileDescriptor.open(
                nonNullFile,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        }
        // A renderer that fails to open becomes null, and the viewer then shows zero pages.
        val pdfRenderer = remember(nonNullFile) {
            try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                e.printStackTrace()
                fileDescriptor.close()
                null
            }
        }
        // pageCount is rewritten on every recomposition from the current renderer.
        pageCount = pdfRenderer?.pageCount ?: 0
        LazyColumn(modifier.fillMaxWidth()) {
            items(pageCount) { index ->
                // Create a bitmap to render the PDF page
                val bitmap = remember { Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888) }
                // PdfRenderer allows only one open page at a time, so use closes each page right
                // after it is rendered into that item's bitmap.
                pdfRenderer?.openPage(index)?.use { currentPage ->
                    currentPage.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                }
                val image = bitmap.asImageBitmap()
                Image(
                    bitmap = image,
                    contentDescription = "Page ${index + 1} of PDF",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // Runs once the viewer leaves composition or shows another file, releasing the renderer
        // and descriptor before the cached file is deleted.
        DisposableEffect(nonNullFile) {
            onDispose {
                // Close PdfRenderer and delete the file when not needed
                pdfRenderer?.close()
                fileDescriptor?.close()
                nonNullFile.delete()
            }
        }
    }
}

/**
 * The download runs on the IO dispatcher. The function returns the finished cache file, or null
 * after any exception.
 */
private suspend fun downloadPdf(context: Context, url: String): File? = withContext(Dispatchers.IO) {
    var file: File? = null
    try {
        // Each download goes to its own cache file, so a new download never overwrites a file
        // that is still being shown. A failed download deletes its file.
        file = File.createTempFile("temp_pdf_file", ".pdf", context.cacheDir)
        // A URL whose connection is not an HttpURLConnection makes this cast throw. The catch
        // below handles it and returns null.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        file?.delete()
        null
    }
}
