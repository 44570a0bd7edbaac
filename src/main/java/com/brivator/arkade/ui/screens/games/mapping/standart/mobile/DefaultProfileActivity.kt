/*
 * Shows one mapping profile, picked by the integer extra that newIntent puts on the Intent, and
 * lets the user make it the active profile. The profile id is passed into a Koin-built
 * DefaultProfileViewModel. The activity first sets up the toolbar, the header sliders and the
 * list, then subscribes to three LiveData streams, and only then asks the view model to load the
 * profile. Profile data fills RvBlasterMappingAdapter. The current-profile flag and the
 * device-connection state together decide what the activate button shows, and a reported
 * disconnection makes the view model start the blaster service.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivator.arkade.R
import com.brivator.arkade.adapters.MappingSliderAdapter
import com.brivator.arkade.adapters.RvBlasterMappingAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ActivityDefaultProfileBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.utils.DividerItemDecoration
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import com.google.android.material.appbar.AppBarLayout

import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel
import org.koin.core.parameter.parametersOf

class DefaultProfileActivity : BaseMvvmActivity<DefaultProfileViewModel, ActivityDefaultProfileBinding>() {

    override val layoutId: Int = ACTIVITY_LAYOUT_ID
    /**
     * Both this and profileId are lazy, so the intent extra is read only on first access of
     * viewModel, which happens in onCreate when the intent is available.
     */
    override val viewModel: DefaultProfileViewModel by lazy {
        koinViewModel {
            parametersOf(
                profileId
            )
        }
    }

    private val rvAdapter: RvBlasterMappingAdapter by lazy {
        RvBlasterMappingAdapter()
    }

    /**
     * A missing extra yields 0, which is passed to the view model unchanged.
     */
    private val profileId: Int by lazy {
        intent.getIntExtra(EXTRA_PROFILE_ID, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setupUI()
        initRecycler()
        observeProfile()

        // Loading starts after the observers are attached, so the screen is already subscribed
        // when the loaded values arrive.
        viewModel.loadProfile()
    }

    private fun initRecycler() {
        binding.rvButtons.layoutManager = LinearLayoutManager(this)
        binding.rvButtons.adapter = rvAdapter
        val dividerDrawable = getDrawable(R.drawable.divider_1dp)
        val divider = DividerItemDecoration(dividerDrawable!!)
        binding.rvButtons.addItemDecoration(divider)
    }

    private fun observeProfile() {
        with(viewModel) {
            ldProfile.observe(this@DefaultProfileActivity, {
                if (it != null) {
                    val profileEntity: ProfileEntity = it
                    // Commands and edit mode are set before submitList, so the rows bound from the
                    // new list use them; edit mode is on for every profile type except DEFAULT.
                    rvAdapter.commands = profileEntity.mapping.commands
                    rvAdapter.isEditMode =
                        profileEntity.profileType != ProfileEntity.ProfileTypeEntity.DEFAULT
                    rvAdapter.submitList(addJoystickMoveBtnToCommandList(profileEntity.mapping.defaultMappingEntities))
                }
            })
            ldIsCurrentProfile.observe(this@DefaultProfileActivity, {
                setupActionBtn(it)
            })
            // A null value is ignored. Every false emission calls startBlasterService again, and
            // any non-null value redraws the button using the latest current-profile flag.
            ldDeviceConnected.observe(this@DefaultProfileActivity, { isDeviceConnected ->
                if (isDeviceConnected != null) {
                    setupActionBtn(viewModel.ldIsCurrentProfile.value)
                    if (!isDeviceConnected) {
                        viewModel.startBlasterService()
                    }
                }
            })
        }
    }

    /**
     * Disconnected wins over everything: the button stays visible but disabled. A null
     * isCurrentProfile is treated like false. The click listener is only attached in the last
     * branch.
     */
    fun setupActionBtn(isCurrentProfile: Boolean?) {
        val isDeviceConnected = viewModel.ldDeviceConnected.value == true
        binding.btActivate.isEnabled = isDeviceConnected
        when {
            !isDeviceConnected -> {
                binding.btActivate.visible()
                binding.imActive.gone()
            }
            isCurrentProfile == true -> {
                binding.imActive.visible()
                binding.btActivate.gone()
            }
            else -> {
                binding.imActive.gone()
                binding.btActivate.visible()
                binding.btActivate.setOnClickListener {
                    viewModel.activate()
                }
            }
        }
    }

    /**
     * For example, [A, JOYSTICK, B] becomes [A, JOYSTICK, JOYSTICK_MOVE, B]. A list with no
     * JOYSTICK entry gets JOYSTICK_MOVE appended at the end. The caller's list is copied, not
     * changed.
     */
    fun addJoystickMoveBtnToCommandList(list: List<ProfileEntity.MappingEntity>): List<ProfileEntity.MappingEntity> {
        //add joystick move as button to mapping list
        //for correct work mapping algorithm
        val listRV = list.toMutableList()
        val joystickMoveButtonEntity = ProfileEntity.MappingEntity(
            ButtonsSticksEnum.JOYSTICK_MOVE.code,
            1,
            0, true
        )
        // indexOfLast places the entry after the last JOYSTICK when there are several.
        var index = listRV.indexOfLast {
            it.buttonCode == ButtonsSticksEnum.JOYSTICK.code
        }
        if (index != -1) {
            listRV.add(index + 1, joystickMoveButtonEntity)
        } else {
            listRV.add(joystickMoveButtonEntity)
        }
        return listRV
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Maps app-bar collapse onto the motion layout's progress. With a totalScrollRange of 200, an
     * offset of -50 gives progress 0.25, and a fully collapsed bar (-200) gives 1.
     */
    private fun coordinateMotion() {
        val onOffsetChangedListener =
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> // Offset is negative and toolbar fade = 0
                val animationProgress =
                    (-verticalOffset).toFloat() / binding.appBar.totalScrollRange
                // toolbar fade is from 0 -> 1, with offset - negative expression is need
                binding.mlPage1.progress = animationProgress
            }
        binding.appBar.addOnOffsetChangedListener(onOffsetChangedListener)

    }

    private fun setupUI() {
        // Posted so svBlaster has been measured. With a margin of 16px and a slider height of 200,
        // the minimum height becomes 116 and the app bar 432.
        binding.appBar.post {
            val margin = resources.getDimension(R.dimen.margin)
            binding.mlRoot.minimumHeight =
                (margin + binding.svBlaster.height / 2).toInt()
            binding.appBar.layoutParams.height =
                (margin * 2 + binding.svBlaster.height * 2).toInt()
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
                    R.drawable.gamepad, R.drawable.gamepad_2
                )
            )
        )
        coordinateMotion()
    }

    /**
     * Toolbar up navigation behaves like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
        /**
         * The extra key matches the one profileId reads.
         */
        fun newIntent(context: Context, profileId: Int): Intent {
            return Intent(context, DefaultProfileActivity::class.java).apply {
                putExtra(EXTRA_PROFILE_ID, profileId)
            }
        }
    }
}
