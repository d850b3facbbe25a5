/*
 * Turns an HTTP error body into an ErrorPojo and its message. If reading or parsing fails, it
 * falls back to a fixed incorrect-credentials message with code 405.
 */
@file:JvmName("ErrorPojoKt")

package com.ixrodor.chatroom.api

import com.google.gson.Gson
import okhttp3.ResponseBody

fun setError(responseBody: ResponseBody?): Pair<ErrorPojo?, String?> {
    var status_code = 0
    var errorObj:ErrorPojo?
    var message: String?
    var res : Triple<ErrorPojo?, String?, Int>

    var errorJsonString:String
    var pair:Pair<ErrorPojo?,String?>
    try {
        // string() consumes the body, so it can be read only once. A null body makes !! throw, and
        // the catch turns that into the fallback.
        errorJsonString = responseBody!!.string()
        errorObj = Gson().fromJson<ErrorPojo>(errorJsonString,ErrorPojo::class.java)
        // For example, {"message":"x"} gives ErrorPojo(message="x", code=-1) and the message "x".
        // If the JSON has no message, toString() gives the text "null".
        message = errorObj?.message.toString()
        errorObj.code
    } catch (e:Exception){
        errorObj = ErrorPojo(errorObj=null, error=null, message="Your Email or Password is incorrect", code=405)
        message ="Your Email or Password is incorrect"
        status_code = 405
    }
    // Only the first two parts of the Triple are returned, so status_code does not reach the
    // caller.
    res = Triple(errorObj, message, status_code)
    pair = Pair(res.first,res.second)
    return pair
}
