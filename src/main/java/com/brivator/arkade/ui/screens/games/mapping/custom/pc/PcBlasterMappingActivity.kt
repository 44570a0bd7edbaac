/*
 * Shows one profile's button-to-command mapping for a PC blaster and lets the user edit, save,
 * activate or reset it. The profile id arrives in the launching Intent and is handed to the view
 * model, whose LiveData drive the screen. The profile fills the header and the reset button, and
 * the user mapping fills the list with an extra joystick-move row. Connection, modified and
 * current-profile states together decide which of the activate, active and save controls is shown.
 * Dialog edits are written back into the user mapping LiveData, and tapping a button row pages the
 * presenter to that button's side.
 */
package com.brivator.arkade.ui.screens.games.mapping.custom.pc

import com.brivator.arkade.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.brivator.arkade.App
import com.brivator.arkade.adapters.RvBlasterMappingPcAdapter
import com.brivator.arkade.adapters.RvBlasterPresenterAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ActivityPcBlasterMappingBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogFragment
import com.brivator.arkade.ui.dialogs.pc_remapping.PcRemappingDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem
import com.brivator.arkade.ui.screens.games.mapping.JoystickMoveType
import com.brivator.arkade.utils.DividerItemDecoration
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import com.brivator.arkade.utils.binding_adapter.bindProfileDetailsImage
import com.brivator.arkade.utils.extentions.changePositionWithAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private val ACTIVITY_LAYOUT_ID = R.layout.activity_pc_blaster_mapping
private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

class PcBlasterMappingActivity : BaseMvvmActivity<PcBlasterMappingViewModel, ActivityPcBlasterMappingBinding>() {

    companion object {
        private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

        /**
         * Builds the Intent that starts this screen, storing the id under the companion's key,
         * which is the key profileId reads.
         */
        fun newIntent(context: Context, profileId: Int): Intent {
            return Intent(context, PcBlasterMappingActivity::class.java).apply {
                putExtra(EXTRA_PROFILE_ID, profileId)
            }
        }
    }

    /**
     * The view model is created lazily with profileId as its parameter, so the intent extra is
     * read at that first access.
     */
    override val viewModel: PcBlasterMappingViewModel by viewModel { parametersOf(profileId) }
    override val layoutId: Int get() = R.layout.activity_pc_blaster_mapping

    /**
     * Falls back to 0 when the extra is missing, and that 0 then reaches the view model as the
     * profile id.
     */
    private val profileId by lazy { intent.getIntExtra(EXTRA_PROFILE_ID, 0) }

