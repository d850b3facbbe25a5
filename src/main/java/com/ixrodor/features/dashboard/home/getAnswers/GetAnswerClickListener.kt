package com.ixrodor.features.dashboard.home.getAnswers

/**
 * Type of HomeContract.View.answerClickListener: the get-answers sheet's clicks. The clicks
 * themselves travel as the signal map built by ClickListenerMap.
 */
interface GetAnswerClickListener
