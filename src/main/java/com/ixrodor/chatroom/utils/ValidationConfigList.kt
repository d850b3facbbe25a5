/*
 * Named ArrayList of ValidationConfig entries that adds no members of its own.
 */
package com.ixrodor.chatroom.utils

import com.lanlelio.validator.ValidationConfig

class ValidationConfigList: ArrayList<ValidationConfig>()
