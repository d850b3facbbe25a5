/*
 * A ViewModel subclass that declares no members or state of its own.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics

import androidx.lifecycle.ViewModel

class IvyTopicsViewModel : ViewModel()
