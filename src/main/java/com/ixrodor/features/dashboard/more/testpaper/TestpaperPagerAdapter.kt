/*
 * Supplies ViewPager2 with one TestpaperFragment per tab, picking each fragment's type by matching
 * the tab title against the localized testpaper_tabs array. Matched fragments get their position
 * and send their Triple results to onTabResult, so one callback serves all tabs.
 */
package com.ixrodor.features.dashboard.more.testpaper

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.nepal.R

class TestpaperPagerAdapter(
    fragmentManager: FragmentManager,
    viewLifecycleRegistry: Lifecycle,
    private val tabs: List<String>,
    private val context: Context,
    private val onTabResult: (value: Triple<Int, Int, String>) -> Unit
) :
    FragmentStateAdapter(fragmentManager, viewLifecycleRegistry) {


    /**
     * The page count follows the given tabs list, which may order titles differently from the
     * array, since fragments are matched by title.
     */
    override fun getItemCount(): Int = tabs.size
    override fun createFragment(position: Int): Fragment {
        // For a title equal to array element 2, the branches do three lookups and build
        // "predefined". A title that matches none builds a "standard" fragment without a position
        // or callback.
        return when (tabs[position]) {
            getStringArrayForLocale(R.array.testpaper_tabs, context)[0] -> TestpaperFragment(
                "standard",
                position
            ) {
                onTabResult(it)
            }
            getStringArrayForLocale(R.array.testpaper_tabs, context)[1] -> TestpaperFragment(
                "custom",
                position
            ) {
                onTabResult(it)
            }
            getStringArrayForLocale(R.array.testpaper_tabs, context)[2] -> TestpaperFragment(
                "predefined",
                position
            ) {
                onTabResult(it)
            }
            getStringArrayForLocale(R.array.testpaper_tabs, context)[3] -> TestpaperFragment(
                "competency",
                position
            ) {
                onTabResult(it)
            }
            getStringArrayForLocale(R.array.testpaper_tabs, context)[4] -> TestpaperFragment(
                "examPaper",
                position
            ) {
                onTabResult(it)
            }
            else -> TestpaperFragment("standard")
        }
    }
}
