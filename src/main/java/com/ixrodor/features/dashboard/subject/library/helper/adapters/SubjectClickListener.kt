/*
 * Handles taps on library rows. Mode 0 emits the card's subject on the adapter's signal. Any other
 * mode emits null for premium students, or calls onlyOnWebDialog when premium is false or null.
 */
package com.ixrodor.features.dashboard.subject.library.helper.adapters

import android.view.View
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo

class SubjectClickListener private constructor(
    private val mode: Int,
    private val item: SubjectCardPojo,
    private val adapter: LibrarySubjectAdapter
) : View.OnClickListener {

    /**
     * Adapter then item gives mode 0; item then adapter gives mode 1.
     */
    constructor(adapter: LibrarySubjectAdapter, item: SubjectCardPojo) : this(0, item, adapter)

    constructor(item: SubjectCardPojo, adapter: LibrarySubjectAdapter) : this(1, item, adapter)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> adapter.itemClickSignal.emit(item.subject)
            else -> if (item.subject.isStudentPremium == true) {
                adapter.itemClickSignal.emit(null)
            } else {
                adapter.onlyOnWebDialog()
            }
        }
    }

}
