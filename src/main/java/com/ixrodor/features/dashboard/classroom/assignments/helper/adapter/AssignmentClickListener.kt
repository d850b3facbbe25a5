/*
 * Routes a tap on an assignment row to an adapter callback, chosen by the constructor's type and
 * the adapter's user type.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.adapter

import android.view.View

class AssignmentClickListener(private val adapter : AssignmentsRecyclerAdapter, private val position : Int, private val type : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // Only an exact, case-sensitive "Teacher" match uses the teacher callback; any
                // other value goes to the regular listener.
                if (adapter.userType == "Teacher") {
                    adapter.teacherListener.onAssignmentClick(adapter.items[position])
                } else {
                    adapter.listener.onAssignmentClick(adapter.items[position])
                }
            }
            else -> {
                adapter.onItemClick(adapter.items[position])
            }
        }
    }

}
