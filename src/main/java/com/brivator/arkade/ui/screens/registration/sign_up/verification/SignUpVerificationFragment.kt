/*
 * Shows the sign-up email verification screen. The email comes from the navigation arguments and
 * is passed to the view model as its construction parameter. On view creation the fragment fills
 * in the description, adds the toolbar observer, wires the buttons to view model calls, and then
 * observes the code and success streams. The continue button is enabled only while the entered
 * code is non-empty. A success event hides the keyboard and navigates to the user-info step.
 */
package com.brivator.arkade.ui.screens.registration.sign_up.verification

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentSignUpVerificationBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_sign_up_verification

class SignUpVerificationFragment :
    BaseMvvmFragment<SignUpVerificationViewModel, FragmentSignUpVerificationBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    /**
     * The lazy email below is first read when this view model is created, so the fragment
     * arguments must already be set by then.
     */
    override val viewModel: SignUpVerificationViewModel by viewModel { parametersOf(email) }

    override val softInput: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * The !! throws if the fragment has no arguments bundle; the email is computed once and shared
     * by setTitle and the view model factory.
     */
    private val email: String by lazy { SignUpVerificationFragmentArgs.fromBundle(arguments!!).email }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle()
        setToolbar()
        setListeners()

        observeCode()
        observeSuccess()

        binding.aetCode.showKeyboard()
    }

    private fun setTitle() {
        binding.tvDescription.text = getString(R.string.auth_verification_subtitle, email)
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, false, false))
    }

    private fun setListeners() {
        with(binding) {
            ivBack.setOnClickListener { activity?.onBackPressed() }

            btContinue.setOnClickListener { viewModel.sendCode() }

            tvResendCode.setOnClickListener { viewModel.resendCode() }
        }
    }

    private fun observeCode() {
        // A null code leaves the button as it is, while an empty string disables it.
        viewModel.ldCode.observe(viewLifecycleOwner) { code ->
            code?.let { binding.btContinue.isEnabled = code.isNotEmpty() }
        }
    }

    private fun observeSuccess() {
        viewModel.eldSuccess.observe(viewLifecycleOwner) {
            binding.aetCode.hideKeyboard()

            findNavController().navigate(SignUpVerificationFragmentDirections.acAddUserInfo())
        }
    }
}
