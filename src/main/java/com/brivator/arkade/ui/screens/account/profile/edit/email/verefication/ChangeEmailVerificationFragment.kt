/*
 * Verification-code screen for an email change: the email and password from the fragment arguments
 * go to the view model when it is created. The view model's code LiveData turns the continue
 * button on or off, and its success event sends the email back to the host activity as RESULT_OK
 * before closing it.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.verefication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentChangeEmailVerificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangeEmailVerificationFragment :
    BaseMvvmFragment<ChangeEmailVerificationViewModel, FragmentChangeEmailVerificationBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    /**
     * The !! throws if the fragment is created without an arguments bundle, so the argument is
     * read lazily on first use.
     */
    private val args by lazy { ChangeEmailVerificationFragmentArgs.fromBundle(arguments!!) }

    private val email by lazy { args.email }
    private val password by lazy { args.password }

    /**
     * The email and password are passed as Koin parameters, so the arguments must be readable when
     * the view model is first accessed.
     */
    override val viewModel: ChangeEmailVerificationViewModel by viewModel {
        parametersOf(email, password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle()
        setListeners()
        observeCode()
        observeSuccess()
    }

    private fun setTitle() {
        binding.tvDescription.text = getString(R.string.auth_verification_subtitle, email)
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvResend.setOnClickListener {
            // The typed code is cleared before a new one is requested.
            binding.aetCode.text = ""
            viewModel.resendCode()
        }

        binding.btContinue.setOnClickListener {
            viewModel.sendCode()
        }
    }

    private fun observeCode() {
        // A null code leaves the button as it is, and an empty code disables it.
        viewModel.ldCode.observe(viewLifecycleOwner, { code ->
            code?.let { binding.btContinue.isEnabled = it.isNotEmpty() }
        })
    }

    private fun observeSuccess() {
        viewModel.eldSuccess.observe(viewLifecycleOwner, {
            // The confirmed email goes back to the caller under the "RESULT_EMAIL" extra.
            val intent = Intent().putExtra("RESULT_EMAIL", email)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
    }
}

@LayoutRes private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_change_email_verification
