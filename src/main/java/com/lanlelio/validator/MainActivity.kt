/*
 * Activity whose only work, when created, is to inflate the activity_main layout as its content
 * view.
 */
package com.lanlelio.validator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixrodor.nepal.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
