/*
 * Builds a compound view where tapping a flag-and-label card opens a spinner for choosing English
 * or Indonesia. configureSpinner must be called after construction, since the init block only
 * inflates the layout and looks up the views. Each selection updates the icon and label and stores
 * the lowercase code under "LANGUAGE". The callback receives a localized context only when the new
 * code differs from the one stored before. The saved language's position is selected through a
 * coroutine on the main dispatcher.
 */
package com.ixrodor.components

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MstLanguageSwitcher(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var spinner: AppCompatSpinner
    lateinit var languageLayout: MaterialCardView
    lateinit var languageText: TextView
    lateinit var languageImage: ImageView

    init {
        View.inflate(context, R.layout.component_mst_language_switcher, this)

        spinner = findViewById(R.id.spinnerLanguage)
        languageLayout = findViewById(R.id.clLanguageSwitcher)
        languageText = findViewById(R.id.tvLanguage)
        languageImage = findViewById(R.id.ivLanguage)
    }

    val languageSpinner: AppCompatSpinner
        get() = spinner

    fun configureSpinner(changeLanguageFunction: (ContextWrapper) -> Unit) {
        // The whole card forwards clicks to the spinner, so tapping anywhere on it opens the
        // dropdown.
        languageLayout.setOnClickListener {
            spinner.performClick()
        }

        // The order of this list fixes the spinner positions used by the slot and by the initial
        // selection.
        val languages = listOf(MstLanguage.English.pojo, MstLanguage.Indonesia.pojo)
        val languageTexts = languages.map { it.language }
        val languageIcons = languages.map { it.flag }
        // Texts and icons are parallel lists, matched by index.
        val mstSpinnerAdapter =
            createMstSpinnerAdapter(
                spinner,
                context,
                languageTexts,
                dataIdList = ArrayList(languageIcons)
            )

        // The stored code is read before putString overwrites it. Example: with "en" stored,
        // picking Indonesia differs and fires the callback, while re-picking English does not.
        mstSpinnerAdapter.addSlot { position ->
            var globalCurrentLanguage: String = getCurrentLanguageCode(context)

            languages[position].apply {
                languageImage.setImageDrawable(ContextCompat.getDrawable(context, flag))
                // The label shows the language code, not the language name.
                languageText.text = languageCode
                val currentLanguage = languageCode.lowercase()
                PreferenceUtil.putString(context, "LANGUAGE", currentLanguage)
                val currentSelectedLanguage = languageCode
                // The wrapper is built on every selection, even when the callback is skipped, and
                // building it also changes the given context's resources.
                val contextWrapper: ContextWrapper = createLocalizedContext(context, currentSelectedLanguage)
                // Only notify when the selection differs from the stored language
                if (currentLanguage != globalCurrentLanguage)
                    changeLanguageFunction.invoke(contextWrapper)
            }
        }

        val savedPosition = getCurrentLanguageCode(context)
        // The selection is dispatched to the main thread rather than applied inline.
        CoroutineScope(Dispatchers.Main).launch {
            // Returns -1 when the stored code matches neither entry, and that value goes to
            // setSelection as is.
            val selected = languages.indexOfFirst {
                it.languageCode.lowercase() == savedPosition
            }
            spinner.setSelection(selected)
        }
    }
}
