/*
 * Custom layout that inflates the sync subjects view, fills its two texts with locale-specific
 * strings, and exposes syncLayout to callers. postSubjectSync starts a main-thread coroutine that
 * hands the work to SubjectSyncRequest.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

class SyncSubjectsComponent : ConstraintLayout {

	private var addedSubjectsText: TextView? = null
	private var updateText: TextView? = null
	var syncLayout: ConstraintLayout? = null

	/**
	 * The child lookups depend on these ids existing in component_sync_subjects; any that are
	 * missing stay null, and the safe calls skip them.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		inflate(context, R.layout.component_sync_subjects, this)
		addedSubjectsText = findViewById(R.id.tvAddedNewSubjects)
		updateText = findViewById(R.id.tvUpdate)
		syncLayout = findViewById(R.id.clSyncSubjects)
		addedSubjectsText?.text = context.getStringForLocale(R.string.weHaveAddedSubjects)
		updateText?.text = context.getStringForLocale(R.string.update)
	}

	/** Posts the subject sync; exactly one of the callbacks runs when the call returns. */
	fun postSubjectSync(onSuccess: () -> Unit, onError: (Any?) -> Unit) {
		// A new scope is made for each call, and nothing here cancels it. onError takes Any?, so
		// it can accept the String? error message.
		kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
			SubjectSyncRequest(onSuccess, onError).postSubjectSync()
		}
	}

	companion object {
		private const val DEFAULT_STATE = 0
	}
}
