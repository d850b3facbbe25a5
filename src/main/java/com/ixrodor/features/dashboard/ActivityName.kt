/*
 * Declares an enum with exactly three constants and no other members.
 */
package com.ixrodor.features.dashboard

enum class ActivityName {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal values.
     */
    TEACHER,
    PARENT,
    STUDENT
}
