package com.brivator.arkade.ui.screens.account.profile

import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.local.Gender
import com.brivator.arkade.databinding.FragmentProfileBinding
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileActivity
import com.brivator.arkade.ui.screens.main.MainFragment
import com.brivator.arkade.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_profile

/**
 * Shows the connect placeholder when signed out, otherwise the stored user profile.
 */
class ProfileFragment : BaseMvvmFragment<ProfileViewModel, FragmentProfileBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    override val viewModel: ProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeToken()
    }

    override fun onResume() {
        super.onResume()
        // The profile may have been changed in EditProfileActivity.
        setUserProfile()
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }

    private fun setListeners() {
        with(binding) {
            tvConnect.setOnClickListener {
                // This page sits in AccountFragment, inside the tab's NavHostFragment, inside
                // MainFragment.
                generateSequence(parentFragment) { it.parentFragment }
                    .filterIsInstance<MainFragment>()
                    .firstOrNull()
                    ?.openConnectAccount()
            }
            clUser.setOnClickListener {
                startActivity(EditProfileActivity.newIntent(context))
            }
            clDetectCountry.setOnClickListener {
                swDetectCountry.isChecked = !swDetectCountry.isChecked
            }
        }
    }

    private fun observeToken() {
        viewModel.getLdToken().observe(viewLifecycleOwner) { token ->
            val isAuth = token.isNullOrEmpty().not()
            with(binding) {
                clHolder.visibility = if (isAuth) View.GONE else View.VISIBLE
                svContent.visibility = if (isAuth) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setUserProfile() {
        val profile = viewModel.getUserProfile() ?: return
        val unSelectedText = getString(R.string.profile_select)
        with(binding) {
            tvName.text = profile.username
            tvEmail.text = profile.email
            // An unknown gender key or country code shows the "select" text.
            tvGender.text = Gender.getGenderByKey(profile.gender)?.displayNameRes?.let(::getString) ?: unSelectedText
            tvBorn.text = profile.birthday ?: unSelectedText
            tvCountry.text = SystemUtils.getCountryByCode(profile.location) ?: unSelectedText
        }
    }
}
