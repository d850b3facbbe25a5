/*
 * Shows a full-screen camera barcode scanner under a white overlay with a rounded square cutout,
 * with an animated line sweeping inside the cutout. Each decoded text is parsed as JSON, and its
 * room and device ids are passed to the login view model. The scanner view is created inside
 * AndroidView and stored in Compose state, so the lifecycle observer, the back handler and the
 * login-success effect can all pause it. After each decode the camera pauses and the scan line
 * freezes. A task posted with a 4000 ms delay then resumes both, and it is kept in pendingResume
 * so success or back navigation can cancel it first.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.auth.login.LoginTvViewModel
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Animated scanning line that moves up and down
 */
@Composable
fun AnimatedScanLine(
    modifier: Modifier = Modifier,
    progress: Float,
    lineColor: Int
) {
    // Maps progress in 0..1 onto the canvas height, so a 300 px tall canvas at progress 0.5 puts
    // the line at y = 150. A glow band then fades from 80% alpha at the line to transparent below
    // it.
    Canvas(modifier = modifier) {
        val lineY = size.height * progress
        // This is the height of the glow band under the line, not the line's stroke width, which
        // is 4 dp.
        val lineThickness = 20.dp.toPx()

        // Create a line with gradient
        drawLine(
            color = Color(lineColor),
            start = androidx.compose.ui.geometry.Offset(0f, lineY),
            end = androidx.compose.ui.geometry.Offset(size.width, lineY),
            strokeWidth = 4.dp.toPx()
        )

        // Draw a glow effect around the line with larger height
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color(lineColor).copy(alpha = 0.8f),
                    Color.Transparent
                ),
                startY = lineY,
                endY = lineY + lineThickness
            ),
            topLeft = androidx.compose.ui.geometry.Offset(0f, lineY),
            size = Size(width = size.width, height = lineThickness)
        )
    }
}

/**
 * Holds the scanner and overlay state for one login-by-QR screen. The isScanning flag switches the
 * scan line between an endless animation and a frozen position, and every pause path also cancels
 * any pending resume task.
 */
