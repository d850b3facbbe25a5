/*
 * Builds a fixed map from action names to signals on the fragment's views. Each signal is created
 * once in init from the bindings as they are at that moment, so the fragment's bindings must be
 * set before construction. A null binding makes the safe call pass null to ViewUtil, and the
 * Signal? value type lets entries be null.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

// Click signals of the fragment's views, keyed by action name.
class TestpaperClickSignals(fragment: TestpaperFragment) : HashMap<String, Signal?>() {
    /**
     * All keys are distinct, so no put overwrites another; an unknown key and a null entry both
     * read back as null.
     */
    init {
        put("back", ViewUtil.createClickSignal(fragment.binding?.iconImage))
        put(
            "openDownloads",
            ViewUtil.createClickSignal(fragment.binding?.noInternetLayout?.viewDownloadsButton)
        )
        put("selfGrading", ViewUtil.createClickSignal(fragment.generateBottomSheetBinding?.secondCard))
        put("normal", ViewUtil.createClickSignal(fragment.generateBottomSheetBinding?.firstCard))
        put("closeBottomsheet", ViewUtil.createClickSignal(fragment.generateBottomSheetBinding?.iconView))
        put("switch", ViewUtil.createClickSignal(fragment.binding?.emptyImage))
        // Keys go by action, not view name: "generate" is filterButton and "filter" is
        // searchButton.
        put("generate", ViewUtil.createClickSignal(fragment.binding?.filterButton))
        put("filter", ViewUtil.createClickSignal(fragment.binding?.searchButton))
        // These menu cards are the ones SubjectOptionsCallback shows or hides per item.
        put("view", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardSix))
        put("edit", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardFour))
        put("duplicate", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardThree))
        put("delete", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardTwo))
        put("gradingHistory", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardSeven))
        put("giveAssignment", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardFive))
        put("attempt", ViewUtil.createClickSignal(fragment.menuBottomSheetBinding?.cardOne))
        put("applyFilter", ViewUtil.createClickSignal(fragment.filterBottomSheetBinding?.firstButton))
        put("resetFilter", ViewUtil.createClickSignal(fragment.filterBottomSheetBinding?.secondButton))
        put("changeFilter", ViewUtil.createClickSignal(fragment.binding?.backButton))
        put("closeFilterBottomsheet", ViewUtil.createClickSignal(fragment.filterBottomSheetBinding?.closeImage))
        // The only entry built with createItemClickSignal instead of createClickSignal.
        put("subject", ViewUtil.createItemClickSignal(fragment.filterBottomSheetBinding?.dropdownInput))
    }
}
