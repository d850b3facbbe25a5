package com.ixrodor.ivy

/**
 * Seconds to milliseconds, truncated, in the function form IvyPlayer calls: a missing time gives 0,
 * so its annotation fires at the start.
 */
fun toMillis(seconds: Double?): Long = seconds?.let { (it * 1000L).toLong() } ?: 0L
