/*
 * Lets the user change the account email. The Koin-provided ChangeEmailViewModel holds the email
 * and password inputs. The fragment enables the submit button from those inputs and hides the
 * password field when the profile has no password. It forwards button clicks to changeEmail and,
 * once the view model posts success, navigates to verification.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.change_email

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentChangeEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_change_email

class ChangeEmailFragment : BaseMvvmFragment<ChangeEmailViewModel, FragmentChangeEmailBinding>() {

    override val viewModel: ChangeEmailViewModel by viewModel()
    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    /**
     * Ignores the emitted value and rereads both fields, so a change to either one recomputes the
     * button state; with no password on the profile, a non-empty email alone enables it.
     */
    private val checkEnableObserver = Observer<String> {
        val email = viewModel.ldEmail.value
        val password = viewModel.ldPassword.value

        binding.btChangeEmail.isEnabled = if (viewModel.passwordIsExist)
            !email.isNullOrEmpty() && !password.isNullOrEmpty()
        else
            !email.isNullOrEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        setUi()
        observeSuccess()
        observeCheckState()
    }

    private fun setToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUi() {
        // GONE rather than INVISIBLE, so the hidden field takes no layout space; this matches the
        // password rule in checkEnableObserver.
        binding.aetPassword.visibility =
            if (viewModel.passwordIsExist)
                View.VISIBLE
            else View.GONE
    }

    private fun setListeners() {
        binding.btChangeEmail.setOnClickListener {
            viewModel.changeEmail()
        }
    }

    private fun observeSuccess() {
        // Passes the edit field's current text and the possibly null password to the verification
        // destination.
        viewModel.eldSuccess.observe(viewLifecycleOwner, {
            val newEmail = binding.aetNewEmail.text
            val password = viewModel.ldPassword.value
            val action = ChangeEmailFragmentDirections.acVerification(newEmail, password)
            findNavController().navigate(action)
        })
    }

    private fun observeCheckState() {
        // Both sources share one observer, tied to the view lifecycle, so the button is
        // re-evaluated on every input change.
        viewModel.ldEmail.observe(viewLifecycleOwner, checkEnableObserver)
        viewModel.ldPassword.observe(viewLifecycleOwner, checkEnableObserver)
    }

}
