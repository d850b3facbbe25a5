package com.ixrodor.ivy.ivyQuiz

/**
 * The embed token as the requests send it: without surrounding blanks.
 */
fun formatToken(token: String): String = token.trim()

/**
 * A stored embed token ready to send; a missing token gives an empty string.
 */
fun normalizeToken(token: String?): String = token?.trim() ?: ""
