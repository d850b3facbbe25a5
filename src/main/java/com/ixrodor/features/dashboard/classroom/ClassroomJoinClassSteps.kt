package com.ixrodor.features.dashboard.classroom

// The join-class steps under the names the verify and join calls use: a verified code joins the
// class (ClassroomPresenterVerifyNewClass1), no network retries (ClassroomPresenterVerifyNewClass2)
// and an error is shown (ClassroomPresenterVerifyNewClass3); the join itself confirms the class,
// retries offline or shows the error.

internal typealias VerifyNewClassListener = ClassroomPresenterVerifyNewClass1
internal typealias VerifyNewClassFailureListener = ClassroomPresenterVerifyNewClass2
internal typealias VerifyNewClassErrorListener = ClassroomPresenterVerifyNewClass3

internal typealias ClassroomPresenterJoinClass1 = JoinClassConfirmListener
internal typealias ClassroomPresenterJoinClass2 = JoinClassRetryCallback
internal typealias ClassroomPresenterJoinClass3 = JoinClassErrorListener
