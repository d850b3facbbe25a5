/*
 * Handles each text change: it stores the text as the nickname and publishes a filtered copy of
 * loadingResult into errorMessage. An empty text republishes the whole list. Otherwise the result
 * is CONVERSATION items whose participantName matches, followed by CHANNEL items whose name
 * matches.
 */
package com.ixrodor.chatroom.feature.chatroom

internal class ChatroomComposeKtChatroomCompose4231(private val viewModel: ChatroomViewModel) : Function1<String, Unit> {
  override fun invoke(text: String) {
    viewModel.nickname.value = text
    val matchList = if (text.isNullOrEmpty()) viewModel.loadingResult.value else {
      // If loadingResult holds null, the !! throws and the catch turns that into an empty list. A
      // match must equal the text, ignoring case; containing the text is not enough.
      val channels = try {
        viewModel.loadingResult.value!!.filter {
          it.channelType?.equals("CHANNEL", ignoreCase = true) == true
        }.filter {
          it.name?.equals(text, ignoreCase = true) == true
        }
      } catch (e: Exception) {
        emptyList()
      }

      val conversations = try {
        viewModel.loadingResult.value!!.filter {
          it.channelType?.equals("CONVERSATION", ignoreCase = true) == true
        }.filter {
          it.participantName?.equals(text, ignoreCase = true) == true
        }
      } catch (e: Exception) {
        emptyList()
      }
      conversations + channels
    }

    viewModel.errorMessage.value = matchList
  }
}
