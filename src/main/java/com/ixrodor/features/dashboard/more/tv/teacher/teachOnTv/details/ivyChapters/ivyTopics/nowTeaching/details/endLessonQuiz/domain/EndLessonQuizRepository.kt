/*
 * Declares a repository interface with no members, so implementers need provide nothing.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain

interface EndLessonQuizRepository
