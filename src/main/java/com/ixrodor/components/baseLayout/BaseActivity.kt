/*
 * Supplies common behavior for the app's activities. Every layout is placed inside a shared base
 * frame with a hidden loading overlay, the context is localized before attach, and a touch outside
 * a focused field drops focus and the keyboard. Session locking changes the shared lock stream,
 * the companion flag and pendingItems together before the onSessionLocked hook runs. A suspicious
 * activity dialog reports to the server on confirm. Lifecycle hooks force light mode, record the
 * current activity globally, and stop the ebook download service when no download configs remain.
 */
package com.ixrodor.components.baseLayout

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrodor.MstApplication
import com.ixrodor.api.Result
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.getSelectedLanguage
import com.ixrodor.components.wrapContextWithLanguage
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookOverallDownloadHelper
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.getEbookDownloadConfigList
import com.ixrodor.utils.isContextValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by setContentView to the inflated base_layout root; null until a layout is set.
     */
    var baseLayout: ConstraintLayout? = null
    /**
     * The loading overlay inside base_layout, hidden when the layout is set.
     */
    var loadingLayout: RelativeLayout? = null
    /**
     * Emptied by lockSession.
     */
    val pendingItems = arrayListOf<Any>()

    companion object {
        // Held in the companion, so one value is shared by all activities; lockSession sets it to
        // true.
        var isSessionLocked = false

        // When set, strings are read through a context localized to the app language.
        @JvmField
        var useAppLanguage = true

        // When set, each activity records in fragmentIds the screens it has shown.
        @JvmField
        var tracksFragments = true
    }

    // Ids of the screens this activity has shown (see tracksFragments).
    val fragmentIds = arrayListOf<Int>()

    /**
     * Final, so every subclass gets this behavior: on a press whose screen coordinates fall
     * outside the focused view's visible bounds, focus is cleared and the keyboard is hidden. rawX
     * and rawY are used because getGlobalVisibleRect gives screen coordinates. The event is always
     * passed on, so the touch still reaches its target.
     */
    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            view?.let {
                val outRect = Rect()
                it.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    it.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    final override fun attachBaseContext(newBase: Context?) {
        if (newBase.isContextValid()) {
            // The base context is wrapped with the selected language, so resources resolve in that
            // language.
            super.attachBaseContext(newBase!!.wrapContextWithLanguage(newBase.getSelectedLanguage()))
        }
    }

    open fun onSessionLocked(){}

    /**
     * Publishes the lock on the shared stream, sets the flag and drops pending items before the
     * subclass hook runs, so onSessionLocked already sees the locked state.
     */
    fun lockSession() {
        ChatConstants.sessionLock.publish(true)
        isSessionLocked = true
        pendingItems.clear()
        onSessionLocked()
    }

    fun showSuspiciousActivityWarning(round: (Boolean) -> Unit) {
        // Skipped when another secondary dialog is already showing, so the warning is not stacked.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                this,
                getStringForLocale(R.string.unauthorizedUsageSuspiciousActivity),
                getStringForLocale(R.string.rapidVideoSkippingDetected),
                okayText = getStringForLocale(R.string.okayWillSlowDown),
            ).connect { isConfirm ->
                if (isConfirm == true) {
                    // The tracker call runs on an IO coroutine, so round is invoked off the main
                    // thread: true on success, false on error. If the user does not confirm, round
                    // is never called.
                    CoroutineScope(Dispatchers.IO).launch {
                        val result = IvyPlayerModel().updateSuspiciousTracker(
                            videoId = UserUtil.userId.toString(),

                            )
                        when (result) {
                            is Result.Success -> round.invoke(true)
                            is Result.Error -> round.invoke(false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for every activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        MstApplication.lastActivityContext = this

        // Each created activity publishes an unlocked state on the shared session lock stream.
        ChatConstants.sessionLock.publish(false)
        MstApplication.messaging?.apply {
            enableCrashlyticsCollection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service is stopped only when the config list exists and is empty; a null list leaves
        // it running.
        if(getEbookDownloadConfigList()?.isEmpty() == true){
            EbookOverallDownloadHelper.stopDownloadService(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super drops everything the framework just saved, so a
        // recreated activity gets no saved state back.
        outState.clear()
    }

    final override fun setContentView(layoutResID: Int) {
        val mainLayout = (LayoutInflater.from(this).inflate(R.layout.base_layout, null) as ConstraintLayout)
            .apply {
                //Overriding Main Layout
                baseLayout = this

                //For Layout
                val frameLayout = this.findViewById<FrameLayout>(R.id.content_view)
                val layoutInflater = this@BaseActivity.layoutInflater
                // The screen layout is inflated without attaching and then added to the
                // content_view frame of the base layout.
                val view = layoutInflater.inflate(layoutResID, this, false)
                frameLayout.addView(view)

                //For Action Bar
                supportActionBar?.hide()

                //Loading
                loadingLayout = this.findViewById<RelativeLayout?>(R.id.loading_layout)
                // The !! throws if base_layout has no loading_layout. The overlay starts hidden,
                // with a fade-out animation assigned.
                loadingLayout!!.apply {
                    animation = AnimationUtils.loadAnimation(applicationContext, android.R.anim.fade_out)
                    visibility = View.GONE
                }

            }
        super.setContentView(mainLayout)
    }

}
