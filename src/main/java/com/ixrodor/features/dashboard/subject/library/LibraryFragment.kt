package com.ixrodor.features.dashboard.subject.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrodor.databinding.FragmentLibraryBinding

/**
 * The library tab of the subject screen (page 0 of SubjectPagerAdapter). Its filter sheet
 * (SubjectFilterFragment) writes the chosen filters into [viewModel].
 */
class LibraryFragment : Fragment() {

    val viewModel: LibraryViewModel by viewModels()

    private var binding: FragmentLibraryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
