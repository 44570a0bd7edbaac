/*
 * Shows one blaster profile's mapping of buttons to commands as a list, lets the user remap
 * commands and pick what joystick movement does, and previews the pressed button in a two-page
 * pager. The profile id comes from the intent and is handed to the view model. LiveData observers
 * for profile, mapping, connection, modification and current-profile state fill the list and
 * choose which of the activate, active and save controls shows. Dialog edits replace the view
 * model's mapping LiveData with a copy. Its observer then resubmits the list with a synthetic
 * joystick-move row. Remapping needs authorization, and without it a connect-account dialog offers
 * to open authentication.
 */
package com.brivator.arkade.ui.screens.games.mapping.custom.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvBlasterMappingAdapter
import com.brivator.arkade.adapters.RvBlasterPresenterAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ActivityBlasterMappingBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogFragment
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.screens.games.mapping.JoystickMoveType
import com.brivator.arkade.utils.DividerItemDecoration
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import com.brivator.arkade.utils.binding_adapter.bindProfileDetailsImage
import com.brivator.arkade.utils.extentions.changePositionWithAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BlasterMappingActivity :
    BaseMvvmActivity<BlasterMappingViewModel, ActivityBlasterMappingBinding>() {

    companion object {
        /**
         * Key shared by newIntent and the profileId lookup, so both sides must keep using this
         * constant.
         */
        const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

        /**
         * @param blasterId blaster profile id
         */
        fun newIntent(context: Context, blasterId: Int): Intent =
            Intent(
                context,
                BlasterMappingActivity::class.java
            ).putExtra(EXTRA_PROFILE_ID, blasterId)
    }

    /**
     * Read on first use, which happens when the view model is first created; a missing extra gives
     * 0.
     */
    private val profileId: Int by lazy { intent.getIntExtra(EXTRA_PROFILE_ID, 0) }

    override val layoutId: Int = R.layout.activity_blaster_mapping

    /**
     * Koin passes profileId into the view model's definition as its injection parameter.
     */
    override val viewModel: BlasterMappingViewModel by viewModel { parametersOf(profileId) }

    /**
     * The adapter calls back into this activity for item presses, command taps and the
     * joystick-move row.
     */
    val rvAdapter: RvBlasterMappingAdapter by lazy {
        RvBlasterMappingAdapter(
            ::onItemEvent,
            ::onCommandClick,
            ::onJoystickMoveClick,
            needShowSelect = true
        )
    }
    /**
     * Pages are addressed by button side, so side 0 and side 1 are also the page positions used in
     * onItemEvent.
     */
    private val vpAdapter = RvBlasterPresenterAdapter()

    /**
     * Adapters and views are wired before any observer is registered, so every observer finds them
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initRecycler()
        initViewPager()
        observeProfile()
        observeIsCurrentProfile()
        observeIsModified()
        observeConnectDialog()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initRecycler() {
        with(binding) {
            rvButtons.layoutManager = LinearLayoutManager(this@BlasterMappingActivity)
            rvButtons.adapter = rvAdapter
            val divider =
                DividerItemDecoration(getDrawable(R.drawable.divider_1dp)!!)
            rvButtons.addItemDecoration(divider)
            // With no item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
            // rebind rows without change animations.
            rvButtons.itemAnimator = null
        }
    }

    private fun initViewPager() {
        with(binding) {
            vpBlasterPresenter.adapter = vpAdapter
            // Keeps neighbouring pages created, so a payload sent to the page not on screen
            // reaches a bound page.
            vpBlasterPresenter.offscreenPageLimit = 2

            vpBlasterPresenter.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Runs for swipes and for programmatic page changes, keeping the indicator on
                    // the shown side.
                    pageIndicator.setSelected(position)
                }
            })
        }
    }

    private fun observeProfile() {
        viewModel.ldProfile.observe(this) {
            it?.let { profile ->
                with(binding) {
                    tvName.text = profile.name
                    tvDescription.text = profile.developerName
                    ivAvatar.bindProfileDetailsImage(profile.imageUrl)

                    rvAdapter.commands = profile.mapping.commands
                    // Edit mode follows the last known connection state and falls back to false
                    // before any value arrives.
                    rvAdapter.isEditMode = this@BlasterMappingActivity.viewModel.ldDeviceConnected.value ?: false
                    rvAdapter.notifyDataSetChanged()
                    // The reset control appears only when the profile carries a customized
                    // mapping. Its listener is set again on each emission, so it resets the latest
                    // profile id.
                    if (profile.customizedMapping == null) {
                        btResetToDefault.gone()
                    } else {
                        btResetToDefault.visible()
                        binding.btResetToDefault.setOnClickListener {
                            this@BlasterMappingActivity.viewModel.resetToDefault(profile.id)
                        }
                    }
                }
            }
        }
        // Fires for every new CustomizedMapping, including the copies written by the remapping
        // dialogs, so the list is always rebuilt with the joystick-move row.
        viewModel.userMappingEntityLiveData.observe(this) {
            it?.let {
                rvAdapter.submitList(addJoystickMoveBtnToCommandList(it))
            }
        }
        viewModel.ldDeviceConnected.observe(this) {
            it?.let {
                rvAdapter.isEditMode = it
                // The other two states are read as current values and may still be null, which
                // setupActionBtn handles.
                setupActionBtn(
                    viewModel.isModifiedLiveData.value,
                    viewModel.ldIsCurrentProfile.value
                )
                rvAdapter.notifyDataSetChanged()
                // A lost connection asks the view model to start the blaster service again.
                if (!it) {
                    viewModel.startBlasterService()
                }
            }
        }

    }

    private fun observeIsModified() {
        viewModel.isModifiedLiveData.observe(
            this
        ) {
            setupActionBtn(
                it,
                viewModel.ldIsCurrentProfile.value
            )
        }
    }

    private fun observeConnectDialog() {
        viewModel.showNeedLoginDialogLiveData.observe(this) {
            if (it == true) {
                showConnectDialog()
                // Resetting to false keeps this from becoming a repeated event when the observer
                // is attached again; postValue applies the reset asynchronously.
                viewModel.showNeedLoginDialogLiveData.postValue(false)
            }
        }
    }

    /**
     * Chooses the action control from connection, modification and current-profile state.
     * Disconnected: activate is shown but disabled. Connected, modified: only save is shown.
     * Connected, unmodified, current: only the active marker is shown. Connected with either flag
     * null: only the enabled state changes.
     */
    fun setupActionBtn(isModified: Boolean?, isCurrent: Boolean?) {
        val isConnected = viewModel.ldDeviceConnected.value == true
        with(binding.btActivate) {
            isEnabled = isConnected
        }
        if (!isConnected) {
            binding.btActivate.visible()
            binding.imActive.gone()
            binding.btSave.gone()
            return
        }
        if (isModified == null || isCurrent == null) {
            return
        }
        if (isModified) {
            binding.btActivate.gone()
            binding.imActive.gone()
            binding.btSave.visible()
            binding.btSave.setOnClickListener {
                viewModel.saveChanges()
            }
        } else {
            binding.btSave.gone()
            if (isCurrent) {
                binding.imActive.visible()
                binding.btActivate.gone()
            } else {
                binding.imActive.gone()
                binding.btActivate.visible()
                binding.btActivate.setOnClickListener {
                    viewModel.activate()
                }
            }
        }
    }

    private fun observeIsCurrentProfile() {
        viewModel.ldIsCurrentProfile.observe(this) { isCurrent ->
            setupActionBtn(viewModel.isModifiedLiveData.value, isCurrent)
        }
    }

    /**
     * On press the button
     *
     * @param mapping command entity
     */
    fun onItemEvent(mapping: ProfileEntity.MappingEntity) {
        // A button code with no matching enum value makes the press do nothing.
        val btnEnum = ButtonsSticksEnum.values().find {
            it.code == mapping.buttonCode
        }
        btnEnum?.let { button ->
            // the presenter page of the other side gets cleared
            val clearSide = if (button.side == 0) 1 else 0
            // The pager first moves to the pressed button's side, then the action sends payloads.
            // For side 0 this clears page 1 and sends the button to page 0.
            binding.vpBlasterPresenter.changePositionWithAction(button.side) {
                vpAdapter.notifyItemChanged(clearSide, "PL_CLEAR")
                vpAdapter.notifyItemChanged(button.side, button)
            }
        }
    }

    /**
     * On pick the command
     *
     * @param mapping command entity
     */
    fun onCommandClick(mapping: ProfileEntity.MappingEntity, position: Int) {
        // Unauthorized users get the connect dialog instead of the command picker.
        if (viewModel.isAuthorized()) {
            val btnEnum = ButtonsSticksEnum.values().find {
                it.code == mapping.buttonCode
            }
            btnEnum?.let {
                RadioListDialog
                    .newInstance(
                        it.btName,
                        getString(R.string.mapping_dialog_description),
                        viewModel.commands,
                        viewModel.commands.indexOfLast { command ->
                            command.id == mapping.commandId
                        }
                    ) { listItem ->
                        listItem as ProfileEntity.Command
                        // The tapped row's entity is changed in place before the list copy is
                        // built.
                        mapping.commandId = listItem.id
                        val list =
                            viewModel.userMappingEntityLiveData.value?.mappingEntities?.toMutableList()
                        val index = list?.indexOfLast { item ->
                            item.buttonCode == ButtonsSticksEnum.JOYSTICK.code
                        } ?: -1
                        // The displayed list has a synthetic JOYSTICK_MOVE row inserted right
                        // after the last JOYSTICK entry, so adapter positions past that row are
                        // one higher than indices in mappingEntities. Example: JOYSTICK at index 3
                        // puts the extra row at position 4, and a tap at position 6 writes stored
                        // index 5. With no JOYSTICK entry the index is -1, the extra row is last
                        // and positions match stored indices.
                        if (index != -1 && position > index) {
                            list?.set(position - 1, mapping)
                        } else {
                            list?.set(position, mapping)
                        }
                        // Assigning a fresh copy makes the mapping observer resubmit the list;
                        // setting the value directly means this must run on the main thread, as
                        // dialog callbacks do.
                        viewModel.userMappingEntityLiveData.value = list?.let { entities ->
                            viewModel.userMappingEntityLiveData.value?.copy(
                                mappingEntities = entities
                            )
                        }
                        // update only one concreted item
                        rvAdapter.notifyItemChanged(position)
                    }
                    .show(supportFragmentManager)
            }
        } else {
            ConnectAccountDialogFragment.newInstance {
                App.openAuth(this)
            }
                .show(supportFragmentManager)
        }
    }

    fun onJoystickMoveClick(mapping: ProfileEntity.MappingEntity) {
        // Same authorization gate as command remapping, with the shared connect dialog as the
        // fallback.
        if (viewModel.isAuthorized()) {
            RadioListDialog
                .newInstance(
                    getString(R.string.dialog_joystick_move_remapping),
                    null,
                    listItems = listOf(
                        JoystickMoveType.CAMERA_CONTROL,
                        JoystickMoveType.D_PAD,
                        JoystickMoveType.BUTTONS
                    ),
                    defaultSelected = listOf(
                        JoystickMoveType.CAMERA_CONTROL,
                        JoystickMoveType.D_PAD,
                        JoystickMoveType.BUTTONS
                    ).indexOfFirst { it.code == mapping.commandId }.takeIf { it != -1 },
                    onItemClick = { joystickMove ->
                        joystickMove as JoystickMoveType
                        viewModel.userMappingEntityLiveData.value = viewModel.userMappingEntityLiveData.value?.copy(joystickFunction = joystickMove.code)
                    }
                )
                .show(supportFragmentManager)
        } else {
            showConnectDialog()
        }
    }

    /**
     * Builds the displayed list by inserting one joystick-move row that carries joystickFunction
     * as its command id. Example: [A, JOYSTICK, B] becomes [A, JOYSTICK, MOVE, B]. With no
     * JOYSTICK entry the row is appended. onCommandClick relies on this placement to map positions
     * back to stored indices.
     */
    fun addJoystickMoveBtnToCommandList(mappingEntity: ProfileEntity.CustomizedMapping): List<ProfileEntity.MappingEntity> {
        val list = mappingEntity.mappingEntities.toMutableList()

        val joystickMoveMapping = ProfileEntity.MappingEntity(
            ButtonsSticksEnum.JOYSTICK_MOVE.code,
            mappingEntity.joystickFunction,
            0,
            true
        )

        // The last JOYSTICK entry is used, so with several JOYSTICK entries the row follows the
        // final one.
        val index = list.indexOfLast { item -> item.buttonCode == ButtonsSticksEnum.JOYSTICK.code }
        if (index != -1) {
            list.add(index + 1, joystickMoveMapping)
        } else {
            list.add(joystickMoveMapping)
        }

        return list
    }

    /**
     * Same dialog as the unauthorized branch of onCommandClick; confirming opens authentication
     * from this activity.
     */
    fun showConnectDialog() {
        ConnectAccountDialogFragment.newInstance {
            App.openAuth(this)
        }
            .show(supportFragmentManager)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }
}

/**
 * File-level copies of the layout id and extra key; the class itself reads layoutId and its
 * companion constant.
 */
private val ACTIVITY_LAYOUT_ID = R.layout.activity_blaster_mapping
private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
