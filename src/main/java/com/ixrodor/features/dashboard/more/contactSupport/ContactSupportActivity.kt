/*
 * Hosts ContactSupportFragment in the activity's container, showing the action bar and passing
 * FROM_LOGIN set to true in the fragment's arguments.
 */
package com.ixrodor.features.dashboard.more.contactSupport

import android.os.Bundle
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.nepal.R

class ContactSupportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aptutor)
        supportActionBar?.show()
        val args = Bundle().apply {
            putBoolean("FROM_LOGIN", true)
        }

        val f = ContactSupportFragment().apply {
            arguments = args
        }

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, f, null)
                .commit()
        }
    }
}
