/*
 * An ArrayList of ValidationConfig whose contains, indexOf, lastIndexOf and remove overrides only
 * call the ArrayList versions. It therefore behaves as a plain ArrayList typed to
 * ValidationConfig.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.lanlelio.validator.ValidationConfig

import java.util.ArrayList

class ValidationConfigList : ArrayList<ValidationConfig>() {
    override fun contains(element: ValidationConfig): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ValidationConfig): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ValidationConfig): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ValidationConfig): Boolean {
        return super.remove(element)
    }
}
