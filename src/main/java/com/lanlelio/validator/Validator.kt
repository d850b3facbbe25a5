package com.lanlelio.validator

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.lanlelio.validator.contract.Listener
import com.mobsandgeeks.saripaar.QuickRule
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator as SaripaarValidator

/**
 * Runs the rules of each [ValidationConfig] through Saripaar, shows the first failed rule's message
 * on its field and tells the listener the result.
 *
 * Messages are English unless the language passed to [validate] or [setLanguage] is "id"
 * (Indonesian).
 */
class Validator(
    private val context: Context?,
    configs: List<ValidationConfig?>?,
    private val listener: Listener.OnValidationListener
) {
    /**
     * Configs without a view are left out: there is no field to check.
     */
    private val configs: List<ValidationConfig> = configs.orEmpty().filterNotNull().filter { it.view != null }

    private val validator = SaripaarValidator(this).apply {
        for (config in this@Validator.configs) {
            @Suppress("UNCHECKED_CAST")
            put(config.view!!, *(config.rules as Array<QuickRule<View>>))
        }
        setValidationListener(object : SaripaarValidator.ValidationListener {
            override fun onValidationSucceeded() {
                clearErrors()
                listener.onValidationSucceeded()
            }

            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                clearErrors()
                for (error in errors) {
                    showError(error)
                }
                listener.onValidationFailed()
            }
        })
    }

    fun setLanguage(language: String?) {
        Companion.language = language
    }

    fun validate(language: String?) {
        setLanguage(language)
        // Saripaar refuses to run without rules; with no field to check the form is valid.
        if (configs.isEmpty()) {
            listener.onValidationSucceeded()
            return
        }
        validator.validate()
    }

    fun validateAsync(language: String?) {
        setLanguage(language)
        if (configs.isEmpty()) {
            listener.onValidationSucceeded()
            return
        }
        validator.validate(true)
    }

    private fun clearErrors() {
        for (config in configs) {
            setError(config.view, null)
        }
    }

    /**
     * Only the first failed rule of a field is shown, in the order its config lists the rules.
     */
    private fun showError(error: ValidationError) {
        val view = error.view
        val rule = error.failedRules.firstOrNull() ?: return
        setError(view, rule.getMessage(context ?: view.context))
    }

    private fun setError(view: View?, message: String?) {
        when (view) {
            is TextInputLayout -> view.error = message
            is TextView -> view.error = message
        }
    }

    companion object {
        /**
         * The language of the messages, set by the last [validate] or [setLanguage].
         */
        private var language: String? = null

        @JvmStatic
        fun localize(english: String, indonesian: String): String {
            return if (language == "id") indonesian else english
        }

        @JvmStatic
        fun getLocalizedMessage(english: String, indonesian: String): String {
            return localize(english, indonesian)
        }
    }
}
