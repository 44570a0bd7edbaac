/*
 * Shows the stream screen, switching between a connect-account placeholder and a set-up panel
 * depending on whether the view model's token holds a non-empty string. onViewCreated installs the
 * toolbar observer, the click listeners and the token observer in that order, and the observer
 * must come after the listeners so that the buttons are wired before content is shown. Each token
 * emission toggles clHolder and clContent and starts the matching loop animation. The set-up
 * button is made visible only by the action passed with its button animation. Tapping that button
 * posts an analytics event before opening the stream settings activity.
 */
package com.brivator.arkade.ui.screens.stream

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentStreamBinding
import com.brivator.arkade.ui.screens.main.MainFragment
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsActivity
import com.brivator.arkade.utils.extentions.setSecondAnimationForLoop
import com.brivator.arkade.utils.extentions.setSecondAnimationForLoopWithAction
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.brivator.arkade.utils.visible
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StreamFragment : BaseMvvmFragment<StreamViewModel, FragmentStreamBinding>() {

    override val layoutId = R.layout.fragment_stream

    override val viewModel: StreamViewModel by lazy {
        getViewModel<StreamViewModel>()
    }

    /**
     * Resolved from Koin's root scope on first access only, which here is the first set-up click.
     */
    private val analyticsManager: AnalyticsManager by lazy {
        getKoin().rootScope.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setListeners()
        observeToken()
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, R.string.menu_stream))
    }

    /**
     * Authorized users get the icon and button animations, and the others get only the placeholder
     * animation. This runs again on every token emission.
     */
    private fun setAnimation(isAuth: Boolean) {
        if (isAuth) {
            binding.lavIcon.setSecondAnimationForLoop("start_stream_2.json", 620L)
            with(binding.lavSetUp) {
                setSecondAnimationForLoopWithAction("btn_stream_2.json", 830L) {
                    binding.btSetUp.visible()
                }
            }
        } else {
            binding.lavHolder.setSecondAnimationForLoop("start_stream_2.json", 620L)
        }
    }

    private fun setListeners() {
        with(binding) {
            // Looks two fragments up the hierarchy, so if that ancestor is missing or is not a
            // MainFragment the tap does nothing.
            tvConnect.setOnClickListener {
                (parentFragment?.parentFragment as? MainFragment)?.openConnectAccount()
            }
            btSetUp.setOnClickListener {
                analyticsManager.post(ArkadeEvent.SetUpStreamingClick())
                startActivity(StreamSettingsActivity.newIntent(context))
            }
        }
    }

    private fun observeToken() {
        viewModel.getLdToken().observe(viewLifecycleOwner, Observer<String?>
        { token ->
            val isAuth = token.isNullOrEmpty().not()
            with(binding) {
                clHolder.visibility = if (isAuth) View.GONE else View.VISIBLE
                clContent.visibility = if (isAuth) View.VISIBLE else View.GONE
            }
            setAnimation(isAuth)
        })
    }
}
