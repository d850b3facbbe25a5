package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport
