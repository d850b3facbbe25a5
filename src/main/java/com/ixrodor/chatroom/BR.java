/*
 * Declares BR as a public class with no members.
 */
package com.ixrodor.chatroom;

public class BR {
}
