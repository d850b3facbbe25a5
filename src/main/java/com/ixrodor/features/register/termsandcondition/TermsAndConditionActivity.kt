/*
 * Shows the terms-and-conditions fragment with the action bar hidden, and gives the fragment an
 * argument bundle with FROM_LOGIN set to true.
 */
package com.ixrodor.features.register.termsandcondition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ixrodor.R
import com.ixrodor.features.register.termsandcondition.ui.main.TermsAndConditionFragment

class TermsAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_condition)

        supportActionBar?.hide()

        val arguments = bundleOf("FROM_LOGIN" to true)

        val fragment = TermsAndConditionFragment()
        fragment.arguments = arguments

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already shown, and replacing it again would swap in a fresh instance.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, null)
            transaction.commit()
        }
    }
}
