/*
 * Routes clicks on a section's close, topics and difficulty controls to the adapter's callbacks,
 * chosen by actionType. A value of 0 reports the section's uuid as a string for removal. A value
 * of 1 sends the section's topicIds tagged "MULTI_SELECT". Any other value sends difficultyIds
 * tagged "MULTI_SELECT_DIFFICULTY".
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter

import android.view.View

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSectionDAO

class TestpaperSectionClickListener(
    private val adapter: TestpaperSectionAdapter,
    private val section: TestpaperSectionDAO,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                adapter.onRemoveSection(section.uuid.toString())
            }

            1 -> {
                adapter.onChipsRequested(
                    Pair(
                        section.topicIds,
                        "MULTI_SELECT",
                    )
                )
            }

            else -> {
                adapter.onChipsRequested(
                    Pair(
                        section.difficultyIds,
                        "MULTI_SELECT_DIFFICULTY",
                    )
                )
            }
        }
    }
}
