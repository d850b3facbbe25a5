/*
 * Hands a finished Google sign-in task to the shared social login helper, which reports back
 * through a new GoogleLoginCallback.
 */
package com.ixrodor.features.register

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import unnamed.SocialLoginUtil

suspend fun handleGoogleSignIn(activity: RegisterActivity, task: Task<GoogleSignInAccount>) {
    SocialLoginUtil.handleSignInResult(activity, task, GoogleLoginCallback(activity))
}
