/*
 * Loads the user's chat rooms through the presenter's model: success clears the view's fields, and
 * an error shows an alert.
 */
package com.ixrodor.features.chatroom

import com.ixrodor.api.Result

suspend fun MstChatroomPresenter.getChatRoomsOfUser() {
    when (val result = model.getChatRoomsOfUser()) {
        is Result.Success -> {
            view.clearFields()
        }
        is Result.Error -> view.showAlert(null, result.error.message)
    }
}
