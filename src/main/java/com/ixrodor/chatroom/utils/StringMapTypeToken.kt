package com.ixrodor.chatroom.utils

import com.google.gson.reflect.TypeToken

/*
Gson type token for a HashMap<String, String>
 */
class StringMapTypeToken : TypeToken<HashMap<String, String>>() {}
