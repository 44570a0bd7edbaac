/*
 * Shows one row per button mapping, pairing a button or stick name with the key or command it
 * fires, and lets the user select a row or edit its command. The position-only onBindViewHolder
 * installs the click listeners, and the payload overload calls super and then bind, which fills
 * and colours both text views. bind looks up the row's button in ButtonsSticksEnum and its command
 * ids in commands. focusedItemPosition, isEditMode and commands are shared by both paths, and
 * changing them does not redraw rows, so affected rows must be notified before the new state
 * shows.
 */
package com.brivator.arkade.adapters

import android.widget.TextView
import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ItemBlasterButtonsMappingBinding
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.brivator.arkade.ui.screens.games.mapping.JoystickMoveType
import com.brivator.arkade.utils.fromKeyCode
import com.brivator.arkade.utils.setTextColorRes

private const val ITEM_LAYOUT_ID = R.layout.item_blaster_buttons_mapping

class RvBlasterMappingPcAdapter(
    private val onButtonClick: (ProfileEntity.MappingEntity) -> Unit = {},
    private val onCommandClick: (ProfileEntity.MappingEntity, Int) -> Unit = { _, _ -> },
    private val onJoystickMoveClick: (ProfileEntity.MappingEntity) -> Unit = { _ -> },
    var isEditMode: Boolean = false,
    private val needShowSelect: Boolean = false
) : DataBindingAdapter<ProfileEntity.MappingEntity>() {

    // Lookup table for the command ids stored on each mapping; rows bound before it is set show a
    // dash until they are rebound.
    var commands: List<ProfileEntity.Command> = emptyList()
    // Adapter position of the highlighted row, which stays null until a button name is tapped and
    // is only used when needShowSelect is true.
    private var focusedItemPosition: Int? = null

    override fun onBindViewHolder(holder: DataBindingViewHolder<ProfileEntity.MappingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        with(holder.binding as? ItemBlasterButtonsMappingBinding) {
            this?.run {
                if (needShowSelect) {
                    // Moves the selection here and redraws both the old and the new focused rows
                    tvButtonName.setOnClickListener {
                        // The old position is saved before it is overwritten so that both the old
                        // and the new row are redrawn; tapping the same row again redraws it
                        // twice.
                        val lastFocusPosition = focusedItemPosition
                        focusedItemPosition = position
                        lastFocusPosition?.let { position -> notifyItemChanged(position) }
                        focusedItemPosition?.let { position -> notifyItemChanged(position) }
                        // The callback is skipped when there is no item at the captured position.
                        onButtonClick.invoke(getItem(position) ?: return@setOnClickListener)
                    }
                }
                tvCommandName.setOnClickListener {
                    val item = getItem(position)
                    // Taps do nothing outside edit mode or on mappings that cannot be changed,
                    // which matches the accent colour that bind gives editable rows.
                    if (item != null && isEditMode && item.canChange) {
                        // The joystick-move row stores a movement mode rather than a command, so
                        // it gets its own callback, which takes no position.
                        if (item.buttonCode == ButtonsSticksEnum.JOYSTICK_MOVE.code) {
                            onJoystickMoveClick.invoke(item)
                        } else {
                            onCommandClick.invoke(item, position)
                        }
                    }
                }
            }
        }
    }

    // Rows are identified by button code, so a new command on the same button counts as a content
    // change to an existing row.
    override fun areItemsTheSame(oldItem: ProfileEntity.MappingEntity, newItem: ProfileEntity.MappingEntity): Boolean {
        return oldItem.buttonCode == newItem.buttonCode
    }

    override fun areContentsTheSame(oldItem: ProfileEntity.MappingEntity, newItem: ProfileEntity.MappingEntity): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ProfileEntity.MappingEntity, newItem: ProfileEntity.MappingEntity) {
    }

    // Every row uses the same layout, and its resource id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        return ITEM_LAYOUT_ID
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileEntity.MappingEntity>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        bind(holder)
    }

    private fun bind(holder: DataBindingViewHolder<*>) {
        val position = holder.adapterPosition
        val item = getItem(position) ?: return
        // A mapping whose button code matches no enum entry leaves the row's views as they were.
        ButtonsSticksEnum.values().find { it.code == item.buttonCode }?.let { buttonsSticks ->
            val command = commands.firstOrNull { it.id == item.commandId }
            // A second command id of 0 means there is no second command, so the lookup is skipped.
            val commandSecond = if (item.commandId2 == 0) null
            else commands.firstOrNull { it.id == item.commandId2 }
            with(holder.itemView) {
                findViewById<TextView>(R.id.tvButtonName).apply {
                    text = buttonsSticks.btName
                }
                if (buttonsSticks.code == ButtonsSticksEnum.JOYSTICK_MOVE.code) {
                    findViewById<TextView>(R.id.tvCommandName).apply {
                        // For the joystick-move row, commandId is a mode number: 1, 2 and 3 map to
                        // JoystickMoveType names, and any other value shows a dash.
                        text = when (item.commandId) {
                            1 -> JoystickMoveType.CAMERA_CONTROL.outputName
                            2 -> JoystickMoveType.D_PAD.outputName
                            3 -> JoystickMoveType.BUTTONS.outputName
                            else -> "-"
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tvCommandName).apply {
                        text = formatCommandName(command, commandSecond)
                    }
                }
                findViewById<TextView>(R.id.tvCommandName).apply {
                    setTextColorRes(if (item.canChange && isEditMode) R.color.accent else R.color.highlight)
                }
                val isSelected =
                    needShowSelect && focusedItemPosition != null && focusedItemPosition == position
                findViewById<TextView>(R.id.tvButtonName).apply {
                    setTextColorRes(if (isSelected) R.color.colorAccent else R.color.black)
                }
                findViewById<TextView>(R.id.tvButtonName).apply {
                    setBackgroundResource(
                        if (isSelected) R.drawable.bg_mapping_key_selected
                        else R.drawable.bg_mapping_key
                    )
                }
            }
        }
    }

    // With both commands present, each is shown by the key name from fromKeyCode, falling back to
    // its command name, and the two are joined with " + ". For example, "Fire" and "Reload" with
    // no key names give "Fire + Reload". With only one command present, its name alone is used.
    private fun formatCommandName(
        firstCommand: ProfileEntity.Command?,
        secondCommand: ProfileEntity.Command?
    ): String {
        val commandsNameString = StringBuilder()
        if (firstCommand != null && secondCommand != null) {
            val firstKeyName = fromKeyCode(firstCommand.buttonCode)
            val secondKeyName = fromKeyCode(secondCommand.buttonCode)
            commandsNameString.append(firstKeyName ?: firstCommand.name)
            commandsNameString.append(" + ")
            commandsNameString.append(secondKeyName ?: secondCommand.name)
        } else if (firstCommand != null) {
            commandsNameString.append(firstCommand.name)
        } else if (secondCommand != null) {
            commandsNameString.append(secondCommand.name)
        }
        // Covers the cases where no command was found or the names are blank, so the label is
        // never empty.
        if (commandsNameString.isBlank()) commandsNameString.append("-")
        return commandsNameString.toString()
    }
}
