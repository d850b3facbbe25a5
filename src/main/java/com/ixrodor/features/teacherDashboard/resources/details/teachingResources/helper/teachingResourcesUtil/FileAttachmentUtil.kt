/*
 * Lets a teacher pick a file from device content, copies it into the app cache after checking its
 * extension and size, and shows it as a labelled chip that can be deleted. FileAttachmentView
 * keeps the chosen file, its name and its formatted size in saveable state. The picker result
 * fills that state and reports it through onFileSelected. The chip's delete action clears the
 * state and reports nulls. parseFileSize turns strings such as "5 MB" into bytes, both for the
 * limit check during the copy and for the error colouring afterwards.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.clickable
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNullOrEmpty
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/**
 * Draws one attachment row inside a bordered card: a tinted attachment icon, the display name, and
 * a red close icon when the row is deletable.
 */
@Composable
fun AttachFileContentView(
    modifier: Modifier = Modifier,
    displayName: String,
    @ColorRes colorRes: Int,
    isDeletable: Boolean? = false,
    onDelete: (() -> Unit)? = null,
) {
    val padding = dimensionResource(R.dimen.layout_width_1dp)
    val corner = dimensionResource(R.dimen.corner_radius_10dp)
    val horizontal = dimensionResource(R.dimen.layout_width_16dp)
    val size = dimensionResource(R.dimen.layout_width_24dp)

    Card(
        modifier = modifier
            .wrapContentHeight()
            .padding(vertical = padding),
        shape = RoundedCornerShape(corner),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white_100)),
        border = BorderStroke(1.dp, colorResource(R.color.grey_100))
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = horizontal, vertical = corner),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MstIcon(
                tint = colorResource(colorRes),
                painter = painterResource(R.drawable.icon_attachment),
                modifier = Modifier.size(size),
                contentDescription = "File attachment icon"
            )
            // Names longer than 25 characters are cut to their first 25 characters plus "...". For
            // example, "Photosynthesis lab report final.pdf" shows as "Photosynthesis lab
            // report...". maxLines and Ellipsis then clip anything that still overflows the row.
            MstText(
                modifier = Modifier.padding(horizontal = corner),
                text = displayName.take(25) + if (displayName.length > 25) "..." else "",
                colorName = colorRes,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // Only an explicit true shows the close icon; false and null both hide it. With a null
            // onDelete, a tap does nothing.
            if (isDeletable == true) {
                MstIcon(
                    tint = colorResource(R.color.error_red_100),
                    modifier = Modifier
                        .clickable({ onDelete?.invoke() }, true)
                        .size(size),
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The host context must be a FragmentActivity. Showing the invalid-file snackbar also requires a
 * TeacherDashboardActivity, because both casts fail otherwise.
 */
@Composable
fun FileAttachmentView(
    label: String? = null,
    inputValue: String? = null,
    maxFileSize: String? = null,
    allowedExtensions: List<String>? = null,
    attachmentName: String? = null,
    showFile: Boolean? = true,
    showInput: Boolean? = true,
    isDeletable: Boolean? = true,
    colorRes: Int = if (showInput == true) R.color.primary_500 else R.color.grey_500,
    onInputChanged: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onFileSelected: ((File?, String?, String?) -> Unit)? = null
) {
    val context = LocalContext.current as FragmentActivity
    // rememberSaveable keeps the picked file, name and size across recomposition and configuration
    // changes.
    var filePath by rememberSaveable { mutableStateOf<File?>(null) }
    var fileName by rememberSaveable { mutableStateOf<String?>(null) }
    var fileSize by rememberSaveable { mutableStateOf<String?>(null) }

    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            val input = context.contentResolver.openInputStream(uri)
            val mimeType = context.contentResolver.getType(uri)
            var file: File? = null
            // Without an input stream or a MIME type, file stays null and the flow ends in the
            // snackbar.
            if (input != null && mimeType != null) {
                // The extension comes from the MIME type; if the type has no known extension,
                // "file" is used.
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "file"
                // Entries in allowedExtensions must include the leading dot, such as ".pdf". A
                // null list makes the comparison null != false, so every type is accepted.
                if (allowedExtensions?.contains(".$extension") != false) {
                    val nameFromUri = context.contentResolver.query(uri, null, null, null, null)
                        ?.use { cursor ->
                            val nameIndex =
                                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // getColumnIndex returns -1 when the provider has no display-name
                            // column, and moveToFirst fails on an empty cursor. In both cases the
                            // name falls back to "file.<extension>".
                            if (nameIndex >= 0 && cursor.moveToFirst()) {
                                cursor.getString(nameIndex)
                            } else null
                        }

                    // Only the last path segment of the provided name is used inside the cache directory
                    val cachedFile = File(
                        context.cacheDir,
                        File(nameFromUri ?: "file.$extension").name
                    )
                    // available() is only an estimate of the readable bytes, so this first check
                    // can let an oversized file through. The length check after copying catches
                    // that case.
                    file = input.use { stream ->
                        val size = stream.available()
                        // A null maxFileSize is passed on as an empty string. When parseFileSize
                        // yields null for it, no size limit applies.
                        val maxFileSizeBytes = parseFileSize(maxFileSize ?: "")

                        if (maxFileSizeBytes != null && size > maxFileSizeBytes) {
                            null
                        } else {
                            FileOutputStream(cachedFile).use { output ->
                                val buffer = ByteArray(4096)
                                // Copies the stream in 4 KB chunks until read returns -1, which
                                // marks the end of the stream.
                                while (true) {
                                    val read = stream.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                }
                                output.flush()
                            }
                            // Removes a copy that turned out larger than the limit, so no
                            // oversized file is left behind and the result is null.
                            if (maxFileSizeBytes != null && cachedFile.length() > maxFileSizeBytes) {
                                cachedFile.delete()
                                null
                            } else cachedFile
                        }
                    }
                }
            }
            // Covers the paths where the stream was opened but never passed to use, such as a
            // rejected extension.
            input?.close()
            filePath = file
            // fileName is left as an empty string, not null, when no file was accepted.
            fileName = filePath?.name ?: ""
            fileSize = (filePath?.length() ?: 0L).let { sizeInBytes ->
                if (sizeInBytes <= 0) "0 KB" else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // digitGroups chooses the unit by powers of 1024. For example, 1,572,864 bytes
                    // gives 6.197/3.010 ≈ 2.06, which truncates to 2, and the text becomes "1.5
                    // MB". 500 bytes gives 0 and the text "500.0 B".
                    val digitGroups = (log10(sizeInBytes.toDouble()) / log10(1024.0)).toInt()
                    String.format(
                        Locale.ROOT,
                        "%.1f %s",
                        sizeInBytes / 1024.0.pow(digitGroups.toDouble()),
                        units[digitGroups]
                    )
                }
            }

            // Fires only for an accepted file. Note the argument order: file, formatted size, then
            // name.
            filePath?.let { onFileSelected?.invoke(filePath, fileSize, fileName) }

            // A missing stream or type, a disallowed extension and an oversized file all end here
            // with the same message.
            if (filePath == null) SnackBarUtil.showSnackBar(
                boxView =  (context as TeacherDashboardActivity).snackBarView(),
                message = "Sorry, File type is not valid."
            )
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        label?.let {
            MstText(
                modifier =  Modifier.padding(top = dimensionResource(R.dimen.layout_width_16dp)),
                text = it,
                textType = TextType.FORM_LABEL
            )
        }
        // The chip shows the caller's attachmentName, not the internal fileName. Deleting resets
        // all three state values and reports nulls to the caller.
        if (attachmentName.isNotNullOrEmpty() && showFile == true) {
            AttachFileContentView(
                displayName = attachmentName ?: "",
                colorRes = colorRes,
                isDeletable = isDeletable == true,
                onDelete = {
                    filePath = null
                    fileSize = null
                    fileName = null
                    onFileSelected?.invoke(filePath, fileSize, fileName)
                }
            )
        }
        if (showInput == true && showFile != true) {
            // The field is read-only once a file is held. isError compares the formatted size,
            // parsed back to bytes, against the limit. A missing limit counts as Long.MAX_VALUE,
            // so it never flags.
            mstInputOutlinedTextFieldView(
                text = attachmentName ?: "",
                hint = inputValue ?: "",
                onValueChange = { onInputChanged?.invoke() },
                hintColorRes = if (filePath == null) R.color.grey_200 else R.color.black_70,
                readOnly = filePath != null,
                isError = fileSize != null && (parseFileSize(maxFileSize) ?: Long.MAX_VALUE) <
                        (parseFileSize(fileSize) ?: 0L),
                trailingIcon = {
                    MstIcon(
                        tint = colorResource(R.color.primary_500),
                        painter = painterResource(R.drawable.icon_attachment),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.layout_width_20dp))
                            .clickable {
                                // Every MIME type is offered in the picker; extension and size are
                                // filtered in the result callback.
                                galleryLauncher.launch("*/*")
                            },
                        contentDescription = null
                    )
                }
            )
        }

        // Uses the same size-versus-limit comparison as isError, turning the hint red when the
        // held file exceeds maxFileSize.
        MstText(
            text = context.getFormattedString(R.string.maximum_file_size_x, maxFileSize),
            textType = TextType.FORM_LABEL,
            colorName = if (fileSize != null && (parseFileSize(fileSize) ?: 0L) >
                (parseFileSize(maxFileSize) ?: Long.MAX_VALUE)) R.color.error_red_100 else R.color.text_grey
        )
    }
}

