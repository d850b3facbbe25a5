package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

/**
 * Length is checked untrimmed. With max 5, going from 7 characters to 6 still passes as a removal.
 */
class LimitCharValueChange(private val oldValue: String, private val maxLength: Int, private val onValueChange: (String) -> Unit) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Accept the change while within the limit, or when text is being removed
        if (newValue.length <= maxLength || newValue.length < oldValue.length) {
            val trimmedValue = newValue.trimStart()
            onValueChange.invoke(trimmedValue)
        }
    }
}
