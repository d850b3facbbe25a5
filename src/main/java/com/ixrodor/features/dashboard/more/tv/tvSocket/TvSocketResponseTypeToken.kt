/*
 * Keeps the generic type TvBaseResponse<Any> so that Gson can deserialize into it.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket

import com.google.gson.reflect.TypeToken
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse

class TvSocketResponseTypeToken : TypeToken<TvBaseResponse<Any>>()
