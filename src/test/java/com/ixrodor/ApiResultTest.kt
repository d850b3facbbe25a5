/*
 * Each test builds a Retrofit Response in memory, success or error with a JSON body, and passes it
 * to ApiHelper.toResult, so no request is sent. The tests only read the Result's type and its data
 * or error fields.
 */
package com.ixrodor

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.BaseResponse
import com.ixrodor.api.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * ApiHelper.toResult: a success gives the unwrapped result, a server error an Error with the
 * server's message, 410 an AuthError (an Error too).
 */
@RunWith(RobolectricTestRunner::class)
class ApiResultTest {

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() = stopKoin()

    @Test
    fun successUnwrapsTheResult() {
        // Of the positional arguments, only the third, "hello", is checked: toResult must hand it
        // back as Success.data.
        val body = BaseResponse(false, null, "hello", true, null, false)
        val result = ApiHelper.toResult(Response.success(body))
        assertTrue(result is Result.Success)
        assertEquals("hello", (result as Result.Success).data)
    }

    @Test
    fun serverErrorCarriesTheServerMessage() {
        // The body's error.code is 0, yet the test expects code 500: the code comes from the HTTP
        // status, and only the message comes from the body.
        val json = """{"success":false,"error":{"code":0,"message":"Class not found"}}"""
        val response = Response.error<BaseResponse<String>>(
            500, json.toResponseBody("application/json".toMediaType())
        )
        val result = ApiHelper.toResult(response)
        assertTrue(result is Result.Error)
        assertEquals(500, (result as Result.Error).error.code)
        assertEquals("Class not found", result.error.message)
    }

    @Test
    fun goneIsAnAuthErrorThatCallersSeeAsError() {
        // The body is empty, so the 410 status alone must choose AuthError.
        val response = Response.error<BaseResponse<String>>(
            410, "".toResponseBody("application/json".toMediaType())
        )
        val result = ApiHelper.toResult(response)
        assertTrue(result is Result.AuthError)
        // The cast on the next line holds only because AuthError is a subtype of Error, so callers
        // that check for Error also catch it.
        assertTrue(result is Result.Error)
        assertEquals(410, (result as Result.Error).error.code)
    }
}