@Composable
fun QrScannerContentView(fragmentNavController: NavController, loginViewModel: LoginTvViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remember barcode view to handle lifecycle
    var barcodeView by remember { mutableStateOf<CompoundBarcodeView?>(null) }
    // The observer reads barcodeView when each event arrives, not when it is created. Events that
    // arrive before the AndroidView factory has run find null and do nothing. onDispose removes
    // the observer, so a replaced lifecycle owner does not keep driving the camera.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> barcodeView?.resume()
                Lifecycle.Event.ON_PAUSE -> barcodeView?.pause()
                // pauseAndWait is the library's blocking pause, used here so the camera has
                // stopped before the destroy finishes.
                Lifecycle.Event.ON_DESTROY -> barcodeView?.pauseAndWait()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // This is the side of the square cutout, 34.8% of the screen height. The drawing code converts
    // it to pixels.
    val linePercentage = CurrentScreenSize.percentOfHeight(34.8f)

    // This is 2.8% of the screen width as a plain number, which the overlay later reads as dp. A
    // width of 1000 gives 28, drawn as 28.dp.
    val cornerRadius = 2.8f / 100 * CurrentScreenSize.getScreenSize().width
    // remember has no keys, so the device check runs once while this composable stays in the
    // composition.
    val isPhone = remember { CurrentScreenSize.isPhoneDevice(context = context) }

    // State to track if scanning is active
    var isScanning by remember { mutableStateOf(true) }

    // State to track if sync button should be visible
    var showSyncButton by remember { mutableStateOf(false) }

    // State to track last scanning position for animation
    val lastScanningPosition = remember { mutableFloatStateOf(0f) }

    // Delayed task that resumes scanning after a decode, kept so it can be cancelled
    val pendingResume = remember { mutableStateOf<Runnable?>(null) }

    // Animation for the scanning indicator
    val infiniteTransition = rememberInfiniteTransition(label = "scanner_animation")
    // While scanning, the value runs 0 to 1 and back, taking 2000 ms per direction on phones and
    // 2500 ms otherwise. When scanning stops, the else branch is a separate composition group, so
    // its remember is seeded fresh from lastScanningPosition each time it is entered. The line
    // therefore freezes where it was at the last decode.
    val scannerPosition = if (isScanning) {
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = if (isPhone) 2000 else 2500,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "scanner_line"
        )
    } else {
        remember { mutableFloatStateOf(lastScanningPosition.floatValue) }
    }
    // The decode callback is created only once, in the AndroidView factory. Reading through this
    // updated state lets it see the position of the latest composition, not the position from the
    // first one.
    val currentScannerPosition by rememberUpdatedState(scannerPosition)

    // Observe login state
    val state = loginViewModel.getState()
    val response = state.response

    // The effect restarts whenever the success flag changes, and it re-reads the current state
    // instead of the captured response. It removes the pending resume before pausing. Otherwise
    // the delayed task could restart the camera and scan line after login has succeeded.
    LaunchedEffect(response?.success){
        if (loginViewModel.getState().response?.success == true){
            pendingResume.value?.let { barcodeView?.removeCallbacks(it) }
            barcodeView?.pauseAndWait()
            isScanning = false
        }
    }

    // The delayed resume is removed before pausing and navigating up, so the camera is not
    // restarted on a screen that is being left.
    BackHandler {
        pendingResume.value?.let { barcodeView?.removeCallbacks(it) }
        barcodeView?.pauseAndWait()
        fragmentNavController.navigateUp()
        isScanning = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.darkBlue1))
    ){
        // Children of this Box stack in order, with later ones drawn on top. The order is camera,
        // then overlay, then scan line, then frame icon, then title, then the optional button.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ){
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {

            // QR Scanner
            AndroidView(
                factory = { ctx ->
                    CompoundBarcodeView(ctx).apply {
                        // Passing null hides the library's own status text under the scanner.
                        this.setStatusText(null)
                        // The unqualified name resolves to the local state variable, not the
                        // view's inner barcodeView property. Setting it makes the view reachable
                        // from the lifecycle, back and success paths.
                        barcodeView = this

                        // The library's laser is hidden because AnimatedScanLine draws the sweep
                        // instead.
                        this.viewFinder.setLaserVisibility(false)

                        val cameraSettings = this.cameraSettings
                        // Camera id 0 selects the first camera the device reports.
                        cameraSettings.requestedCameraId = 0
                        isFocusable = true
                        cameraSettings.isAutoFocusEnabled = true
                        cameraSettings.isContinuousFocusEnabled = true

                        // Linear formats are decoded as well as QR. Their text still goes through
                        // the JSON parse below, where text that is not JSON falls into the catch
                        // and shows the invalid-code message.
                        val formats = listOf(
                            BarcodeFormat.QR_CODE,
                            BarcodeFormat.CODE_128,
                            BarcodeFormat.CODE_39,
                            BarcodeFormat.EAN_13,
                            BarcodeFormat.EAN_8,
                            BarcodeFormat.CODABAR
                        )

                        val decoderFactory = DefaultDecoderFactory(formats)
                        // The explicit this.barcodeView refers to the inner BarcodeView that does
                        // the decoding, not to the Compose state variable of the same name.
                        this.barcodeView.decoderFactory = decoderFactory

                        // decodeContinuous keeps calling barcodeResult for each decode until the
                        // view is paused, which is why the callback pauses first.
                        this.barcodeView.decodeContinuous(object : BarcodeCallback {
                            override fun barcodeResult(result: BarcodeResult?) {
                                // A null result or a result with null text is ignored, and
                                // scanning continues.
                                result?.text?.let { text ->
                                    // Pause scanning when a QR code is found
                                    this@apply.barcodeView.pause()

                                    // The position must be stored before isScanning turns false.
                                    // The frozen branch reads it when it is first composed.
                                    lastScanningPosition.floatValue = currentScannerPosition.value // Store current scanning position
                                    isScanning = false

                                    // Process the scanned result
                                    try {
                                        // The payload is expected to be a JSON object. optString
                                        // returns "" for a missing key, so
                                        // {"roomId":"r1","deviceId":"d1"} starts authentication
                                        // with an empty device name. A missing roomId or deviceId
                                        // shows the invalid-code message instead.
                                        val jsonObject = JSONObject(text)
                                        val roomId = jsonObject.optString("roomId", "")
                                        val alternateDeviceId = jsonObject.optString("deviceId", "")
                                        val alternateDeviceName = jsonObject.optString("deviceName", "")

                                        if (roomId.isNotEmpty() && alternateDeviceId.isNotEmpty()){
                                            loginViewModel.startAuthentication(
                                                context, fragmentNavController, roomId, alternateDeviceId, alternateDeviceName
                                            )
                                        }else{
                                            TvMessage.showTvMessage(context,
                                                context.getString(R.string.invalidQRCode)
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // Show error message
                                        TvMessage.showTvMessage(context,
                                            context.getString(R.string.invalidQRCode)
                                        )
                                    }

                                    // Resume scanning after a short delay
                                    coroutineScope.launch {
                                        // The delay runs on the view's handler, not in the
                                        // coroutine. After 4000 ms scanning resumes unless login
                                        // succeeded or the user went back, so holding the same code
                                        // in view will decode it again.
                                        val resumeTask = Runnable {
                                            // This resumes decoding on the inner view and restarts
                                            // the scan line animation.
                                            this@apply.barcodeView.resume()
                                            isScanning = true
                                        }
                                        // Storing the task lets the success effect and the back
                                        // handler remove this exact Runnable from the handler.
                                        // Each decode overwrites the previously stored task.
                                        pendingResume.value = resumeTask
                                        handler.postDelayed(resumeTask, 4000L)
                                    }
                                }
                            }

                            override fun possibleResultPoints(resultPointsList: List<ResultPoint>) {
                                // This is called when a possible barcode is detected but not decoded yet
                            }
                        })

                        // Start the barcode view
                        coroutineScope.launch {
                            // Posting defers the first resume to the view's message queue, so it
                            // runs after the factory has returned and the view has been set up.
                            // Setting isScanning here also starts the line animation together with
                            // the camera.
                            post(object : Runnable {
                                override fun run() {
                                    this@apply.barcodeView.resume()
                                    isScanning = true
                                }
                            })
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                    view.barcodeView.resume()
                }
            )
            }

            // Layer order matters in this chain. The white background sits inside drawWithContent,
            // so drawContent paints the white fill and DstOut then erases the cutout from it. The
            // offscreen compositing layer limits that erase to this overlay, so the hole shows the
            // camera beneath instead of clearing it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent {
                        // Draw the content first
                        drawContent()

                        // Calculate rectangle dimensions and position
                        val rectSize = linePercentage.toPx()
                        // cornerRadius is treated as a dp count here, so its percentage-of-width
                        // value becomes a density-scaled radius.
                        val cornerRadiusPx = cornerRadius.dp.toPx()

                        // Calculate the position to center the rectangle
                        val left = (size.width - rectSize) / 2
                        // The cutout is centred in both axes. On a 1080 px tall overlay with a 300
                        // px square, top = (1080 - 300) / 2 = 390.
                        val top = (size.height - rectSize) / 2

                        // Draw a rounded rectangle cutout
                        drawRoundRect(
                            color = Color.White,
                            topLeft = androidx.compose.ui.geometry.Offset(left, top),
                            size = Size(rectSize, rectSize),
                            cornerRadius = CornerRadius(cornerRadiusPx),
                            blendMode = BlendMode.DstOut
                        )
                    }
                    .background(Color.White)
            )

            // Animated scanning line
            AnimatedScanLine(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.qr_scan_frame_corner_radius_thickness))
                    .width(CurrentScreenSize.percentOfHeight(40f))
                    .height(CurrentScreenSize.percentOfHeight(32f)),
                progress = scannerPosition.value,
                lineColor = ContextCompat.getColor(context, R.color.colorMainActiveStatusBarTV)
            )

            // Add a visual indicator for the scanning area (cutout)
            Box(
                modifier = Modifier
            ){
                // The frame icon is a square 40% of the screen height. That is larger than the
                // 34.8% cutout, so it surrounds the hole. The scan line region is 40% wide by 32%
                // tall.
                MstIcon(
                    painter = painterResource(R.drawable.ic_qr_scan),
                    modifier = Modifier
                        .height(CurrentScreenSize.percentOfHeight(40f))
                        .width(CurrentScreenSize.percentOfHeight(40f))
                )
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ){
                // The top padding is a share of the screen width: 4% on phones and 6.5% on other
                // devices.
                MstText(
                    text = stringResource(R.string.text_scan_qr_code),
                    modifier = Modifier
                        .padding(
                            top = CurrentScreenSize.percentOfWidth(if (isPhone) 4f else 6.5f)
                        )
                        .padding(
                            horizontal = CurrentScreenSize.percentOfWidth(5.4f)
                        )
                )
            }

            // showSyncButton starts false, so this button appears only once something sets it to
            // true.
            if (showSyncButton){
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = dimensionResource(R.dimen.qr_scan_frame_corner_min_length)),
                    contentAlignment = Alignment.BottomCenter
                ){
                    MstButton(
                        modifier = Modifier.wrapContentSize(),
                        text = stringResource(R.string.sync_via_network),
                        onClick = {

                        }
                    )
                }
            }
        }

    }
}
