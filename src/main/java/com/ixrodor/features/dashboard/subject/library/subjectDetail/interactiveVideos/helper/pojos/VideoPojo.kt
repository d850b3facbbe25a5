package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos

/** The video pojo under the name the teacher chapter screen imports. */
typealias VideoPojo = com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
