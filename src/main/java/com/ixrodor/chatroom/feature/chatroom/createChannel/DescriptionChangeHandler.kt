/*
 * Accepts a description edit only up to 250 characters; a longer value is dropped and the stored
 * text stays as it was.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

internal class DescriptionChangeHandler(private val viewModel: CreateChannelViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 250) {
            viewModel.descriptionState.setValue(value)
        }
    }
}
