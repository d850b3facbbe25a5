package com.ixrodor.base.listener

/**
 * A view that reads its input from the intent that started it.
 */
interface Intent
