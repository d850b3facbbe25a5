/*
 * Empty marker interface with no members to implement.
 */
package com.ixrodor.chatroom.base.listener

interface Toast
