/*
 * Runs the account-connection screen, where the user can go back, log in, sign up by email or sign
 * in with Google Play Games. Button clicks post analytics events and then either navigate or hand
 * off to the view model. The view model answers through three observed streams: one starts the
 * Google sign-in intent, one sets up Games popups for the signed-in account, and one navigates to
 * the main screen on success.
 */
package com.brivator.arkade.ui.screens.connect_account

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentConnectAccountBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.games.Games
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

@LayoutRes
private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_connect_account

class ConnectAccountFragment :
    BaseMvvmFragment<ConnectAccountViewModel, FragmentConnectAccountBinding>() {

    @LayoutRes
    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    /**
     * Resolved through Koin on first use, which happens when listeners or observers are set in
     * onViewCreated.
     */
    override val viewModel: ConnectAccountViewModel by lazy {
        getViewModel<ConnectAccountViewModel>()
    }

    /**
     * Taken from Koin's root scope on first click that posts an event.
     */
    private val analyticsManager: AnalyticsManager by lazy {
        getKoin().rootScope.get<AnalyticsManager>()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(ToolbarLifecycleObserver(activity, false))

        // Both run on every view creation; observers use viewLifecycleOwner, so they are dropped
        // with the view and not stacked when it is recreated.
        setListeners()
        observeSuccessLogin()
    }

    private fun setListeners() {
        binding.run {
            btBack.setOnClickListener {
                activity?.onBackPressed()
            }

            btLogin.setOnClickListener {
                findNavController().navigate(ConnectAccountFragmentDirections.acLogin())
            }

            btSignUpEmail.setOnClickListener {
                analyticsManager.post(ArkadeEvent.SignUpViaEmail())
                findNavController().navigate(ConnectAccountFragmentDirections.actionConnectAccountFragmentToSignupFragment())
            }

            // This click does not start sign-in itself; it only asks the view model, which
            // triggers the eldStartGoogleLogin observer below.
            tvLoginGoogle.setOnClickListener {
                analyticsManager.post(ArkadeEvent.SignUpViaGooglePlay())
                viewModel.loginGoogle()
            }
        }
    }

    private fun observeSuccessLogin() {
        viewModel.sldLoginGoogle.observe(viewLifecycleOwner) {
            // Makes Games popups appear over the activity's content view.
            Games.getGamesClient(context!!, it)
                .setViewForPopups(activity!!.window.decorView.findViewById(android.R.id.content))
        }

        viewModel.eldStartGoogleLogin.observe(viewLifecycleOwner) {
            // Starts from the default games sign-in options and adds a server auth code for the
            // configured client id, email and the games scope.
            val signInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_game_client_id))
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/games"))
                .build()

            val client = GoogleSignIn.getClient(context!!, signInOption)
            val signInIntent = client.signInIntent
            // Launched with request code 1.
            startActivityForResult(signInIntent, 1)
        }

        viewModel.eldSuccessLogin.observe(viewLifecycleOwner) {
            findNavController().navigate(ConnectAccountFragmentDirections.gacMain())
        }
    }


    companion object {

        fun newInstance(): ConnectAccountFragment {
            return ConnectAccountFragment()
        }
    }
}
