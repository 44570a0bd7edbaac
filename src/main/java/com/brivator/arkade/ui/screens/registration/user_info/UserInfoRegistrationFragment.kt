/*
 * Collects optional profile details during registration (gender, birthday and country) through
 * pick dialogs whose choices go to the view model's updateProfile, then redraws the row labels
 * from the observed ldUserProfile. Country can also be detected. When ldDetectLocation becomes
 * true, the fragment asks for fine-location permission, registers locationListener with the
 * network provider and reverse-geocodes each fix into a country code. Declining permission,
 * picking a country by hand, a false flag or destroying the view all remove that listener. Next
 * and Skip fire the same navigation action to the avatar step.
 */
package com.brivator.arkade.ui.screens.registration.user_info

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.local.CountryModel
import com.brivator.arkade.data.local.Gender
import com.brivator.arkade.databinding.FragmentUserInfoRegistrationBinding
import com.brivator.arkade.ui.dialogs.date.DateDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.utils.LocationHelper
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.TimeUtils
import com.github.florent37.runtimepermission.kotlin.askPermission
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

class UserInfoRegistrationFragment : BaseMvvmFragment<UserInfoRegistrationViewModel, FragmentUserInfoRegistrationBinding>() {
    override val layoutId = R.layout.fragment_user_info_registration
    override val viewModel: UserInfoRegistrationViewModel by viewModel()
    override val softInput: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * Each non-null fix is reverse-geocoded to at most one address, and its country code is
     * written to the profile. Any geocoder exception is only logged, so detection then yields no
     * update for that fix.
     */
    private val locationListener = LocationHelper.onLocationChanged { location ->
        if (location != null) {
            try {
                val geocoder = Geocoder(context, Locale.ROOT)
                val results = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (results.size > 0) {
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
        observeDetectCountry()
        observeUserProfile()
    }

    override fun onDestroyView() {
        // Updates are removed before the view goes away so the location manager stops calling
        // a listener that still refers to this fragment; a new view starts them again.
        removeLocationListener()
        super.onDestroyView()
    }

    private fun setListeners() {
        binding.apply {
            clDetectCountry.setOnClickListener {
                // The whole row is the switch's touch target; tapping anywhere on it flips the
                // checked state.
                swDetectCountry.isChecked = !swDetectCountry.isChecked
            }
            clGender.setOnClickListener {
                val items = Gender.values().toList()
                val selectedItem = tvGender.text
                val title = getString(R.string.add_info_select_gender_title)
                // Preselection compares the shown label with each gender's display name, so while
                // the label is the "select" placeholder nothing matches and the index is -1.
                val selectedItemIndex = items.indexOfFirst { it.getItemName(context) == selectedItem }
                RadioListDialog.newInstance(
                        title,
                        null,
                        listItems = items,
                        defaultSelected = selectedItemIndex,
                        onItemClick = {
                            viewModel.updateProfile(gender = (it as Gender).apiValue)
                        }
                ).show(childFragmentManager)
            }
            clBorn.setOnClickListener {
                // The moment thirteen years ago caps the date dialog, so no later birthday can be
                // picked.
                val thirteenYearsAgo = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -13)
                }.timeInMillis
                // The birthday is read back from the label's text. If that text cannot be
                // converted, as with the placeholder, the dialog opens on the thirteen-years-ago
                // limit.
                val currentTimestamp = TimeUtils.convertStringToTimestamp(tvBorn.text.toString()) ?: thirteenYearsAgo
                DateDialog.newInstance(
                        title = getString(R.string.birthday_title),
                        selectedDate = currentTimestamp,
                        maxDate = thirteenYearsAgo,
                        listener = {
                            viewModel.updateProfile(birthday = TimeUtils.convertTimestampToString(it))
                        }
                ).show(childFragmentManager)
            }
            clCountry.setOnClickListener {
                val title = getString(R.string.add_info_select_country_title)
                val countries = SystemUtils.getAvailableCountries()
                val currentCountry = viewModel.ldUserProfile.value?.location
                // A null or empty code gives null, so no row is preselected. A code not in the
                // list gives -1 from indexOfLast.
                val currentCountryIndex = if (currentCountry.isNullOrEmpty()) null else countries.indexOfLast { it.code == currentCountry }
                // A manual pick overrides detection. It stops location updates and posts false,
                // which the detection observer also handles by removing the listener and enabling
                // the country row.
                RadioListDialog.newInstance(
                        title,
                        null,
                        listItems = countries,
                        defaultSelected = currentCountryIndex,
                        onItemClick = {
                            removeLocationListener()
                            viewModel.ldDetectLocation.postValue(false)
                            viewModel.updateProfile(location = (it as CountryModel).code)
                        }
                ).show(childFragmentManager)
            }
            btNext.setOnClickListener {
                findNavController().navigate(UserInfoRegistrationFragmentDirections.acAddAvatar())
            }
            tvSkip.setOnClickListener {
                findNavController().navigate(UserInfoRegistrationFragmentDirections.acAddAvatar())
            }
        }
    }

    private fun observeDetectCountry() {
        // Null values are ignored. On true, permission is requested and, once accepted, detection
        // starts. A refusal posts false, which comes back through the else branch.
        viewModel.ldDetectLocation.observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                if (it) {
                    askPermission(Manifest.permission.ACCESS_FINE_LOCATION) { result ->
                        if (result.isAccepted) {
                            detectCountry()
                        }
                    }.onDeclined {
                        viewModel.ldDetectLocation.postValue(false)
                    }
                } else {
                    removeLocationListener()
                    binding.clCountry.isEnabled = true
                }
            }
        })
    }

    /**
     * Zero minimum time and distance mean every network fix reaches locationListener until
     * removeLocationListener runs. A missing service or a SecurityException simply leaves the
     * country undetected.
     */
    internal fun detectCountry() {
        try {
            ((activity?.getSystemService(Context.LOCATION_SERVICE)) as? LocationManager)
                    ?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener)
        } catch (ignore: SecurityException) {
            // Just won't detect the location
        }
    }

    private fun observeUserProfile() {
        viewModel.ldUserProfile.observe(viewLifecycleOwner, Observer { entity ->
            entity?.let {
                val unSelectedText = getString(R.string.profile_select)
                with(binding) {
                    // Each label falls back to the shared placeholder when the value is absent or
                    // unknown. tvBorn's text is also what the birthday row parses when it opens
                    // the date dialog.
                    tvGender.text = Gender.getGenderByKey(it.gender)?.displayNameRes?.let(::getString) ?: unSelectedText
                    tvBorn.text = it.birthday ?: unSelectedText
                    tvCountry.text = SystemUtils.getCountryByCode(it.location) ?: unSelectedText
                }
            }
        })
    }

    /**
     * Used by the manual country pick, the false branch of the detection observer and
     * onDestroyView, so it can run several times for one registration.
     */
    internal fun removeLocationListener() {
        ((activity?.getSystemService(Context.LOCATION_SERVICE)) as LocationManager)
                .removeUpdates(locationListener)
    }

    companion object {
        fun newInstance() = UserInfoRegistrationFragment()
    }
}
