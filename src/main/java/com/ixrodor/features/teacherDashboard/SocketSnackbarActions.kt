package com.ixrodor.features.teacherDashboard

/**
 * The "Connect" action of the chat status snackbar after a disconnect or a timeout: connect the
 * chat socket again.
 */
fun onSocketDisConnected(activity: TeacherDashboardActivity): (Any?) -> Unit = {
    activity.connectSocket()
}

/**
 * The "Connect" action of the snackbar shown once the socket reports connected: reconnect it.
 */
fun onSocketConnected(activity: TeacherDashboardActivity): (Any?) -> Unit = {
    activity.reconnectSocket()
}
