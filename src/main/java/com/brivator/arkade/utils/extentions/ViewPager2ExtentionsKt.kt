package com.brivator.arkade.utils.extentions

import androidx.viewpager2.widget.ViewPager2

/**
 * Scrolls to [position] and runs [action] once the pager has settled there; runs it at once when
 * the pager already shows that page.
 */
fun ViewPager2.changePositionWithAction(position: Int, action: () -> Unit) {
    if (currentItem == position && scrollState == ViewPager2.SCROLL_STATE_IDLE) {
        action()
        return
    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Unregistered before action runs, so action runs once even if it scrolls the
                // pager again.
                unregisterOnPageChangeCallback(this)
                action()
            }
        }
    })
    // Set after registering, so the idle state at the end of this scroll is not missed.
    currentItem = position
}
