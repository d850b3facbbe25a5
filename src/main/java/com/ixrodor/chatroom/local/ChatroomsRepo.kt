/*
 * Type that ChatroomsRepoImpl implements; it declares no members.
 */
package com.ixrodor.chatroom.local

interface ChatroomsRepo {

}
