package com.ixrodor.ivy.ivyQuiz.question

import com.ixrodor.ivy.helper.IvyPlayerInterfaces

/**
 * What a question hands to the quiz when its buttons are set: the submit status, reported back
 * through onStatusSubmitted (QuestionSubmitStatusListener).
 */
typealias QuestionStatusListener = IvyPlayerInterfaces.QuizQuestionSubmitStatus
