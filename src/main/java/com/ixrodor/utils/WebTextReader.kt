/*
 * Downloads a fixed HTTPS text file off the main thread and passes its contents, or an error
 * message, to callbacks on the main thread. readFileFromWebDefault wraps readFileFromWeb with a
 * no-op error handler, so failures pass silently.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebTextReader {
    companion object {
        fun readFileFromWeb(context: Context, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
            // Each call starts its own coroutine and returns no Job, so the caller cannot cancel
            // it.
            CoroutineScope(Dispatchers.IO).launch {
                val url = URL("https://ebook.example/version.txt")
                val conn = url.openConnection()
                // If the connection is not HTTPS, neither callback is called.
                if (conn is HttpsURLConnection) {
                    try {
                        // Only status 200 counts as success. Any other code, including other 2xx
                        // codes, reports the somethingWentWrong string.
                        if (conn.responseCode == 200) {
                            val reader = BufferedReader(InputStreamReader(conn.inputStream))
                            val result = StringBuilder()
                            var line: String?
                            try {
                                // readLine strips line endings and each line gets '\n' appended,
                                // so a body of 1.2 arrives as 1.2\n and an empty body arrives as
                                // an empty string.
                                while (reader.readLine().also { line = it } != null) result
                                    .append(line)
                                    .append('\n')
                            } finally {
                                reader.close()
                            }

                            withContext(Dispatchers.Main) {
                                onSuccess.invoke(result.toString())
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                onError.invoke(context.getStringForLocale(R.string.somethingWentWrong))
                            }
                        }
                    } catch (e: Exception) {
                        // Network and read failures end up here. So does an exception thrown by
                        // onSuccess, which then also triggers onError.
                        withContext(Dispatchers.Main) {
                            onError.invoke(context.getStringForLocale(R.string.somethingWentWrong))
                        }
                    }
                }
            }
        }

        fun readFileFromWebDefault(context: Context, onSuccess: (String) -> Unit) {
            readFileFromWeb(context, onSuccess, onError = {})
        }
    }
}
