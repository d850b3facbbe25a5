/*
 * Stores the role, members and changed flags given at creation, and hands them to RoleSection with
 * the composer each time it is invoked.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs RoleSection when its scope is recomposed.
internal class RoleSectionLambda(
    private val role: String,
    private val changed: Int,
    private val members: List<*>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is ignored; the stored flags get their lowest bit set and pass through
        // updateChangedFlags first.
        RoleSection(role, members, composer, updateChangedFlags(changed or 1))
    }
}
