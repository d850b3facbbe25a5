package com.ixrodor.features.register

import com.google.android.gms.tasks.Task
import unnamed.SocialLoginUtil

suspend fun onGoogleSignInResult(activity: RegisterActivity, task: Task<*>) {
    // Each sign-in result gets a new GoogleLoginCallback bound to this activity.
    SocialLoginUtil.handleSignInResult(activity, task, GoogleLoginCallback(activity))
}