    /**
     * Row clicks go to three handlers: a button row shows that button on the presenter, a command
     * cell opens the remapping dialog with the row's adapter position, and the joystick-move row
     * opens the move-type picker.
     */
    private val rvAdapter: RvBlasterMappingPcAdapter by lazy {
        RvBlasterMappingPcAdapter(
            onButtonClick = ::onItemEvent,
            onCommandClick = ::onCommandClick,
            onJoystickMoveClick = ::onJoystickMoveClick,
            needShowSelect = true
        )
    }
    private val vpAdapter = RvBlasterPresenterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar, list and pager are set up before any observer is registered, so the callbacks
        // always find their adapters attached.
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
        binding.rvButtons.layoutManager = LinearLayoutManager(this)
        binding.rvButtons.adapter = rvAdapter
        val decoration = DividerItemDecoration(getDrawable(R.drawable.divider_1dp)!!)
        binding.rvButtons.addItemDecoration(decoration)
        // With no item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
        // redraw rows without change animations.
        binding.rvButtons.itemAnimator = null
    }

    private fun initViewPager() {
        binding.vpBlasterPresenter.adapter = vpAdapter
        // Keeps pages on either side of the current one alive, so the presenter pages already
        // exist when onItemEvent notifies them by position.
        binding.vpBlasterPresenter.offscreenPageLimit = 2
        binding.vpBlasterPresenter.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Keeps the page indicator in step with both swipes and programmatic page
                        // changes.
                        binding.pageIndicator.setSelected(position)
                    }
                }
        )
    }

    private fun observeProfile() {
        viewModel.ldProfile.observe(this, Observer { profile ->
            profile?.let {
                binding.tvName.text = profile.name
                binding.tvDescription.text = profile.developerName
                binding.ivAvatar.bindProfileDetailsImage(profile.imageUrl)

                // Edit mode follows the last known connection state, and is false while no
                // connection value has arrived.
                rvAdapter.commands = profile.mapping.commands
                rvAdapter.isEditMode = viewModel.ldDeviceConnected.value ?: false
                rvAdapter.notifyDataSetChanged()

                // The reset button appears only for profiles that have a customized mapping, and
                // its listener captures this profile's id.
                if (profile.customizedMapping == null) {
                    binding.btResetToDefault.gone()
                } else {
                    binding.btResetToDefault.visible()
                    binding.btResetToDefault.setOnClickListener {
                        viewModel.resetToDefault(profile.id)
                    }
                }
            }
        })

        viewModel.userMappingEntityLiveData.observe(this, {
            it?.let {
                // The list shown is the user mapping plus a synthetic joystick-move row, so
                // adapter positions can be one ahead of the stored list.
                rvAdapter.submitList(addJoystickMoveBtnToCommandList(it))
            }
        })

        // A connection change reapplies edit mode and the action buttons, and on disconnect the
        // view model is asked to start the blaster service.
        viewModel.ldDeviceConnected.observe(this, Observer { connected ->
            connected?.let {
                rvAdapter.isEditMode = it
                setupActionBtn(viewModel.isModifiedLiveData.value, viewModel.ldIsCurrentProfile.value)
                rvAdapter.notifyDataSetChanged()

                if (!it) {
                    viewModel.startBlasterService()
                }
            }
        })
    }

    private fun observeIsModified() {
        viewModel.isModifiedLiveData.observe(this, Observer { isModified ->
            setupActionBtn(isModified, viewModel.ldIsCurrentProfile.value)
        })
    }

    private fun observeConnectDialog() {
        viewModel.showNeedLoginDialogLiveData.observe(this, Observer { needDialog ->
            if (needDialog == true) {
                showConnectDialog()
                // Resetting to false after showing keeps the dialog from reappearing when the
                // observer receives the value again.
                viewModel.showNeedLoginDialogLiveData.postValue(false)
            }
        })
    }

    /**
     * Disconnected: activate is shown but disabled, and the rest are hidden. Connected but with
     * either state unknown: visibility is left unchanged. Modified: only save is shown. Unmodified
     * and current: only the active badge is shown. Unmodified and not current: only an enabled
     * activate button is shown. For example, connected with isModified=false and
     * isCurrentProfile=true shows the badge.
     */
    private fun setupActionBtn(isModified: Boolean?, isCurrentProfile: Boolean?) {
        val deviceConnected = viewModel.ldDeviceConnected.value == true
        binding.btActivate.isEnabled = deviceConnected
        if (!deviceConnected) {
            binding.btActivate.visible()
            binding.imActive.gone()
            binding.btSave.gone()
            return
        }

        // The previous visibility stays until both values are known, and each state's observer
        // calls again once its value arrives.
        if (isModified == null || isCurrentProfile == null) return

        if (isModified) {
            binding.btActivate.gone()
            binding.imActive.gone()
            binding.btSave.visible()
            binding.btSave.setOnClickListener {
                viewModel.saveChanges()
            }
        } else {
            binding.btSave.gone()

            if (isCurrentProfile) {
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
        viewModel.ldIsCurrentProfile.observe(this, Observer { isCurrentProfile ->
            setupActionBtn(viewModel.isModifiedLiveData.value, isCurrentProfile)
        })
    }

    /**
     * Codes with no matching button are ignored. For side 1, page 0 gets the PL_CLEAR payload and
     * page 1 gets the button as payload; for side 0 it is the reverse. Both notifications run as
     * the action of changePositionWithAction for the button's side.
     */
    private fun onItemEvent(mapping: ProfileEntity.MappingEntity) {
        val buttonSticksEnum = ButtonsSticksEnum.values().firstOrNull { it.code == mapping.buttonCode }
                ?: return

        val clearSide = if (buttonSticksEnum.side == 0) 1 else 0
        binding.vpBlasterPresenter.changePositionWithAction(buttonSticksEnum.side) {
            vpAdapter.notifyItemChanged(clearSide, "PL_CLEAR")
            vpAdapter.notifyItemChanged(buttonSticksEnum.side, buttonSticksEnum)
        }
    }

    /**
     * index is an adapter position that counts the joystick-move row, so it is translated before
     * writing into the stored list. Unauthorized users get the connect-account dialog instead.
     */
    private fun onCommandClick(mapping: ProfileEntity.MappingEntity, index: Int) {
        if (!viewModel.isAuthorized()) {
            val dialog = ConnectAccountDialogFragment.newInstance { App.openAuth(this) }
                dialog.show(supportFragmentManager)
            return
        }

        val buttonSticksEnum = ButtonsSticksEnum.values().firstOrNull { it.code == mapping.buttonCode } ?: return

        // Confirming writes both chosen command ids into the mapping, using 0 for an empty slot,
        // replaces the stored entry, and republishes a copy of the user mapping so observers see
        // the change.
        PcRemappingDialog.newInstance(
                title = buttonSticksEnum.btName,
                commands = viewModel.commands,
                commandId1 = mapping.commandId,
                commandId2 = mapping.commandId2,
                onConfirm = { command1, command2 ->
                    mapping.commandId = command1?.id ?: 0
                    mapping.commandId2 = command2?.id ?: 0

                    val list = viewModel.userMappingEntityLiveData.value?.mappingEntities?.toMutableList()

                    // The adapter list has an extra joystick-move row after the joystick entry
                    val joystickMoveIndex = list?.indexOfLast { it.buttonCode == ButtonsSticksEnum.JOYSTICK.code } ?: -1
                    val setIndex = if (joystickMoveIndex != -1 && index > joystickMoveIndex) {
                        // The adapter list has the joystick-move row inserted right after the last
                        // JOYSTICK entry, so adapter positions past it are one ahead of the stored
                        // list; for example, with JOYSTICK at stored index 3, adapter row 5 maps
                        // to stored index 4. If no JOYSTICK entry exists, the row is at the end
                        // and no index is shifted.
                        index - 1
                    } else {
                        index
                    }

                    list?.set(setIndex, mapping)

                    viewModel.userMappingEntityLiveData.value = list?.let {
                        viewModel.userMappingEntityLiveData.value?.copy(mappingEntities = it)
                    }
                    rvAdapter.notifyItemChanged(index)
                }
        ).show(supportFragmentManager)
    }

    private fun onJoystickMoveClick(mapping: ProfileEntity.MappingEntity) {
        if (!viewModel.isAuthorized()) {
            showConnectDialog()
            return
        }

        val dialogItems = listOf(
            JoystickMoveType.CAMERA_CONTROL,
            JoystickMoveType.BUTTONS
            )
        // The row's commandId holds the current joystick function, so it selects the matching
        // type; -1 means no match and becomes no default selection.
        val selectedIndex = dialogItems.indexOfFirst { it.code == mapping.commandId }

        // Choosing an item stores its code as joystickFunction in a copy of the user mapping,
        // which rebuilds the list including the joystick-move row.
        RadioListDialog.newInstance(
                title = getString(R.string.dialog_joystick_move_remapping),
                null,
                listItems = dialogItems,
                defaultSelected = selectedIndex.takeIf { it != -1 },
                onItemClick = { item: RadioListItem -> viewModel.userMappingEntityLiveData.value = viewModel.userMappingEntityLiveData.value?.copy(joystickFunction = (item as JoystickMoveType).code) }
        ).show(supportFragmentManager)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button.
        onBackPressed()
        return true
    }

    /**
     * Inserts a joystick-move row, whose commandId is the mapping's joystickFunction, right after
     * the last JOYSTICK entry, or at the end if there is none. For example, [A, JOYSTICK, B]
     * becomes [A, JOYSTICK, MOVE, B]. The row is added to a mutable copy, so the stored list stays
     * unchanged.
     */
    private fun addJoystickMoveBtnToCommandList(customizedMapping: ProfileEntity.CustomizedMapping): List<ProfileEntity.MappingEntity> {
        val list = customizedMapping.mappingEntities.toMutableList()
        val item = ProfileEntity.MappingEntity(ButtonsSticksEnum.JOYSTICK_MOVE.code, customizedMapping.joystickFunction, 0, true)

        val index = list.indexOfLast { it.buttonCode == ButtonsSticksEnum.JOYSTICK.code }
        if (index != -1) {
            list.add(index + 1, item)
        } else {
            list.add(item)
        }

        return list
    }

    private fun showConnectDialog() {
        val dialog = ConnectAccountDialogFragment.newInstance { App.openAuth(this) }
        dialog.show(supportFragmentManager)
    }
}
