/*
 * Shows two pages, ProfileFragment and InfoFragment, in a tabbed pager backed by VpAdapter. When
 * the view is created, it installs the adapter, links the tab strip to the pager, then adds a
 * lifecycle observer that sets the toolbar. Both child fragments are created lazily and held by
 * this fragment.
 */
package com.brivator.arkade.ui.screens.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brivator.arkade.R
import com.brivator.arkade.adapters.VpAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentAccountBinding
import com.brivator.arkade.ui.screens.account.info.InfoFragment
import com.brivator.arkade.ui.screens.account.profile.ProfileFragment
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val TAB_POSITION_PROFILE = 0

private const val TAB_POSITION_INFO = 1

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_account

class AccountFragment : BaseMvvmFragment<AccountViewModel, FragmentAccountBinding>() {

    override val layoutId = FRAGMENT_LAYOUT_ID

    override val viewModel: AccountViewModel by viewModel()

    private val profileFragment: ProfileFragment by lazy { ProfileFragment.newInstance() }

    private val infoFragment: InfoFragment by lazy { InfoFragment.newInstance() }

    private val listFragments: List<Fragment> by lazy { listOf(profileFragment, infoFragment) }

    /**
     * Positions follow the order of listFragments, so 0 labels the profile page and 1 the info
     * page; any other position leaves the tab text unset.
     */
    private val strategy: TabLayoutMediator.TabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        when (position) {
            TAB_POSITION_PROFILE -> tab.text = getString(R.string.account_tab_user_info)
            TAB_POSITION_INFO -> tab.text = getString(R.string.account_tab_legal_info)
        }
    }

    private fun getVpAdapter(): VpAdapter {
        return VpAdapter(this@AccountFragment, listFragments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViewPager()
        setToolbar()
    }

    private fun setToolbar() {
        lifecycle.addObserver(
                ToolbarLifecycleObserver(activity, R.string.menu_profile)
        )
    }

    private fun setViewPager() = with(binding) {
        vpAccount.adapter = getVpAdapter()
        // With only two pages, a limit of 2 keeps both pages retained once created.
        vpAccount.offscreenPageLimit = 2
        // Attach only after the adapter is set, because the mediator builds its tabs from the
        // adapter's item count.
        TabLayoutMediator(tlProfile, vpAccount, strategy).attach()
    }
}
