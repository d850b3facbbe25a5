/*
 * Collects the screen's saved state from the view model's savedStateHandle into one map under
 * three fixed keys.
 */
package com.ixrodor.features.parentDashboard.activity

import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo

class SavedDataMap(fragment: ParentActivityFragment) : HashMap<String, Any?>() {
        init {
            // A null handle or a missing key yields an empty list for both lists, while
            // selectedClass simply stays null.
            put("activities", fragment.getViewModel().savedStateHandle?.get<List<*>>("RECENT_ACTIVITIES")
                ?: emptyList<Any>())
            put("classes", fragment.getViewModel().savedStateHandle?.get<List<ChildClassPojo>>("CLASSES_LIST")
                ?: emptyList<ChildClassPojo>())
            put("selectedClass", fragment.getViewModel().savedStateHandle?.get<Int>("SELECTED_CLASS"))
        }
    }
