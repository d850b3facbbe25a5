package com.ixrodor.chatroom.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the channel bottom sheet: four containers for leave, delete, mute and pin,
 * and their texts.
 */
public final class ChannelBottomsheetBinding implements ViewBinding {
    public final LinearLayout leaveChannelContainer;
    public final LinearLayout deleteChannelContainer;
    public final TextView deleteChannelText;
    public final TextView muteChannelText;
    public final LinearLayout muteChannelContainer;
    public final TextView pinChannelText;
    public final LinearLayout pinChannelContainer;
    public final TextView leaveChannelText;

    /**
     * Arguments are positional. Swapping two same-typed containers or texts still compiles but
     * binds the wrong views, and rootView is not stored.
     */
    public ChannelBottomsheetBinding(ConstraintLayout rootView, LinearLayout leaveChannelContainer, LinearLayout deleteChannelContainer, LinearLayout muteChannelContainer, LinearLayout pinChannelContainer, TextView leaveChannelText, TextView deleteChannelText, TextView muteChannelText, TextView pinChannelText) {
        this.leaveChannelContainer = leaveChannelContainer;
        this.deleteChannelContainer = deleteChannelContainer;
        this.muteChannelContainer = muteChannelContainer;
        this.pinChannelContainer = pinChannelContainer;
        this.leaveChannelText = leaveChannelText;
        this.deleteChannelText = deleteChannelText;
        this.muteChannelText = muteChannelText;
        this.pinChannelText = pinChannelText;
    }

}
