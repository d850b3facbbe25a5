package unnamed

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isListNotEmpty
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.logDebug
import com.ixrodor.utils.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single shared instance, so the callback manager and the Google client are process-wide state.
 * initGoogleClient must run before launchGoogleSignIn.
 */
object SocialLoginUtil {
    /**
     * The scope GoogleAuthUtil.getToken asks with: an ID token for the same server client id the
     * sign-in options request one for.
     */
    private const val ID_TOKEN_SCOPE = "audience:server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Created once and reused by every facebookLogin call, so all registrations go through this
     * same manager.
     */
    val callbackManager = CallbackManager.Factory.create()

    /////facebook login
    fun facebookLogin(fli: SocialLoginInterfaces.FacebookLoginInterface) {
        // This only registers the result callback and does not start a login. The caller has to
        // start the login flow separately.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken.token
                    val userID = loginResult.accessToken.userId

                    // The provider label "Facebook" travels with the access token and user ID. The
                    // Google path builds the same type with "Google" and adds the email.
                    val socialLoginPojo = SocialLoginPojo("Facebook", false, accessToken, userID)

                    fli.onSuccess(socialLoginPojo)
                }

                override fun onCancel() {
                    fli.onCancel()
                }

                override fun onError(exception: FacebookException) {
                    // The exception message may be null, and toString turns that into the text
                    // "null" rather than passing null on.
                    fli.onError(exception.message.toString())
                }
            }
        )
    }

    /////// GOOGLE LOGIN
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Must be called before launchGoogleSignIn. Until then the client is null and a launch does
     * nothing.
     */
    fun initGoogleClient(context: Context) {

        //////google login
        //set options for login
        // Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient =
            GoogleSignIn.getClient(context, gso)
        // Clears any previously signed-in account right after building the client, so each sign-in
        // starts fresh.
        googleSignInClient?.signOut()
    }

    /**
     * Silently does nothing when the client is not initialised or the launcher is null. The caller
     * gets no callback in that case.
     */
    fun launchGoogleSignIn(launcher: ActivityResultLauncher<Intent>?) {
        val signInIntent = googleSignInClient?.signInIntent
        if (signInIntent != null && launcher != null) {
            launcher.launch(signInIntent)
        }
    }

    /**
     * Suspends while the token call runs on Dispatchers.IO, so it must be called from a coroutine.
     * The listener is not called on every path: a failed task or a missing email only log or show
     * a message.
     */
    suspend fun handleSignInResult(
        context: Context,
        completedTask: Task<GoogleSignInAccount>,
        loginListener: SocialLoginInterfaces.GoogleLoginInterface
    ) {

        //Normal login status
        try {
            // getResult rethrows the task's ApiException, which the outer handler catches.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)!!

            try {
                if (isNotEmpty(account)) {

                    /////////PROVIDER KEY WILL BE USED IN ALL CASE

                    val providerKey: String? = account.id
                    val token = account.idToken
                    val email = account.email

                    logDebug(providerKey, "providerKey")
                    // Only whether a token is present is logged, never the token itself
                    logDebug(if (token != null) "<redacted>" else null, "idToken")
                    logDebug(email, "email")

                    // The account is built from the email with type "com.google". Without an email
                    // there is no account, and only an error is logged.
                    val ac = if (email != null) Account(email, "com.google") else null

                    ////CHECK IF ACCOUNT IS AVAILABLE OR NOT
                    if (isNotEmpty(ac)) {
                        if (ac != null) {
                            try {
                                // The blocking call runs on IO so it stays off the calling thread.
                                val idToken: String = withContext(Dispatchers.IO) {
                                    GoogleAuthUtil.getToken(context, ac, ID_TOKEN_SCOPE)
                                }

                                // The token in the pojo comes from the call above, not from
                                // account.idToken read earlier.
                                val socialLoginPojo = SocialLoginPojo("Google", false, idToken, providerKey, email)

                                loginListener.onSuccess(socialLoginPojo)
                            } catch (e: Exception) {
                                logError(e.message.toString(), null)
                                loginListener.onError(e.message.toString())
                            }
                        }
                    } else {
                        logError("Account not available", null)
                    }
                } else {
                    loginListener.onError("Something went wrong man")
                }

            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                loginListener.onError(e.message.toString())
            }
        } catch (e: ApiException) {
            // The listener is not notified here; only the "Login Failed" message is shown.
            UserInterfaceUtil.showToast(context, "Login Failed", false)
        }

    }

    //////////// ONE TAP SIGN IN GOOGLE
    fun handleOnTapSignInResult(activity: BaseActivity?, data: Intent?) {
        try {
            if (isNotEmpty(activity) && isNotEmpty(data)) {
                logDebug(null, "Token")
                val accountManager =
                    activity?.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager?
                val accountList =
                    accountManager?.accounts?.toMutableList()?.filter { it.name != null }?.toMutableList()
                if (isListNotEmpty(accountList)) {

                    ///// we get the account list of the first account
                    val x = if (accountList != null) accountList.firstOrNull() else null
                    print(x)
                    // This scope has its own Job and is not tied to the activity, so the work
                    // carries on after this method returns.
                    CoroutineScope(Dispatchers.IO + Job()).launch {
                        if (x != null) {
                            try {
                                val idToken =
                                    if (activity != null) GoogleAuthUtil.getToken(
                                        activity,
                                        x,
                                        ID_TOKEN_SCOPE
                                    ) else null
                                // Only whether a token is present is logged, never the token itself
                                logDebug(if (idToken != null) "<redacted>" else null, "khoi k ho k")

                            } catch (e: Exception) {
                                logError(e.message.toString(), null)
                            }
                        }
                    }
                }
            }
        } catch (e: ApiException) {
            // Couldn't get credentials from the result.
            val messages = when (e.statusCode) {
                // Common status codes are mapped to readable log text, and any other code falls
                // back to the exception's message.
                CommonStatusCodes.CANCELED -> "One-tap dialog was closed."
                CommonStatusCodes.NETWORK_ERROR -> "One-tap encountered a network error."
                else -> "Couldn't get credential from result.${e.localizedMessage}"
            }
            logDebug(messages, null)
            Log.e("exception", e.message.toString())
        }
    }

    /**
     * The names the register screens call the sign-in steps by: Facebook's result callback, the
     * Google client set-up, and the Google result (one-tap, then the signed-in account task).
     */
    fun setFacebookLoginListener(fli: SocialLoginInterfaces.FacebookLoginInterface) = facebookLogin(fli)

    fun registerFacebookCallback(fli: SocialLoginInterfaces.FacebookLoginInterface) = facebookLogin(fli)

    fun initGoogleSignIn(context: Context) = initGoogleClient(context)

    fun onGoogleSignInResult(activity: BaseActivity?, data: Intent?) = handleOnTapSignInResult(activity, data)

    suspend fun handleGoogleSignInTask(
        context: Context,
        completedTask: Task<GoogleSignInAccount>,
        loginListener: SocialLoginInterfaces.GoogleLoginInterface
    ) = handleSignInResult(context, completedTask, loginListener)
}
