/*
 * For each value it receives, casts it to Event and calls SocketManager.connect for the channel
 * given at construction. It passes a TeacherDashboardActivity$subscribeAllChat$1 built around the
 * stored activity, plus true. A value that is not an Event throws ClassCastException.
 */
package com.ixrodor.features.teacherDashboard;

import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager;
import com.ixrodor.chatroom.utils.Event;

import io.reactivex.rxjava3.functions.Consumer;

public final class TeacherChatSubscriber implements Consumer {
    public final TeacherDashboardActivity activity;
    public final String channel;

    public TeacherChatSubscriber(TeacherDashboardActivity activity, String channel, String instanceId) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void accept(Object value) {
        Event event = (Event) value;
        int placeholder = TeacherDashboardActivity.placeholderId;
        SocketManager.connect(this.channel, new TeacherDashboardActivity$subscribeAllChat$1(this.activity), true);
    }
}
