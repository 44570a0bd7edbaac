package com.brivator.arkade.utils.binding_adapter

import android.view.View
import com.brivator.arkade.view.PlaceHolderView

/**
 * Shows the holder state: progress, error (with the repeat button when asked) or nothing; null
 * counts as Hide.
 */
fun bindProgress(view: PlaceHolderView, state: PlaceHolderView.HolderState?) {
    // Error is a class carrying message and needRepeat, hence the is check; Progress and Hide are
    // matched as single objects.
    when (state) {
        PlaceHolderView.HolderState.Progress -> view.showProgress()
        is PlaceHolderView.HolderState.Error -> view.showError(state.message, state.needRepeat)
        PlaceHolderView.HolderState.Hide, null -> view.hideProgress()
    }
}

/**
 * Ties [dataContainer] to the holder, which hides it while progress or an error is shown.
 */
fun bindDataContainer(view: PlaceHolderView, dataContainer: View) {
    view.setDataContainer(dataContainer)
}
