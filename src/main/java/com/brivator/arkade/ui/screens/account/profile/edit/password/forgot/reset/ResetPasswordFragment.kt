/*
 * Runs the reset-password screen. It wires the back and continue buttons and enables continue only
 * while the view model's email is non-empty. Once the view model signals success, it navigates
 * onward with that email. Observers use viewLifecycleOwner, so they stop with the view.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentResetPasswordBinding
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.fillLinks
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private const val FRAGMENT_LAYOUT_ID: Int = R.layout.fragment_reset_password

class ResetPasswordFragment : BaseMvvmFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>() {

  override val layoutId = FRAGMENT_LAYOUT_ID
  override val viewModel: ResetPasswordViewModel by viewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListeners()
    setUpContactUs()
    observeEmail()
    observeSuccess()
    // Opens the keyboard on the email field once listeners and observers are in place.
    binding.aetEmail.showKeyboard()
  }

  private fun setListeners() {
    binding.ivBack.setOnClickListener { activity?.onBackPressed() }
    binding.btContinue.setOnClickListener { viewModel.resetPassword() }
  }

  private fun observeEmail() {
    viewModel.ldEmail.observe(viewLifecycleOwner) {
      // A null value leaves the button as it is. An empty string disables it, so with the view
      // model's initial empty value the button starts disabled.
      if (it != null) binding.btContinue.isEnabled = it.isNotEmpty()
    }
  }

  private fun observeSuccess() {
    viewModel.eldSuccess.observe(viewLifecycleOwner) {
      // The email is read again when success arrives. If it is null, no navigation happens.
      viewModel.ldEmail.value?.let {
        findNavController().navigate(ResetPasswordFragmentDirections.acNext(it))
      }
    }
  }

  private fun setUpContactUs() {
    // The contact-us part of the help text gets a click listener that calls SystemUtils.contactUs.
    binding.tvHelp.fillLinks(R.string.reset_password_help,
        R.string.reset_password_help_contact_us to View.OnClickListener { SystemUtils.contactUs(context) })
  }
}
