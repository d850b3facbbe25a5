/*
 * Declares a Dialog subclass whose constructor passes a null Context to Dialog.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.app.Dialog

class AttachmentDialog protected constructor() : Dialog(null)
