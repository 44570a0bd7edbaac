/*
 * Profile tab page. It shows a connect placeholder while there is no token and the stored profile
 * otherwise. Each row opens a dialog that sends a one-field update through
 * ProfileViewModel.updateProfile; the server's profile is stored and then re-rendered. The
 * auto-detect switch drives ldDetectLocation: true asks for location permission and registers a
 * network location listener, which geocodes each fix to a country code and updates the profile.
 * False, a manual country pick or onDestroy removes that same listener.
 */
package com.brivator.arkade.ui.screens.account.profile

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.local.CountryModel
import com.brivator.arkade.data.local.Gender
import com.brivator.arkade.databinding.FragmentProfileBinding
import com.brivator.arkade.ui.dialogs.date.DateDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.screens.account.profile.edit.EditProfileActivity
import com.brivator.arkade.ui.screens.main.MainFragment
import com.brivator.arkade.utils.LocationHelper
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.TimeUtils
import com.brivator.arkade.utils.binding_adapter.bindCircleAvatrUrl
import com.github.florent37.runtimepermission.kotlin.askPermission
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_profile

/**
 * Shows the connect placeholder when signed out, otherwise the stored user profile.
 */
class ProfileFragment : BaseMvvmFragment<ProfileViewModel, FragmentProfileBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    override val viewModel: ProfileViewModel by viewModel()

    /**
     * A single listener instance per fragment, so the same object that is registered can later be
     * removed.
     */
    private val locationListener = LocationHelper.onLocationChanged { location ->
        if (location != null) {
            try {
                // Only the country code of the first address is read.
                val results = Geocoder(context, Locale.ROOT).getFromLocation(location.latitude, location.longitude, 1)
                // An empty geocoder result sends nothing. Geocoder failures are only logged.
                if (results.size > 0) {
                    // Updates are requested with a zero time and distance, so every fix can send
                    // another profile update.
                    viewModel.updateProfile(location = results.first().countryCode)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeToken()
        observeDetectCountry()
        // The handler re-reads the stored profile instead of using the posted value. updateProfile
        // stores the profile before posting it, so the read sees the new one.
        viewModel.ldUserProfile.observe(viewLifecycleOwner) { setUserProfile() }
        viewModel.ldAvatar.observe(viewLifecycleOwner) { binding.ivAvatar.bindCircleAvatrUrl(it) }
    }

    /**
     * The listener is removed at fragment destroy rather than view destroy, through the activity's
     * LocationManager.
     */
    override fun onDestroy() {
        removeLocationListener()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The profile may have been changed in EditProfileActivity.
        setUserProfile()
        // The avatar is requested only for a signed-in user.
        if (viewModel.isAuthorized()) viewModel.loadAvatar()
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
            // Changes made in the edit screen show up through the refresh in onResume.
            clUser.setOnClickListener {
                startActivity(EditProfileActivity.newIntent(context))
            }
            clDetectCountry.setOnClickListener {
                // The switch is two-way bound to ldDetectLocation, so this toggle reaches
                // observeDetectCountry.
                swDetectCountry.isChecked = !swDetectCountry.isChecked
            }
            clGender.setOnClickListener {
                val items = Gender.values().toList()
                val selectedItem = tvGender.text
                // The preselection is found by matching display text. While the "select" text is
                // shown, no item matches and the index is -1.
                val selectedItemIndex = items.indexOfFirst { it.getItemName(context) == selectedItem }
                RadioListDialog.newInstance(
                        getString(R.string.add_info_select_gender_title),
                        null,
                        listItems = items,
                        defaultSelected = selectedItemIndex,
                        onItemClick = {
                            this@ProfileFragment.viewModel.updateProfile(gender = (it as Gender).apiValue)
                        }
                ).show(childFragmentManager)
            }
            // Example: a birthday text that cannot be parsed, or the "select" text, opens the
            // dialog at the date thirteen years ago, which is also its latest allowed date.
            clBorn.setOnClickListener {
                // The latest birthday allowed is thirteen years ago.
                val minAge = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -13)
                }.timeInMillis
                val currentTimestamp = TimeUtils.convertStringToTimestamp(tvBorn.text.toString()) ?: minAge
                DateDialog.newInstance(
                        title = getString(R.string.birthday_title),
                        selectedDate = currentTimestamp,
                        maxDate = minAge,
                        listener = {
                            this@ProfileFragment.viewModel.updateProfile(birthday = TimeUtils.convertTimestampToString(it))
                        }
                ).show(childFragmentManager)
            }
            clCountry.setOnClickListener {
                val countries = SystemUtils.getAvailableCountries()
                val currentCountry = this@ProfileFragment.viewModel.getUserProfile()?.location
                // An empty or null location gives no preselection. A code not in the list gives
                // -1.
                val currentCountryIndex = if (currentCountry.isNullOrEmpty()) null else countries.indexOfLast { it.code == currentCountry }
                // Choosing a country turns auto-detect off first: the listener is removed and
                // false is posted, and the view model stores false. A later fix then cannot
                // overwrite the manual choice.
                RadioListDialog.newInstance(
                        getString(R.string.add_info_select_country_title),
                        null,
                        listItems = countries,
                        defaultSelected = currentCountryIndex,
                        onItemClick = {
                            removeLocationListener()
                            this@ProfileFragment.viewModel.ldDetectLocation.postValue(false)
                            this@ProfileFragment.viewModel.updateProfile(location = (it as CountryModel).code)
                        }
                ).show(childFragmentManager)
            }
        }
    }

    private fun observeToken() {
        viewModel.getLdToken().observe(viewLifecycleOwner) { token ->
            val isAuth = token.isNullOrEmpty().not()
            with(binding) {
                // When signed in, the placeholder is hidden and the content shown; when signed
                // out, the reverse.
                clHolder.visibility = if (isAuth) View.GONE else View.VISIBLE
                svContent.visibility = if (isAuth) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setUserProfile() {
        // Without a stored profile, the fields keep whatever they already show.
        val profile = viewModel.getUserProfile() ?: return
        val unSelectedText = getString(R.string.profile_select)
        with(binding) {
            tvName.text = profile.username
            tvEmail.text = profile.email
            // An unknown gender key or country code shows the "select" text.
            tvGender.text = Gender.getGenderByKey(profile.gender)?.displayNameRes?.let(::getString) ?: unSelectedText
            // The birthday string is shown as stored, and the birthday row parses it back into a
            // timestamp.
            tvBorn.text = profile.birthday ?: unSelectedText
            tvCountry.text = SystemUtils.getCountryByCode(profile.location) ?: unSelectedText
        }
    }

    private fun observeDetectCountry() {
        viewModel.ldDetectLocation.observe(viewLifecycleOwner) { value ->
            value?.let {
                // Permission is asked each time the value turns true, including the first value
                // posted from the stored setting.
                if (it) {
                    askPermission(Manifest.permission.ACCESS_FINE_LOCATION) { result ->
                        if (result.isAccepted) {
                            detectCountry()
                        }
                    }.onDeclined {
                        // A declined permission posts false, which turns the switch off and stores
                        // false.
                        viewModel.ldDetectLocation.postValue(false)
                    }
                } else {
                    // false removes the listener. A null value does nothing.
                    removeLocationListener()
                }
            }
        }
    }

    private fun detectCountry() {
        // Network-provider updates with no minimum time or distance. A SecurityException, such as
        // from a revoked permission, leaves the country undetected.
        try {
            (activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                    ?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener)
        } catch (ignore: SecurityException) {
            // Just won't detect the location
        }
    }

    private fun removeLocationListener() {
        (activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(locationListener)
    }
}
