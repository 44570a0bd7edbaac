/*
 * Base for screen view models. Each holds a repository subtype, exposes its session accessors, and
 * publishes UI state through LiveData for a bottom process bar, a swipe-refresh indicator, a
 * placeholder holder and one-shot messages. Work runs through launch, which can raise progress
 * first and then hands off to a CoroutinesHelper bound to viewModelScope. Failures reach onError,
 * which builds a DefaultErrorHandler and routes it either to an internet-connection message or to
 * the API message, clearing user data on an invalid-token code. The class is its own
 * LifecycleOwner, set to STARTED in init and DESTROYED in onCleared.
 */
package com.brivator.arkade.base

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.brivator.arkade.R
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.utils.coroutines.CoroutinesHelper
import com.brivator.arkade.utils.live_data.EventLiveData
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import com.brivator.arkade.utils.live_data.SingleLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import com.brivator.arkade.view.PlaceHolderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The Application passed to AndroidViewModel is fetched from the Koin root scope, so Koin must be
 * started before any subclass is constructed.
 */
@Suppress("PropertyName")
abstract class BaseViewModel<RP : BaseRepository> : AndroidViewModel(GlobalContext.get().koin.rootScope.get()), LifecycleObserver, KoinComponent, LifecycleOwner {

    open val showDefaultErrorMessage = true

    open val ldProcessProgress: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(Pair(false, false)) // first - enable/diasable, second - canHide. If true, then not close after hide() call
    open val sldMessage: SingleLiveData<String> = SingleLiveData()
    open val ldSrlProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    open val ldHolderState: MutableLiveData<PlaceHolderView.HolderState> = MutableLiveData(PlaceHolderView.HolderState.Hide)

    /**
     * Posted after an API response carries the invalid-token code and the stored session has
     * already been cleared.
     */
    val eldInvalidToken = EventLiveData()

    private val lifecycleRegistry = LifecycleRegistry(this)

    protected abstract val repository: RP

    init {
        initLifeCycle()
    }

    fun isAuthorized(): Boolean {
        return repository.isAuthorized()
    }

    fun getLdToken(): SharedPreferenceLiveData<String?> {
        return repository.getLdToken()
    }

    fun isFirstRun(): Boolean {
        return repository.isFirstRun()
    }

    fun setFirstRun(isFirstRun: Boolean) {
        repository.setFirstRun(isFirstRun)
    }

    fun getUserProfile(): UserProfileEntity? {
        return repository.getUserProfile()
    }

