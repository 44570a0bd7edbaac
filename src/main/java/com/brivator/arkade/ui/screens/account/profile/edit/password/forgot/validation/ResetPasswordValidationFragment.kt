/*
 * Shows the password-reset step where the user enters the code sent to an email. The email is read
 * from navigation arguments and passed into the view model as its constructor parameter, and taps
 * on continue and resend are forwarded to the view model. The view model's code value decides
 * whether continue is enabled, and its success event navigates on with the email and the entered
 * code.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentResetPasswordVelidationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_reset_password_velidation

class ResetPasswordValidationFragment :
    BaseMvvmFragment<ResetPasswordValidationViewModel, FragmentResetPasswordVelidationBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    override val viewModel: ResetPasswordValidationViewModel by viewModel {
        parametersOf(email)
    }

    private val email: String by lazy {
        // Read once on first use; throws if the fragment was given no arguments bundle.
        ResetPasswordValidationFragmentArgs.fromBundle(this.arguments!!).email
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        setListeners()
        observeCode()
        observeSuccess()
        binding.aetCode.showKeyboard()
    }

    private fun setTitle() {
        binding.tvDescription.text =
            getString(R.string.reset_password_verification_description, email)
    }

    private fun setListeners() {

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btContinue.setOnClickListener {
            viewModel.sendCode()
        }

        binding.tvResendCode.setOnClickListener {
            viewModel.resendCode()
        }
    }

    private fun observeCode() {
        viewModel.ldCode.observe(viewLifecycleOwner) {
            // A null value leaves the button as it is, and the initial empty string keeps it
            // disabled until a character is entered.
            it?.let { code ->
                binding.btContinue.isEnabled = code.isNotEmpty()
            }
        }
    }

    private fun observeSuccess() {
        viewModel.eldSuccess.observe(viewLifecycleOwner) {
            val email = email

            val code = viewModel.ldCode.value
            // Navigation happens only when a code value is present.
            code?.let {
                val action = ResetPasswordValidationFragmentDirections.acNext(email, it)
                findNavController().navigate(action)
            }
        }
    }
}
