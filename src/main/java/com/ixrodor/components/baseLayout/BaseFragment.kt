/*
 * Base for fragments: after Fragment's own attach runs, it checks whether the context and the host
 * activity are BaseActivity, binding each to a local only in that case.
 */
package com.ixrodor.components.baseLayout

import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            val baseActivity: BaseActivity = context
        }
        if (this.activity is BaseActivity) {
            val baseActivity = this.activity as BaseActivity
        }
    }
}
