package com.ixrodor.features.dashboard.more.downloads.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.utils.signal.Signal

/**
 * Bottom sheet listing the course levels and the subjects of the downloads; tapping one sends its
 * name on filterSignal (the downloads screen dismisses the sheet when it shows its progress).
 */
class DownloadsFilterDialog(
    private val courses: List<String?>,
    private val subjects: List<String?>
) : BottomSheetDialogFragment() {

    val filterSignal = Signal<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        (courses + subjects).filterNotNull().forEach { name ->
            list.addView(TextView(requireContext()).apply {
                text = name
                setPadding(padding, padding, padding, padding)
                setOnClickListener { filterSignal.emit(name) }
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
