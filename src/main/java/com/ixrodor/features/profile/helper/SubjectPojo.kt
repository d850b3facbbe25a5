package com.ixrodor.features.profile.helper

/**
 * The profile's subjects are the library's subject records (same JSON, same Realm class).
 */
typealias SubjectPojo = com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
