/*
 * Runs an invisible reCAPTCHA challenge in a hidden WebView and passes the token back to Compose
 * callers. MstCaptcha builds an HTML page around the site key and loads it once into a zero-sized
 * WebView. It then listens to the page's console output, because the page script reports the token
 * only by logging it. Each console result clears a shared loading flag that hides the spinner and
 * is routed to onSuccess or onError. MstCaptchaDialog wraps the same component in a dialog.
 */
package com.ixrodor.mstcompose.components

import android.content.Context
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.ixrodor.nepal.R

/**
 * onError fires for any logged console line that does not mention deprecation, not only captcha
 * failures, and either callback can run once per qualifying message.
 */
@Composable
fun MstCaptcha(
    context: Context,
    url: String,
    key: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Drives the spinner; the console handler sets it to false on the first reported result,
    // success or error.
    val loading = remember { mutableStateOf(true) }
    // Guards the page load, so recompositions that rerun the AndroidView update block do not
    // reload the HTML and restart the challenge.
    val loaded = remember { mutableStateOf(false) }
    val padding = dimensionResource(R.dimen.padding)
    Box(
        modifier = Modifier
            .size(padding),
        contentAlignment = Alignment.Center
    ) {
        // The key goes into both the script URL and the execute call; when ready, the script logs
        // the token prefixed with captchaToken:, which is the only channel the Kotlin side reads.
        val html = """
                        <!DOCTYPE html>
                        <html lang="en">
                        <head>
                            <meta charset="UTF-8">
                            <meta http-equiv="X-UA-Compatible" content="IE=edge">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0">
                            <script src="https://www.google.com/recaptcha/api.js?render=$key"></script>
                            <style>
                                #loading {
                                    display: inline-block;
                                    width: 50px;
                                    height: 50px;
                                    border: 3px solid rgba(152, 93, 236, 0.3);
                                    border-radius: 50%;
                                    border-top-color: #985dec;
                                    animation: spin 1s ease-in-out infinite;
                                    -webkit-animation: spin 1s ease-in-out infinite;
                                }
                                @keyframes spin {
                                    to {
                                        -webkit-transform: rotate(360deg);
                                        transform: rotate(360deg);
                                    }
                                }
                            </style>
                        </head>
                        <body>
                            <div id="captcha">
                                <div style="text-align:center">
                                    <div id="loading" style="display:inline-block"></div>
                                </div>
                            </div>
                            <script>
                                grecaptcha.ready(function() {
                                    grecaptcha.execute('$key', {action:'validate_captcha'}).then(function(token) {
                                        console.log("captchaToken:" + token);
                                    });
                                });
                                function onSubmit(token) {
                                    document.getElementById("demo-form").submit();
                                }
                            </script>
                        </body>
                        </html>
                    """.trimIndent()
        // Previews cannot host a WebView, so in inspection mode only the spinner below is drawn.
        if (!LocalInspectionMode.current) {
            AndroidView(factory = { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    // Together with the zero-size modifier, this keeps the WebView off screen
                    // while its script still runs.
                    visibility = View.INVISIBLE

                    // The page reports the captcha token (or an error) through console messages
                    webChromeClient = object : WebChromeClient() {
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            if (consoleMessage?.message() != null) {
                                println("onConsoleMessage :: ${consoleMessage.message()}")
                                // Messages containing deprecated, in any letter case, are skipped
                                // so that library warnings are not taken for failures.
                                if (!consoleMessage.message()!!.lowercase()
                                        .contains("deprecated")
                                ) {
                                    if (consoleMessage.message()!!.contains("captchaToken:")) {
                                        // Strips the thirteen-character captchaToken: prefix, so
                                        // captchaToken:abc yields abc, and a bare captchaToken:
                                        // yields an empty string that is reported as unsolved.
                                        val value = consoleMessage.message()!!.substring(13)
                                        loading.value = false
                                        if (value.isNotEmpty()) {
                                            onSuccess(value)
                                        } else {
                                            onError("Captcha Isn't Solved.")
                                        }
                                    } else {
                                        loading.value = false
                                        // Any other message counts as an error, and its first six
                                        // characters are removed before it is passed on.
                                        onError(consoleMessage.message()!!.drop(6))
                                    }
                                }
                            }
                            return super.onConsoleMessage(consoleMessage)
                        }
                    }
                }
            }, modifier = Modifier
                .size(0.dp)
                .background(Color.Transparent), update = { webView ->
                if (!loaded.value) {
                    // Using url as the base URL loads the inline page under that origin instead of
                    // a blank one; the same value is also the history URL.
                    webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", url)
                    loaded.value = true
                }
            })
        }
        // Once hidden, the indicator never returns, since nothing sets loading back to true.
        if (loading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(padding)
                    .width(padding)
            )
        }
    }
}

@Composable
fun MstCaptchaDialog(
    context: Context,
    url: String,
    key: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Dismiss requests are ignored, so the dialog stays until the caller stops composing it, for
    // example from onSuccess or onError.
    Dialog(onDismissRequest = { }) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .size(50.dp),
            contentAlignment = Alignment.Center
        ) {
            MstCaptcha(context = context, url = url, key = key, onSuccess = onSuccess, onError = onError)
        }
    }
}

/**
 * An empty key and a sample URL are enough here, because inspection mode skips the WebView and
 * leaves only the spinner.
 */
@Preview(showBackground = true)
@Composable
fun MstCaptchaPreview() {
    MstCaptcha(LocalContext.current, "https://api.sample.example/api/", "", {

    }) { }
}
