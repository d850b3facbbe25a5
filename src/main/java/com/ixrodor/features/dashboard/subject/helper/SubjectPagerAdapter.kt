/*
 * ViewPager2 adapter for the subject tab. FragmentStateAdapter creates each page fragment when it
 * is needed and saves its state through the given fragment manager and lifecycle.
 */
package com.ixrodor.features.dashboard.subject.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.subject.library.LibraryFragment
import com.ixrodor.features.dashboard.subject.store.StoreFragment

/**
 * Pages of the subject tab: the library (0) and the store (1).
 */
class SubjectPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gives the store, and each call returns a new fragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) LibraryFragment() else StoreFragment()
}
