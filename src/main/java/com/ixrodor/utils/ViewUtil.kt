package com.ixrodor.utils

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.utils.DebouncedClickListener
import com.ixrodor.utils.signal.Signal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewUtil {
    companion object {
        /**
         * One handler and one pending runnable are shared by every SearchQueryListener. Typing in
         * one search view cancels the pending search of another.
         */
        var runnable: Runnable? = null
        val mainHandler = Handler(Looper.getMainLooper())

        // get trimmed input from given text input layout
        fun getTrimmedText(layout: TextInputLayout?): String {
            return layout?.editText?.text?.toString().orEmpty().trim()
        }

        /** getTrimmedText under the names the register and account forms call it by. */
        fun trimmedText(layout: TextInputLayout?): String = getTrimmedText(layout)

        @JvmName("trimmedTextOf")
        fun TextInputLayout?.trimmedText(): String = getTrimmedText(this)

        // click signal for any view
        fun createClickSignal(view: View?): Signal<Any> {
            // A null view still gets a signal, but that signal never fires.
            val clicks = Signal<Any>()
            view.takeIf { it.isNotNull() }?.apply {
                // A fresh LongRef per call keeps the last-click time separate for each view.
                setOnClickListener(DebouncedClickListener(Ref.LongRef(), {
                    clicks.fire(true)
                }, 0))
            }
            return clicks
        }
        fun onClickSignal(view: View?): Signal<Any> = createClickSignal(view)

        // dropdown item click signal for autocomplete textview
        fun createItemClickSignal(view: AutoCompleteTextView?): Signal<Any> {
            val clicks = Signal<Any>()
            view.takeIf { it.isNotNull() }?.apply {
                onItemClickListener = SignalItemClickListener(clicks)
            }
            return clicks
        }

        // Done action on keyboard with multi-line raw input
        fun configureImeDone(text: TextInputEditText) {
            // Together with the multi-line raw type, text keeps wrapping while the keyboard shows
            // Done instead of a newline key.
            text.imeOptions = EditorInfo.IME_ACTION_DONE
            text.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }


        /**
         * Will make the View visible or gone based on visible
         * @receiver view for gone/visible
         * @param visible : if true, gone to visible, else visible to gone
         * @param fade: if true, fade effect, else hide/show
         */
        fun View?.toggleView(visible: Boolean, fade: Boolean = false) {
            // Posting to Main lets callers use this from any thread. The change is applied
            // asynchronously, not before this returns.
            CoroutineScope(Dispatchers.Main).launch {
                val visibility = when {
                    visible -> View.VISIBLE
                    else -> View.GONE
                }
                this@toggleView.takeIf { it.isNotNull() }?.apply {
                    when {
                        // No change when the view is already in the target state, so a fade is not
                        // replayed.
                        visibility != this.visibility -> {
                            when {
                                fade -> {
                                    // The transition has to start before visibility changes so the
                                    // change is captured. When fade is true, a view with no parent
                                    // fails the ViewGroup cast.
                                    TransitionManager.beginDelayedTransition(
                                        (this.parent as ViewGroup),
                                        Fade().apply {
                                            // The duration is in milliseconds.
                                            duration = 400
                                            addTarget(this@toggleView!!)
                                        })
                                    this.visibility = visibility
                                }
                                else -> this.visibility = visibility
                            }
                        }
                    }
                }
            }
        }

        /** The same as view.toggleView(visible, fade), for callers that pass the view. */
        @JvmName("toggleViewOf")
        fun toggleView(view: View?, toShow: Boolean, fade: Boolean = false) {
            view?.toggleView(toShow, fade)
        }

        /** toggleView(view, visible) as the callers that name the flag visible write it. */
        fun toggleView(view: View?, visible: Boolean) = toggleView(view, visible, false)

        /** setViewVisible under the name the poll option rows call it by (invisible keeps the space). */
        fun makeVisibility(view: View?, visible: Boolean) = setViewVisible(view, visible)

        /** The click signal of a view (createClickSignal). */
        fun signalOf(view: View?): Signal<Any> = createClickSignal(view)

        /** A URL field: Done on the keyboard, the text still wrapping (configureImeDone). */
        fun setupUrlInput(text: TextInputEditText) = configureImeDone(text)

        fun setupEditText(text: TextInputEditText) = configureImeDone(text)

        /**
         * Will make the View visible or invisible based on visible
         * @param view: view for invisible/visible
         * @param visible : If true, invisible to visible, else visible to invisible
         */
        fun setViewVisible(view: View?, visible: Boolean) {
            // INVISIBLE keeps the view's layout space, unlike GONE in toggleView.
            val visibility = when {
                visible -> View.VISIBLE
                else -> View.INVISIBLE
            }
            // Runs on the calling thread, so call it from the main thread.
            view.takeIf { it.isNotNull() }?.apply {
                when {
                    visibility != this.visibility -> {
                        this.visibility = visibility
                    }
                }
            }
        }

        /** The names callers use for the helpers above: setVisible keeps the space, the others free it. */
        fun setVisible(view: View?, visible: Boolean) = setViewVisible(view, visible)

        fun visibleGone(view: View?, visible: Boolean) = toggleView(view, visible)

        fun visibleElseGone(view: View?, visible: Boolean) = toggleView(view, visible)

        fun toggle(view: View?, visible: Boolean) = toggleView(view, visible)

        fun toggleViewVisibilityState(view: View?, visible: Boolean) = toggleView(view, visible)

        /** The click signal of a view, under the name the verification screen calls it by. */
        fun clickListener(view: View?): Signal<Any> = createClickSignal(view)
    }
}
