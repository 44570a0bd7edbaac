/*
 * Shows one input-mapping profile, picked by an integer id from the launching intent, and lets the
 * user make it active on a connected device. onCreate sets up the toolbar, the image sliders and
 * the button list. It then subscribes to three view-model LiveData streams and finally asks the
 * view model to load the profile. The loaded profile fills the list, with an extra joystick-move
 * row added. The connection state and the current-profile flag together decide whether the
 * activate button or the active marker is shown, and collapsing the app bar drives the header's
 * motion progress.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.pc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivator.arkade.R
import com.brivator.arkade.adapters.MappingSliderAdapter
import com.brivator.arkade.adapters.RvBlasterMappingPcAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ActivityPcDefaultProfileBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.utils.DividerItemDecoration
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PcDefaultProfileActivity : BaseMvvmActivity<PcDefaultProfileViewModel, ActivityPcDefaultProfileBinding>() {

    override val layoutId: Int = ACTIVITY_LAYOUT_ID

    /**
     * Falls back to 0 when the extra is missing; lazy because the intent cannot be read while the
     * activity is being constructed.
     */
    private val profileId by lazy { intent.getIntExtra(EXTRA_PROFILE_ID, 0) }

    /**
     * The profile id is passed to the view model's factory, so each view model instance is bound
     * to this one profile.
     */
    override val viewModel by viewModel<PcDefaultProfileViewModel> {
        parametersOf(profileId)
    }

    private val rvAdapter by lazy { RvBlasterMappingPcAdapter() }

    companion object {
        private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
        fun newIntent(context: Context, profileId: Int): Intent {
            val intent = Intent(context, PcDefaultProfileActivity::class.java)
            intent.putExtra(EXTRA_PROFILE_ID, profileId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setupUI()
        initRecycler()
        observeProfile()
        viewModel.loadProfile()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initRecycler() {
        binding.rvButtons.layoutManager = LinearLayoutManager(this)
        binding.rvButtons.adapter = rvAdapter
        getDrawable(R.drawable.divider_1dp)!!.let {
            val itemDecoration = DividerItemDecoration(it)
            binding.rvButtons.addItemDecoration(itemDecoration)
        }
    }

    private fun observeProfile() {
        viewModel.ldProfile.observe(this, Observer {
            it?.let {
                rvAdapter.commands = it.mapping.commands
                // Only profiles whose type is not DEFAULT put the adapter into edit mode.
                rvAdapter.isEditMode = it.profileType != ProfileEntity.ProfileTypeEntity.DEFAULT
                rvAdapter.submitList(addJoystickMoveBtnToCommandList(it.mapping.defaultMappingEntities))
            }
        })

        viewModel.ldIsCurrentProfile.observe(this, Observer {
            setupActionBtn(it)
        })

        // Null values are ignored. Each non-null value redraws the action button using the last
        // known current-profile flag, and a false value also starts the service.
        viewModel.ldDeviceConnected.observe(this, Observer {
            if (it != null) {
                setupActionBtn(viewModel.ldIsCurrentProfile.value)
                if (!it) {
                    viewModel.startService()
                }
            }
        })
    }

    private fun setupActionBtn(isCurrentProfile: Boolean?) {
        // A null connection value counts as disconnected. Disconnected shows a disabled activate
        // button. Connected and current shows only the active marker. Connected but not current
        // shows an enabled button that calls activate.
        val state = (viewModel.ldDeviceConnected.value == true)
        binding.btActivate.isEnabled = state

        if (!state) {
            binding.btActivate.visible()
            binding.imActive.gone()
        } else {
            if (isCurrentProfile == true) {
                binding.imActive.visible()
                binding.btActivate.gone()
            } else {
                binding.imActive.gone()
                binding.btActivate.visible()
                binding.btActivate.setOnClickListener { viewModel.activate() }
            }
        }
    }

    /**
     * Works on a copy, so the caller's list is unchanged. The new entry goes right after the last
     * JOYSTICK entry, or at the end if there is none. For example, codes [A, JOYSTICK, B] become
     * [A, JOYSTICK, JOYSTICK_MOVE, B].
     */
    private fun addJoystickMoveBtnToCommandList(mappingEntities: List<ProfileEntity.MappingEntity>):
            List<ProfileEntity.MappingEntity> {
        val list = mappingEntities.toMutableList()

        val mappingEntity = ProfileEntity.MappingEntity(ButtonsSticksEnum.JOYSTICK_MOVE.code, 1, 0, true)

        val index = list.indexOfLast { it.buttonCode == ButtonsSticksEnum.JOYSTICK.code }
        if (index != -1) {
            list.add(index + 1, mappingEntity)
        } else {
            list.add(mappingEntity)
        }

        return list
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun coordinateMotion() {
        val onOffsetChangedListener =
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                val progress = -offset / binding.appBar.totalScrollRange.toFloat()
                binding.mlPage1.progress = progress
            }
        binding.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    private fun setupUI() {

        // Posted so that svBlaster has already been measured before its height is used. For
        // example, a height of 200 px and a margin of 16 give a minimum height of 116 and an app
        // bar height of 432.
        binding.appBar.post {
            val margin = resources.getDimension(R.dimen.margin)
            binding.mlRoot.minimumHeight = (binding.svBlaster.height / 2 + margin).toInt()
            binding.appBar.layoutParams.height =
                    (binding.svBlaster.height * 2 + margin * 2).toInt()
        }

        binding.svBlaster.setIndicatorRadius(4)
        binding.svGamepad.setIndicatorRadius(4)
        binding.svBlaster.setSliderAdapter(
            MappingSliderAdapter(
                listOf(
                    R.drawable.blaster,
                    R.drawable.blaster_2
                )
            )
        )
        binding.svGamepad.setSliderAdapter(
            MappingSliderAdapter(
                listOf(
                    R.drawable.keyboard,
                    R.drawable.mouse
                )
            )
        )

        coordinateMotion()
    }

}
