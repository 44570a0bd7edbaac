/*
 * Shows the welcome screen, where the user can connect an account or continue without one.
 * onResume leaves the screen at once unless this is a first run with no authorization. When the
 * view is created, the layout snaps to the prestart constraints and then animates back to the
 * inflated ones. Both button listeners navigate by generated directions, and the skip path also
 * posts an analytics event.
 */
package com.brivator.arkade.ui.screens.welcome

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentWelcomeBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_welcome

class WelcomeFragment : BaseMvvmFragment<WelcomeViewModel, FragmentWelcomeBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID
    override val viewModel: WelcomeViewModel by viewModel()
    private val analyticsManager: AnalyticsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setListeners()

        // Start from the prestart layout, then animate into the normal one
        binding.root.post {
            val set = ConstraintSet()
            set.clone(requireContext(), R.layout.fragment_welcome_prestart)
            val set2 = ConstraintSet()
            // set2 captures the constraints as inflated, before set overwrites them, so the
            // animation has a target to return to.
            set2.clone(binding.clRoot)
            set.applyTo(binding.clRoot)

            val transition = AutoTransition()
            transition.ordering = TransitionSet.ORDERING_TOGETHER
            // AutoTransition holds several child transitions, and each one gets the same
            // decelerating interpolator and a 400 ms duration.
            for (i in 0 until transition.transitionCount) {
                transition.getTransitionAt(i)?.interpolator = DecelerateInterpolator()
                transition.getTransitionAt(i)?.duration = 400
            }
            // The 100 ms delay lets the prestart constraints take effect first, so the transition
            // animates from them instead of jumping.
            Handler().postDelayed({
                TransitionManager.beginDelayedTransition(binding.clRoot as ViewGroup, transition)
                set2.applyTo(binding.clRoot)
            }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        // Either condition sends the user on through gacMain, so only a first run without
        // authorization stays here.
        if (!viewModel.isFirstRun() || viewModel.isAuthorized()) {
            val action = WelcomeFragmentDirections.gacMain()
            findNavController().navigate(action)
        }
    }

    /**
     * Back closes the hosting activity instead of popping the navigation stack, and returning true
     * marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    private fun setToolbar() {
        lifecycle.addObserver(ToolbarLifecycleObserver(activity, false))
    }

    private fun setListeners() {
        binding.btConnect.setOnClickListener {
            val action = WelcomeFragmentDirections.acConnectAccount()
            navigate(action)
        }
        binding.tvSkipLogin.setOnClickListener {
            analyticsManager.post(ArkadeEvent.ContinueWithoutAccount())
            val action = WelcomeFragmentDirections.acSkipLogin()
            navigate(action)
        }
    }

    private fun navigate(action: NavDirections) {
        findNavController().navigate(action)
    }
}
