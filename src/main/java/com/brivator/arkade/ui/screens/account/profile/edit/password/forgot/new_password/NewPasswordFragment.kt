/*
 * A screen for choosing a new password after a reset code. It passes the email and code from its
 * navigation arguments into the view model. The continue button is enabled only while the password
 * is non-empty. On the view model's success event, it finishes the hosting activity with
 * RESULT_OK. A continue tap only triggers the view model, which sends the request and shows any
 * errors.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentNewPassowordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_new_passoword

class NewPasswordFragment : BaseMvvmFragment<NewPasswordViewModel, FragmentNewPassowordBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    //======================
    // ViewModel
    //======================
    override val viewModel: NewPasswordViewModel by viewModel { parametersOf(email, code) }
    //======================
    // Arguments
    //======================
    private val args: NewPasswordFragmentArgs by lazy { NewPasswordFragmentArgs.fromBundle(arguments!!) }
    /**
     * Both values are resolved lazily on first access, which happens when the view model is
     * created. A missing arguments bundle throws at that point.
     */
    private val email: String by lazy { args.email }
    private val code: String by lazy { args.code }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()

        observeNewPassword()
        observeSuccess()

        binding.aetNewPassword.showKeyboard()
    }

    private fun setListeners() {
        binding.btContinue.setOnClickListener {
            viewModel.resetPassword()
        }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    private fun observeNewPassword() {
        viewModel.ldNewPassword.observe(viewLifecycleOwner) {
            // A null value is skipped and leaves the button's previous state. The view model's
            // initial "" disables the button.
            it?.let { password -> binding.btContinue.isEnabled = password.length > 0 }
        }
    }

    private fun observeSuccess() {
        viewModel.eldSuccess.observe(viewLifecycleOwner) {
            // Reports success to whoever started the hosting activity, then closes it.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
