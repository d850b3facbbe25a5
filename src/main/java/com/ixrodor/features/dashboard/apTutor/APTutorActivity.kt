package com.ixrodor.features.dashboard.apTutor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixrodor.nepal.R

class APTutorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aptutor)
        supportActionBar?.hide()

        val fragmentBundle = Bundle()
        fragmentBundle.putBoolean("FROM_LOGIN", true)

        // Create a new Fragment to be placed in the activity layout
        val firstFragment = APTutorFragment()

        // Pass the bundle to the fragment as arguments
        firstFragment.arguments = fragmentBundle

        // Add the fragment to the 'container' view
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores the existing
            // fragment, so adding it again would stack a second copy in the container.
            supportFragmentManager.beginTransaction().add(R.id.container, firstFragment, null)
                .commit()
        }
    }
}
