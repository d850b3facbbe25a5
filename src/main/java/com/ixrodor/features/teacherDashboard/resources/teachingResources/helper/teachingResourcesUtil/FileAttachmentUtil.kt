/*
 * Lets the user pick any file, then accepts it only if its extension (derived from the MIME type)
 * and its size pass the caller's limits. An accepted file is first copied into the app's cache
 * directory. The displayed name comes only from the caller's fileName, so the field shows a pick
 * only after the caller feeds the reported name back in. parseFileSize turns the limit text into
 * bytes for the check, and formatFileSize turns the copied file's length back into text.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/**
 * Attachment field of the upload screen: shows the picked file's name (or the hint), opens the
 * system picker on the leading icon, and reports the copied file, its formatted size and its name
 * through onFileAdded. Only extensions in allowedFileTypes (written ".pdf") and files up to
 * fileSizeLimit (e.g. "1 MB") are taken; the clear icon reports nulls.
 */
@Composable
fun FileAttachmentView(
    labelText: String? = null,
    hint: String? = null,
    fileSizeLimit: String? = null,
    allowedFileTypes: List<String>? = null,
    fileName: String? = null,
    isError: Boolean? = false,
    enableClearIcon: Boolean = true,
    enableLeadingIcon: Boolean = true,
    modifier: Modifier = Modifier,
    onFileAdded: (File?, String?, String?) -> Unit
) {
    // The composition's context must be a FragmentActivity, or this cast throws.
    val context = LocalContext.current as FragmentActivity
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding105 = dimensionResource(id = R.dimen.padding105)
    val padding10075 = dimensionResource(id = R.dimen.padding1075)

    // When the user cancels the picker, uri is null and the callback returns without a snack bar.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        val mimeType = context.contentResolver.getType(uri)
        // "application/pdf" gives "pdf", which is checked below as ".pdf". An unmapped type gives
        // "file", and that only passes when allowedFileTypes is null.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "file"
        var file: File? = null
        // A null list accepts every type, while an empty list rejects every type.
        if (allowedFileTypes == null || allowedFileTypes.contains(".$extension")) {
            // The display name is read from the cursor's first row. A missing column or an empty
            // cursor gives null.
            val nameFromUri = context.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
                }
            // File(...).name keeps only the last path segment, so the copy stays directly in
            // cacheDir. A later pick with the same name overwrites the earlier copy.
            val cachedFile = File(context.cacheDir, File(nameFromUri ?: "file.$extension").name)
            // If no stream can be opened, file stays null and the pick is rejected.
            file = context.contentResolver.openInputStream(uri)?.use { stream ->
                FileOutputStream(cachedFile).use { output -> stream.copyTo(output) }
                val limit = parseFileSize(fileSizeLimit)
                // The limit is checked after copying. With "1 MB" (1048576 bytes), a file of
                // exactly 1048576 bytes is accepted and 1048577 bytes is rejected.
                if (limit != null && cachedFile.length() > limit) null else cachedFile
            }
        }
        // A wrong type, a missing stream and an oversized file all show this same message.
        if (file == null) {
            SnackBarUtil.showErrorSnackBar(
                (context as? TeacherDashboardActivity)?.coordinatorLayout,
                "Sorry, File type is not valid."
            )
        } else {
            onFileAdded(file, formatFileSize(file.length()), file.name)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (labelText != null) {
            MstText(Modifier.padding(top = padding105), text = labelText, type = TextType.FORM_LABEL)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = padding05)
                .border(
                    1.dp,
                    colorResource(if (isError == true) R.color.red else R.color.whiteAlt),
                    RoundedCornerShape(padding05)
                )
                .padding(padding105),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MstPainterIconView(
                tint = colorResource(R.color.primary),
                modifier = Modifier
                    .size(padding10075)
                    .clickable(enabled = enableLeadingIcon) { launcher.launch("*/*") },
                painter = painterResource(id = R.drawable.icon_attachment),
                contentDescription = null,
            )
            // weight(1f) gives the text the remaining width, which keeps the clear icon at the end
            // of the row.
            MstText(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = padding105),
                text = fileName ?: hint ?: "",
                color = if (fileName == null) R.color.grayestAlt else R.color.blackAlt,
                maxLines = 1,
                type = TextType.FORM_VALUE
            )
            // The clear icon appears only while a name is shown. Tapping it reports nulls so the
            // caller can reset fileName.
            if (fileName != null && enableClearIcon) {
                MstPainterIconView(
                    tint = colorResource(R.color.grayLightest),
                    modifier = Modifier
                        .size(padding10075)
                        .clickable { onFileAdded(null, null, null) },
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                )
            }
        }
        if (fileSizeLimit != null) {
            MstText(
                text = getStringWithArgs(context, R.string.maximum_file_size_x, fileSizeLimit),
                color = R.color.grayestAlt,
                type = TextType.FORM_LABEL
            )
        }
    }
}

/** "2.5 MB" → 2621440 bytes (1024-based); null or empty gives null. */
fun parseFileSize(size: String?): Long? {
    if (size.isNullOrEmpty()) return null
    // Every character other than digits and dots is removed before parsing, so "2.5 MB" becomes
    // 2.5. Text such as "1.2.3 MB" does not parse and gives null.
    val numberPart = size.uppercase(Locale.ROOT).replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: return null
    // The suffix check ignores case. A bare number or an unknown suffix is taken as bytes.
    return when {
        size.endsWith("KB", ignoreCase = true) -> (numberPart * 1024).toLong()
        size.endsWith("MB", ignoreCase = true) -> (numberPart * 1024 * 1024).toLong()
        size.endsWith("GB", ignoreCase = true) -> (numberPart * 1024 * 1024 * 1024).toLong()
        else -> numberPart.toLong()
    }
}

/** 1536 bytes → "1.5 KB". */
fun formatFileSize(sizeInBytes: Long): String {
    if (sizeInBytes <= 0) return "0 KB"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // digitGroups is the power of 1024 below the size. For 1536, log10(1536)/log10(1024) ≈ 1.06,
    // which truncates to 1, so the result is 1536/1024 = 1.5 → "1.5 KB". For 500, the power is 0,
    // giving "500.0 B".
    val digitGroups = (log10(sizeInBytes.toDouble()) / log10(1024.0)).toInt()
    // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is.
    return String.format(Locale.ROOT, "%.1f %s", sizeInBytes / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
}