    fun setUserProfile(userProfile: UserProfileEntity?) {
        repository.setUserProfile(userProfile)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * ==============================================
     * ================== Work with API ==================
     * ==============================================
     */

    fun getContext(): Context {
        return getApplication<Application>()
    }

    val context: Context
        /**
         * The JvmName keeps this getter's JVM signature from clashing with the explicit
         * getContext() above.
         */
        @JvmName("context") get() = getContext()

    /**
     * A new helper is built per call, tied to viewModelScope, so launched jobs are cancelled when
     * the view model is cleared.
     */
    private fun getCoroutinesHelper() = CoroutinesHelper(getContext(), viewModelScope)

    override fun onCleared() {
        // Moving the registry to DESTROYED first dispatches ON_STOP and ON_DESTROY to observers of
        // this owner while the view model is still intact.
        destroyLifeCycle()
        super.onCleared()
    }

    /**
     * @param showProgress shows the process progress before the block runs
     * @param showLoading shows the holder progress before the block runs
     */
    fun launch(
        onError: (Throwable) -> Unit = this::onError,
        checkInternetConnection: Boolean = true,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        showProgress: Boolean = false,
        showLoading: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // These posts only raise indicators; nothing in launch lowers them on success, so the
        // block or an error path must call hideProgress.
        if (showProgress) showProcessProgress()
        if (showLoading) showHolderProgress()
        return getCoroutinesHelper().launch(onError, checkInternetConnection, coroutineContext, block)
    }

    /**
     * Default error sink for launch; subclasses can override it to bypass the shared handling.
     */
    open fun onError(throwable: Throwable) {
        Timber.e(throwable)
        val defaultErrorHandler = DefaultErrorHandler(getContext(), throwable)
        handelError(defaultErrorHandler)
    }

    protected fun handelError(defaultErrorHandler: DefaultErrorHandler) {
        when {
            defaultErrorHandler.isInternetConnectionError -> {
                hideProgress()
                showInternetConnectionError()
            }
            else -> {
                // firstOrNull means several invalid-token entries still drop the data and post the
                // event only once.
                defaultErrorHandler.apiErrors
                    ?.firstOrNull { it.code == ApiErrorCodes.AUTH_INVALID_TOKEN.code }
                    ?.run {
                        repository.dropUserData()
                        eldInvalidToken.post()
                    }

                // postValue is asynchronous, so the holder check below still sees the state from
                // before showError posted its change.
                if (showDefaultErrorMessage) showError(defaultErrorHandler.message)
                // Progress is hidden when no placeholder is active; when the bottom bar is showing,
                // only the bars are hidden. The error placeholder set by showError is left in place
                // instead of being replaced with Hide.
                if (ldHolderState.value == PlaceHolderView.HolderState.Hide) {
                    hideProgress()
                } else if (ldProcessProgress.value?.first == true) {
                    ldProcessProgress.postValue(Pair(false, false))
                    ldSrlProgress.postValue(false)
                }
            }
        }
    }

    open fun showInternetConnectionError() {
        val errorMessage = getString(R.string.error_internet_connection)
        // With no placeholder active, the error goes out as a message and all progress is cleared.
        // Otherwise the placeholder, for example Progress, is replaced by an Error state carrying
        // the text.
        if (ldHolderState.value == PlaceHolderView.HolderState.Hide) {
            showMessage(errorMessage)
            hideProgress()
        } else {
            showErrorHolder(errorMessage)
        }
    }

    open fun showError(errorMessage: String?) {
        if (ldHolderState.value == PlaceHolderView.HolderState.Hide) {
            showMessage(errorMessage)
        } else {
            showErrorHolder(errorMessage)
        }
    }

    open fun showMessage(message: String?) {
        // A null message is dropped silently instead of posting an empty event.
        if (message != null) sldMessage.postValue(message)
    }

    /**
     * Use for ProgressBar bottom of screen
     *
     * @param canHide - if true, then not closed after hideProgress()
     */
    open fun showProcessProgress(canHide: Boolean = false) {
        // For example, showProcessProgress(true) posts Pair(true, true).
        ldProcessProgress.postValue(Pair(true, canHide))
    }

    open fun showHolderProgress() {
        ldHolderState.postValue(PlaceHolderView.HolderState.Progress)
    }

    open fun showSrlProgress() {
        ldSrlProgress.postValue(true)
    }

    /**
     * Resets all three indicators at once, including the placeholder, which returns to Hide.
     */
    open fun hideProgress() {
        ldProcessProgress.postValue(Pair(false, false))
        ldSrlProgress.postValue(false)
        ldHolderState.postValue(PlaceHolderView.HolderState.Hide)
    }

    /**
     * needRepeat is passed into the Error state. A null message leaves the holder unchanged.
     */
    fun showErrorHolder(message: String?, needRepeat: Boolean = true) {
        if (message != null) {
            ldHolderState.postValue(PlaceHolderView.HolderState.Error(message, needRepeat))
        }
    }

    fun getString(strId: Int): String {
        return getApplication<Application>().getString(strId)
    }

    private fun getString(strId: Int, vararg params: String): String {
        return getApplication<Application>().getString(strId, params)
    }

    /**
     * ==============================================
     * ============ LifeCycle Part ===============
     * ==============================================
     */

    private fun initLifeCycle() {
        // ON_INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // ON_CREATE
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // ON_START
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    private fun destroyLifeCycle() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Open no-op hooks. They fire only when this object is added as an observer to a Lifecycle
     * that dispatches the matching event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun viewOnCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun viewOnPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun viewOnResume() {
    }

    /**
     * No-op by default, for subclasses that handle results forwarded from their screen.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    /**
     * ==============================================
     * ================= Work with BTServices =================
     * ==============================================
     */

    /**
     * @param checkIfRunning if true, the service is not started when it is already running
     */
    fun startBlasterService(checkIfRunning: Boolean = true) {
        val intent = Intent(getContext(), BlasterService::class.java)
        // do not start service if it already running
        if (checkIfRunning && BlasterService.isRunning()) {
            return
        }
        try {
            // Runs through the default launch arguments: Dispatchers.IO, the internet-connection
            // check on, and onError as the error sink. The service starts half a second after this
            // call returns.
            launch {
                delay(500)
                getContext().startService(intent)
            }
        } catch (e: IllegalStateException) {
            // probably not allowed to start service intent because we are not running in foreground
            Timber.e("Not allowed to start service Intent: app is in background")
        }

    }
}
