/*
 * Names the connection-lifecycle events a socket can report, including token expiry.
 */
package unnamed

enum class SocketEvent {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    EXCEPTION,
    CONNECT,
    TIMEOUT,
    RECONNECT,
    RECONNECT_FAILED,
    TOKEN_EXPIRED
}
