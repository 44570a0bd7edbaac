/*
 * Shows the login screen and enables the login button only while both the login and password
 * LiveData in LoginViewModel hold non-empty text. A button click is passed to
 * LoginViewModel.login. Outputs from the view model lead to navigation: eldLogin opens the main
 * destination, and sldUserIsNotActive opens the active-user destination with the posted login. All
 * observers are bound to viewLifecycleOwner, so onViewCreated registers them and they are dropped
 * along with the view.
 */
package com.brivator.arkade.ui.screens.login

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentLoginBinding
import com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.ForgotPasswordHolderActivity
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_login

class LoginFragment : BaseMvvmFragment<LoginViewModel, FragmentLoginBinding>() {

    companion object {
        fun newInstance() = LoginFragment()
    }

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    /**
     * Resize mode shrinks the window for the soft keyboard instead of panning it.
     */
    override val softInput: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override val viewModel: LoginViewModel by viewModel()

    /**
     * The observer reads both fields instead of the emitted value, so one instance can serve both
     * LiveData. For example, login "a" with password null gives false, because orEmpty turns the
     * null into an empty string.
     */
    private val isLoginEnableObserver = Observer<String> {
        binding.btLogin.isEnabled = viewModel.ldLogin.value.orEmpty().isNotEmpty() &&
            viewModel.ldPassword.value.orEmpty().isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        observerFields()
        observeSuccessLogin()
        observeUserIsNotActive()
        binding.aetLogin.showKeyboard()
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, R.string.general_log_in, true))
    }

    private fun setListeners() {
        binding.tvForgotPassword.setOnClickListener {
            startActivity(ForgotPasswordHolderActivity.newIntent(requireContext()))
        }
        binding.tvRegistration.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.acRegistration())
        }
        // LoginViewModel.login returns early without a request if either field is still null.
        binding.btLogin.setOnClickListener {
            binding.aetPassword.hideKeyboard()
            viewModel.login()
        }
    }

    private fun observerFields() {
        viewModel.ldLogin.observe(viewLifecycleOwner, isLoginEnableObserver)
        viewModel.ldPassword.observe(viewLifecycleOwner, isLoginEnableObserver)
    }

    private fun observeSuccessLogin() {
        viewModel.eldLogin.observe(viewLifecycleOwner) {
            findNavController().navigate(LoginFragmentDirections.acLoginMain())
        }
    }

    private fun observeUserIsNotActive() {
        viewModel.sldUserIsNotActive.observe(viewLifecycleOwner) {
            // Here it is the login string that the view model posts when the server reports the
            // user as not active.
            findNavController().navigate(LoginFragmentDirections.acActiveUser(it))
        }
    }

}
