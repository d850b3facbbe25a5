package com.ixrodor.features.register.termsandcondition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.core.io.doubleparser.a_2
import com.ixrodor.R
import com.ixrodor.features.register.termsandcondition.ui.main.TermsAndConditionFragment

/**
 * Adds the fragment only on first creation; after recreation the fragment manager restores it, and
 * adding it again would stack a second copy.
 */
class TermsAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_condition)

        K8()?.k()

        // Tells the fragment it was opened from the login flow.
        val arguments = a_2.c("FROM_LOGIN", true)

        val fragment = TermsAndConditionFragment()
        fragment.Ms(arguments)

        if (savedInstanceState == null) {
            val transaction = C8().d()
            transaction.m(R.id.container, fragment, null)
            transaction.g()
        }
    }
}
