/*
 * Shows a list of button-to-command mappings, one row per button with its name and assigned
 * command. The two-argument bind sets up the click listeners. Tapping the button name, when
 * selection is on, moves the highlight to that row and redraws both the old and new rows. Tapping
 * the command name in edit mode calls the joystick-move or command callback. The payload bind
 * calls super and then fills texts and colours from the shared commands list and
 * focusedItemPosition.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ItemBlasterButtonsMappingBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.ui.screens.games.mapping.JoystickMoveType
import com.brivator.arkade.utils.setTextColorRes

class RvBlasterMappingAdapter(
    private val onButtonClick: (ProfileEntity.MappingEntity) -> Unit = {},
    private val onCommandClick: (ProfileEntity.MappingEntity, Int) -> Unit = { _, _ -> },
    private val onJoystickMoveClick: (ProfileEntity.MappingEntity) -> Unit = {},
    var isEditMode: Boolean = false,
    val needShowSelect: Boolean = false
) : DataBindingAdapter<ProfileEntity.MappingEntity>() {
    // Each row looks up its command here by commandId. Assigning it does not notify the adapter,
    // so rows show new names only after they are rebound.
    var commands: List<ProfileEntity.Command> = emptyList()
    // Holds the row that is highlighted. It stays null until the first tap and is only read when
    // needShowSelect is true.
    private var focusedItemPosition: Int? = null

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileEntity.MappingEntity>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // A row with any other binding type gets no listeners.
        val binding = holder.binding as? ItemBlasterButtonsMappingBinding ?: return

        if (needShowSelect) {
            binding.tvButtonName.setOnClickListener {
                // The previous value is saved before it is overwritten so both rows are redrawn.
                // For example, with focus on 2, tapping row 5 rebinds rows 2 and 5.
                val prevFocusedItemPosition = focusedItemPosition
                focusedItemPosition = position
                prevFocusedItemPosition?.let(::notifyItemChanged)
                focusedItemPosition?.let(::notifyItemChanged)
                // If getItem returns null, the callback is skipped.
                getItem(position)?.let(onButtonClick)
            }
        }

        binding.tvCommandName.setOnClickListener {
            getItem(position)?.let {
                // The tap is ignored unless edit mode is on and the entity can change.
                // JOYSTICK_MOVE rows go to their own callback, and every other row passes its
                // bind-time position.
                if (isEditMode && it.canChange) {
                    if (it.buttonCode == ButtonsSticksEnum.JOYSTICK_MOVE.code) {
                        onJoystickMoveClick(it)
                    }
                    else onCommandClick(it, position)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileEntity.MappingEntity>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        bind(holder)
    }

    override fun areItemsTheSame(oldItem: ProfileEntity.MappingEntity, newItem: ProfileEntity.MappingEntity): Boolean {
        // Identity is the buttonCode, so a row whose command changed counts as the same item with
        // new contents.
        return oldItem.buttonCode == newItem.buttonCode
    }

    override fun areContentsTheSame(oldItem: ProfileEntity.MappingEntity, newItem: ProfileEntity.MappingEntity): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ProfileEntity.MappingEntity,
        newItem: ProfileEntity.MappingEntity
    ) {

    }

    override fun getItemViewType(position: Int): Int = R.layout.item_blaster_buttons_mapping

    private fun bind(holder: DataBindingViewHolder<*>) {
        // Reads the holder's current position because this bind has no position parameter.
        val position = holder.adapterPosition
        getItem(position)?.let { entity ->
            ButtonsSticksEnum.values().find { it.code == entity.buttonCode }?.let { buttonsSticksEnum ->
                val command = commands.find { it.id == entity.commandId }
                with(holder.binding as ItemBlasterButtonsMappingBinding) {
                    tvButtonName.text = buttonsSticksEnum.btName
                    if (buttonsSticksEnum.code == ButtonsSticksEnum.JOYSTICK_MOVE.code) {
                        // Joystick rows map commandId 1, 2 or 3 to a move type. Any other id shows
                        // "-".
                        tvCommandName.text = when (entity.commandId) {
                            1 -> JoystickMoveType.CAMERA_CONTROL.outputName
                            2 -> JoystickMoveType.D_PAD.outputName
                            3 -> JoystickMoveType.BUTTONS.outputName
                            else -> "-"
                        }
                    } else {
                        tvCommandName.text = command?.name ?: "-"
                    }
                    // The command text is accent-coloured only when the row is editable.
                    tvCommandName.setTextColorRes(
                        if (entity.canChange && isEditMode) R.color.accent else R.color.highlight
                    )

                    val isEntityFocused =
                        needShowSelect && focusedItemPosition != null && focusedItemPosition == position
                    tvButtonName.setTextColorRes(
                        if (isEntityFocused) R.color.colorAccent else R.color.black
                    )
                    tvButtonName.setBackgroundResource(
                        if (isEntityFocused) R.drawable.bg_mapping_key_selected else R.drawable.bg_mapping_key
                    )
                }
            }
        }
    }
}
