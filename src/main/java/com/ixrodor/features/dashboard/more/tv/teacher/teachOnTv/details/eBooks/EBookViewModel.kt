/*
 * A view model with no state or behaviour of its own.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.eBooks

import androidx.lifecycle.ViewModel

class EBookViewModel(
) : ViewModel() {
}
