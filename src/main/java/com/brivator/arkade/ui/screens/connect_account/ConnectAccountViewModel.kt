/*
 * Signs a user in through Google Play Games and Firebase, then loads their app profile.
 * loginGoogle tries a silent Google sign-in. If that fails it posts eldStartGoogleLogin, and the
 * interactive login's result comes back through onActivityResult. Both paths pass the account to
 * firebaseAuthWithPlayGames, which signs in to Firebase. updateData then copies the player icon to
 * the Firebase profile, stores the repository token and profile, and posts eldSuccessLogin.
 */
package com.brivator.arkade.ui.screens.connect_account

import android.content.Intent
import android.net.Uri
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.live_data.SingleLiveData
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.games.Games
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PlayGamesAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ConnectAccountViewModel : BaseViewModel<ConnectAccountRepository>() {

    override val repository: ConnectAccountRepository by lazy { getKoin().rootScope.get<ConnectAccountRepository>() }

    companion object {
        /**
         * Request code checked in onActivityResult; the interactive login must be started with
         * this value, or its result is ignored.
         */
        const val RC_SIGN_IN = 1
    }

    val sldLoginGoogle = SingleLiveData<GoogleSignInAccount>()
    val eldSuccessLogin = EventLiveData()
    val eldStartGoogleLogin = EventLiveData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val res = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // A null result or a failed status hides the progress and shows the status message,
            // falling back to "Error" when it is null or empty.
            if (res != null && res.isSuccess) {
                firebaseAuthWithPlayGames(res.signInAccount!!)
            } else {
                hideProgress()
                val statusMessage = res?.status?.statusMessage
                showError(if (statusMessage.isNullOrEmpty()) "Error" else statusMessage)
            }
        }
    }

    fun loginGoogle() {

        // The server auth code requested here is what firebaseAuthWithPlayGames exchanges for a
        // Firebase credential.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .requestServerAuthCode(getString(R.string.google_game_client_id))
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/games"))
            .build()

        // Silent sign-in first; on failure the interactive Google login is requested
        launch(::onLoginGoogleError) {
            showProcessProgress()
            val signInAccount = GoogleSignIn.getClient(context, signInOptions).silentSignIn().await()
            firebaseAuthWithPlayGames(signInAccount)
        }
    }

    private fun onLoginGoogleError(throwable: Throwable) {
        Timber.e(throwable)
        // The failure is only logged; posting this event lets the observer start the interactive
        // sign-in instead.
        eldStartGoogleLogin.post()
    }

    private fun firebaseAuthWithPlayGames(acct: GoogleSignInAccount) {
        launch() {
            val mAuth = FirebaseAuth.getInstance()
            val credential = PlayGamesAuthProvider.getCredential(acct.serverAuthCode!!)
            mAuth.signInWithCredential(credential).await()
            val user = mAuth.currentUser!!
            updateData(user, acct)
        }
    }

    private fun updateData(firebaseUser: FirebaseUser, acct: GoogleSignInAccount) {
        launch() {
            val playersClient = Games.getPlayersClient(context, acct)
            val player = playersClient.currentPlayer.await()
            val profile = UserProfileChangeRequest.Builder()
                .setPhotoUri(Uri.parse(player.iconImageUrl))
                .build()
            firebaseUser.updateEmail(acct.email!!)
            firebaseUser.updateProfile(profile).await()
            // The repository login is keyed by the Firebase uid, so it runs only after Firebase
            // sign-in and the profile update have finished.
            val authEntity = repository.loginGoogle(firebaseUser.uid)
            sldLoginGoogle.postValue(acct)
            // Stored user data is dropped before the new token and profile are saved, so nothing
            // from a previous account stays mixed in.
            repository.dropUserData()
            repository.setToken(authEntity.token)
            val userProfileEntity = repository.loadUserProfile()
            repository.setUserProfile(userProfileEntity)
            hideProgress()
            eldSuccessLogin.post()
        }
    }
}
