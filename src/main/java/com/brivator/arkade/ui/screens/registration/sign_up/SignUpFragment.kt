/*
 * Runs the sign-up screen: on view creation it sets the toolbar, wires click and focus-loss
 * listeners that call view-model actions, then subscribes to view-model LiveData. The field, error
 * and age streams all recompute the sign-up button's enabled state through checkSignUpEnable.
 * Per-field success events mark the matching input valid, and a success event navigates to
 * verification. Every subscription uses viewLifecycleOwner, so it detaches when the view is
 * destroyed.
 */
package com.brivator.arkade.ui.screens.registration.sign_up

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentSignUpBinding
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.fillLinks
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.brivator.arkade.utils.markValid
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = 2131492981

@Suppress("DEPRECATION")
class SignUpFragment : BaseMvvmFragment<SignUpViewModel, FragmentSignUpBinding>() {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_sign_up

    companion object {
        fun newInstance() = SignUpFragment()
    }

    override val viewModel: SignUpViewModel by viewModel()

    override val softInput: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        // These subscriptions must run after super.onViewCreated, because viewLifecycleOwner is
        // only available once the view exists.
        observeSignupEnable()
        observeValidSuccess()
        observeSuccess()
        observeAge()
        binding.aetUsername.showKeyboard()
    }

    private fun setToolbar() {
        lifecycle.addObserver(
            ToolbarLifecycleObserver(
                activity,
                R.string.general_sign_up,
                true
            )
        )
    }

    private fun setListeners() {
        binding.btSignup.setOnClickListener {
            viewModel.sigup()
        }
        binding.tvLogin.setOnClickListener {
            findNavController().navigate(SignUpFragmentDirections.acLogin())
        }
        // Validation runs only when a field loses focus, not on each keystroke; results come back
        // through the error and success LiveData observed below.
        binding.aetEmail.setOnFocusLostListener {
            viewModel.validateEmail()
        }
        binding.aetPassword.setOnFocusLostListener {
            viewModel.validatePassword()
        }
        binding.aetUsername.setOnFocusLostListener {
            viewModel.validateUsername()
        }
        // The footer string gets two link texts, each paired with a handler that opens a URL taken
        // from string resources.
        binding.tvDescription.fillLinks(
                R.string.sign_up_footer,
                Pair(R.string.sign_up_footer_terms, View.OnClickListener { SystemUtils.openLink(context, getString(R.string.link_terms_of_service))}),
                Pair(R.string.sign_up_footer_privacy, View.OnClickListener { SystemUtils.openLink(context, getString(R.string.link_privacy_policy))})
        )
    }

    /**
     * The emitted value is ignored and every current value is re-read, so one instance can serve
     * all six String? streams.
     */
    private val isSignupEnableObserver = Observer<String?> {
        binding.btSignup.isEnabled = checkSignUpEnable()
    }

    private fun observeSignupEnable() {
        viewModel.ldEmail.observe(viewLifecycleOwner, isSignupEnableObserver)
        viewModel.ldPassword.observe(viewLifecycleOwner, isSignupEnableObserver)
        viewModel.ldUsername.observe(viewLifecycleOwner, isSignupEnableObserver)
        viewModel.ldEmailError.observe(viewLifecycleOwner, isSignupEnableObserver)
        viewModel.ldPasswordError.observe(viewLifecycleOwner, isSignupEnableObserver)
        viewModel.ldUsernameError.observe(viewLifecycleOwner, isSignupEnableObserver)
    }

    private fun observeValidSuccess() {
        viewModel.eldEmailSuccess.observe(viewLifecycleOwner) {
            binding.aetEmail.markValid()
        }
        viewModel.eldPasswordSuccess.observe(viewLifecycleOwner) {
            binding.aetPassword.markValid()
        }
        viewModel.eldUsernameSuccess.observe(viewLifecycleOwner) {
            binding.aetUsername.markValid()
        }
    }

    private fun observeSuccess() {
        viewModel.sldSuccess.observe(viewLifecycleOwner) {
            // The value carried by the success event is passed as the argument of the verification
            // navigation.
            findNavController().navigate(SignUpFragmentDirections.acSignUpVerification(it))
        }
    }

    private fun observeAge() {
        // ldAge is compared with true rather than treated as a string, so it gets its own observer
        // instead of isSignupEnableObserver.
        viewModel.ldAge.observe(viewLifecycleOwner){
            binding.btSignup.isEnabled = checkSignUpEnable()
        }
    }

    internal fun checkSignUpEnable(): Boolean {
        val email = viewModel.ldEmail.value
        val username = viewModel.ldUsername.value
        val password = viewModel.ldPassword.value
        val emailError = viewModel.ldEmailError.value
        val passwordError = viewModel.ldPasswordError.value
        val usernameError = viewModel.ldUsernameError.value
        return !email.isNullOrEmpty() && !password.isNullOrEmpty() && !username.isNullOrEmpty()
                && emailError.isNullOrEmpty() && passwordError.isNullOrEmpty()
                && usernameError.isNullOrEmpty() && viewModel.ldAge.value == true
    }
}
