/*
 * Declares a final class implementing ViewBinding that has no members.
 */
package com.ixrodor.chatroom.databinding;

import androidx.viewbinding.ViewBinding;

public final class ComponentNoInternetViewDownloadsBinding implements ViewBinding {

}