fun parseFileSize(size: String?): Long? {
    if (size == null || !size.isNotEmpty()) return null

    val upperSize = size.uppercase(Locale.ROOT)
    val numberPart = upperSize.replace(Regex("[^0-9.]"), "").toDouble()

    return when {
        size.endsWith("KB", ignoreCase = true) -> (numberPart * 1024).toLong()  // KB to Bytes
        size.endsWith("MB", ignoreCase = true) -> (numberPart * 1024 * 1024).toLong()  // MB to Bytes
        size.endsWith("GB", ignoreCase = true) -> (numberPart * 1024 * 1024 * 1024).toLong()  // GB to Bytes
        size.endsWith("TB", ignoreCase = true) -> (numberPart * 1024 * 1024 * 1024 * 1024).toLong()  // TB to Bytes
        else -> numberPart.toLong()  // Assume the value is already in Bytes
    }
}

/**
 * Previews a deletable attachment chip with a sample name on a 360 × 780 dp portrait screen.
 */
@Preview(
    showSystemUi = true,
    heightDp = 400,
    device = "spec:width=360dp,height=780dp,orientation=portrait"
)
@Composable
private fun AttachmentPreview() {
    Column {
        AttachFileContentView(displayName = "Living organism.pdf", colorRes =  R.color.primary_500, isDeletable = true,
            onDelete = {})

    }
}
