/*
 * Binds game profiles into a list where every row uses one layout, and sends taps to a different
 * callback depending on the profile type. Default profiles go to onDefaultProfileClickEvent and
 * game profiles go to onItemClickEvent. Custom profiles go to onItemClickEvent only while
 * isAuthorized is true; otherwise they call showConnectAccountDialog. The two-argument bind and
 * the bind with payloads each attach a click listener. A bind with empty payloads also shows the
 * lock icon on custom profiles while the user is unauthorized. isAuthorized is read when the tap
 * happens, but the lock icon changes only on the next bind with empty payloads.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R
import com.brivator.arkade.adapters.base.DataBindingAdapter
import com.brivator.arkade.adapters.base.DataBindingViewHolder
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.ItemGameProfileBinding
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible

private const val ITEM_LAYOUT_ID = R.layout.item_game_profile

class RvGameProfilesAdapter(
    private val onDefaultProfileClickEvent: (ProfileEntity) -> Unit,
    private val onItemClickEvent: (ProfileEntity) -> Unit,
    var isAuthorized: Boolean,
    private val showConnectAccountDialog: () -> Unit,
) : DataBindingAdapter<ProfileEntity>() {

    override fun getItemViewType(position: Int) = ITEM_LAYOUT_ID

    /**
     * Rows are matched by id when the list is diffed, so a profile whose id is unchanged is
     * treated as the same row even if its other fields differ.
     */
    override fun areItemsTheSame(oldItem: ProfileEntity, newItem: ProfileEntity): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(oldItem: ProfileEntity, newItem: ProfileEntity) {}

    override fun onBindViewHolder(holder: DataBindingViewHolder<ProfileEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val profile = getItem(position)

        (holder.binding as? ItemGameProfileBinding)?.llRoot?.setOnClickListener {
            // The profile captured here belongs to this bind. If it is null, or its type is none
            // of the three listed, the tap falls to else and does nothing.
            when (profile?.profileType) {
                ProfileEntity.ProfileTypeEntity.DEFAULT -> profile?.let { onDefaultProfileClickEvent.invoke(it) }
                ProfileEntity.ProfileTypeEntity.GAME -> profile?.let { onItemClickEvent.invoke(it) }
                // Example: tapping a CUSTOM profile while isAuthorized is false opens the dialog
                // and never reaches onItemClickEvent; once isAuthorized is set true, the same tap
                // passes the profile on.
                ProfileEntity.ProfileTypeEntity.CUSTOM -> {
                    if (isAuthorized) {
                        profile?.let { onItemClickEvent.invoke(it) }
                    } else {
                        showConnectAccountDialog.invoke()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileEntity>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A null item returns before either branch, so the holder keeps its earlier content and
        // listener.
        val item = getItem(position) ?: return
        if (payloads.isNotEmpty()) {
            // Partial update: rebind data and click handler only
            holder.bind(item)
            // On a partial update the root gets a listener that dispatches by profile type,
            // like the one set on a full bind.
            holder.binding.root.setOnClickListener {
                // This listener looks up the profile by the holder's adapter position when tapped,
                // not by the position given to this bind.
                getItem(holder.adapterPosition)?.let {
                    when (it.profileType) {
                        ProfileEntity.ProfileTypeEntity.DEFAULT -> onDefaultProfileClickEvent(it)
                        ProfileEntity.ProfileTypeEntity.GAME -> onItemClickEvent(it)
                        ProfileEntity.ProfileTypeEntity.CUSTOM -> {
                            if (isAuthorized) onItemClickEvent(it) else showConnectAccountDialog()
                        }
                        else -> Unit
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
            (holder.binding as? ItemGameProfileBinding)?.let {
                when (item.profileType) {
                    ProfileEntity.ProfileTypeEntity.CUSTOM -> {
                        // The lock shows only for a custom profile while the user is unauthorized.
                        // Every other case hides it, so a recycled row never keeps the lock from
                        // an earlier profile.
                        if (!isAuthorized) {
                            it.ivLock.visible()
                        } else {
                            it.ivLock.gone()
                        }
                    }
                    else -> it.ivLock.gone()
                }
            }
        }
    }
}
