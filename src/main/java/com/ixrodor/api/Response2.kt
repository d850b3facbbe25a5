package com.ixrodor.api

/**
 * The result of a [BaseResponse] as [ApiHelper.toResult] hands it on: Result<Response2<T>> is a
 * Result<T>, whose data is the unwrapped result.
 */
typealias Response2<T> = T
