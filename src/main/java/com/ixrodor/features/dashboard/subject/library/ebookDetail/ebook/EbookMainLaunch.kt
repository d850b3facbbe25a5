/*
 * Calls onResult with null on the main thread through a new coroutine scope. The call returns
 * before onResult runs.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EbookMainLaunch(
    private val onResult: (String?) -> Unit
) : () -> Unit {

    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            onResult(null)
        }
    }
}
