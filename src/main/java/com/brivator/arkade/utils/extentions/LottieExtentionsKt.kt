/*
 * Switches a LottieAnimationView to a looping second animation from assets once the first
 * animation's duration has passed. Loading of the second composition starts at once. A listener
 * stores the first result in a local variable and unregisters itself. After the delay, a
 * main-dispatcher coroutine reads that variable. If the composition has arrived, it is set
 * directly; otherwise the view loads the asset by name. The WithAction variant also runs a
 * callback after playback starts.
 */
package com.brivator.arkade.utils.extentions

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LottieAnimationView.setSecondAnimationForLoop(
    assetsName: String,
    firstAnimationDuration: Long
) {
    var lottieComposition: LottieComposition? = null
    var loadAnimationTask: LottieTask<LottieComposition>? = null

    // Preload the second animation while the first one plays
    val listener = object : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition?) {
            // Only the first delivered result is kept, and the listener removes itself after
            // storing it.
            if (lottieComposition == null) {
                lottieComposition = result
                loadAnimationTask?.removeListener(this)
            }
        }
    }

    loadAnimationTask = LottieCompositionFactory.fromAsset(this.context, assetsName).apply {
        addListener(listener)
    }

    GlobalScope.launch(Dispatchers.Main) {
        // The delay is counted from this call, not from when the first animation started.
        delay(firstAnimationDuration)
        val composition = lottieComposition
        if (composition != null)
            this@setSecondAnimationForLoop.setComposition(composition)
        else
            this@setSecondAnimationForLoop.setAnimation(assetsName)
        // A repeat count of -1 makes the second animation loop indefinitely.
        this@setSecondAnimationForLoop.repeatCount = -1
        this@setSecondAnimationForLoop.playAnimation()
    }
}

fun LottieAnimationView.setSecondAnimationForLoopWithAction(
    assetsName: String,
    firstAnimationDuration: Long,
    action: () -> Unit = {}
) {
    var lottieComposition: LottieComposition? = null
    var loadAnimationTask: LottieTask<LottieComposition>? = null

    // Preload the second animation while the first one plays
    val listener = object : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition?) {
            if (lottieComposition == null) {
                lottieComposition = result
                loadAnimationTask?.removeListener(this)
            }
        }
    }

    loadAnimationTask = LottieCompositionFactory.fromAsset(this.context, assetsName).apply {
        addListener(listener)
    }

    GlobalScope.launch(Dispatchers.Main) {
        delay(firstAnimationDuration)
        val composition = lottieComposition
        if (composition != null)
            this@setSecondAnimationForLoopWithAction.setComposition(composition)
        else
            this@setSecondAnimationForLoopWithAction.setAnimation(assetsName)
        this@setSecondAnimationForLoopWithAction.repeatCount = -1
        this@setSecondAnimationForLoopWithAction.playAnimation()
        // The action runs on the main dispatcher right after the looping animation starts, once
        // per call.
        action.invoke()
    }
}
