package com.brivator.arkade.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.brivator.arkade.App
import com.brivator.arkade.BR
import com.brivator.arkade.R
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialog
import com.brivator.arkade.utils.debounce
import com.brivator.arkade.utils.network.ConnectionStateMonitor
import com.brivator.arkade.view.alert.StatusBarAlert
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * This is a base class for mvvm activities.
 */
abstract class BaseMvvmActivity<VM : BaseViewModel<*>, B: ViewDataBinding> : AppCompatActivity(),
    CoroutineScope {

    /**
     * The job backing the [CoroutineScope] of this activity.
     */
    private val job: CompletableJob = Job()

    /**
     * A new context is built on each access, but it always uses the same job, so every coroutine
     * launched here shares that job and runs on the IO dispatcher by default.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * The [ViewDataBinding] layout ID
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The [BaseViewModel] reference, so that it can be added to lifecycle of the activity and
     * that it can start data fetching at proper time.
     */
    protected abstract val viewModel: VM

    /**
     * The [ViewDataBinding] instance. It will be separately defined in child classes.
     */
    lateinit var binding: B
        /**
         * Only assigned in onCreate; reading it before onCreate throws an
         * UninitializedPropertyAccessException.
         */
        protected set

    /**
     * We keep a reference for [androidx.navigation.fragment.NavHostFragment]
     * in the activity to extract child fragments later to handle back press.
     */
    protected open val navHostFragment: NavHostFragment? = null

    /**
     * The title of the [ProcessedDialog] shown while this activity is in progress mode.
     * By default this is null.
     */
    protected open val processProgressTitle: String? = null

    /**
     * The [ProcessedDialog] instance is either found in [supportFragmentManager]
     * or newly created.
     */
    protected open val processProgress: ProcessedDialog by lazy {
        // Looks up an existing dialog by tag first, so a dialog restored by the fragment manager
        // after recreation is reused and not duplicated. The tag must match the one used in show.
        supportFragmentManager.findFragmentByTag("ProcessedDialog") as? ProcessedDialog
            ?: ProcessedDialog.newInstance(processProgressTitle, processProgressFinishActivityOnBackPressed)
    }

    /**
     * Define a value to determine whether the activity is finished when
     * the [ProcessedDialog] gets a back press.
     */
    protected open val processProgressFinishActivityOnBackPressed: Boolean = false

    /**
     * Called when the activity is starting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: setContentView and the lifecycle observers below need the activity to
        // be created.
        super.onCreate(savedInstanceState)

        // Assign the inflated bindings.
        binding = DataBindingUtil.setContentView(this, layoutId)

        // Set lifecycleOwner to the binding.
        binding.lifecycleOwner = this

        // Set the viewModel variable.
        binding.setVariable(BR.viewModel, viewModel)

        // Include the ViewModel to current lifecycle.
        lifecycle.addObserver(viewModel)

        // Observe for the processed progress until the activity is destroyed.
        observeProcessProgress()

        // Observe for message until the activity is destroyed.
        observeMessage()

        // Observe for network connection until the activity is destroyed.
        observeNetworkConnection()

        // Observe for invalid token until the activity is destroyed.
        observeInvalidToken()
    }

    /**
     * Observe for invalid token.
     * If invalid token comes, we open authentication via [App.openAuth].
     */
    open fun observeInvalidToken() {
        // Every emission opens authentication; the value itself is ignored.
        viewModel.eldInvalidToken.observe(this) {
            App.openAuth(this)
        }
    }

    /**
     * Default implementation of [androidx.lifecycle.Observer] for the
     * [BaseViewModel.ldProcessProgress], shows a [ProcessedDialog] instance until the
     * [BaseMvvmFragment] is done with its duty.
     */
    open fun observeProcessProgress() {
        // Debounced so that quick on/off flips do not show and dismiss the dialog several times.
        // The first value says whether to show, the second is passed on to show.
        viewModel.ldProcessProgress
            .debounce()
            .observe(this, Observer {
                if (it.first) {
                    processProgress.show(supportFragmentManager, "ProcessedDialog", it.second)
                } else {
                    processProgress.dismiss()
                }
            })
    }

    /**
     * Default implementation of [androidx.lifecycle.Observer] for the
     * [BaseViewModel.sldMessage], shows a [Toast.LENGTH_LONG] instance.
     */
    open fun observeMessage() {
        // Null messages are skipped in showMessage, so no empty toast appears.
        viewModel.sldMessage.observe(this) { message ->
            showMessage(message)
        }
    }

    /**
     * Shows a context toast for given [message].
     */
    open fun showMessage(message: String?) {
        message?.run { Toast.makeText(this@BaseMvvmActivity, this, Toast.LENGTH_LONG).show() }
    }

    /**
     * Lazy so that it is not built before it is first used, in observeNetworkConnection or
     * onResume.
     */
    private val connectionStateMonitor: ConnectionStateMonitor by lazy {
        ConnectionStateMonitor(this)
    }

    /**
     * Default implementation of [androidx.lifecycle.Observer] for the
     * [ConnectionStateMonitor] object, shows a [StatusBarAlert].
     */
    open fun observeNetworkConnection() {
        connectionStateMonitor.addObserver(this, internetConnectionObserver)
    }

    /**
     * Declared after onCreate in the source, but property initializers run at construction time,
     * so it is already set when observeNetworkConnection runs.
     */
    private val internetConnectionObserver = Observer<Boolean> {
        if (it) {
            // true means connected; false keeps an alert on screen with autoHide off until
            // connectivity returns.
            StatusBarAlert.hide(this, null)
            // We assume that alert is removed once an internet connection is back.
        } else {
            showStatusBarAlert()
        }
    }

    /**
     * Show Status bar alert for connection lost.
     */
    private fun showStatusBarAlert() {
        // autoHide(false) keeps the alert up until StatusBarAlert.hide is called when the
        // connection comes back.
        StatusBarAlert.Builder(this)
            .autoHide(false)
            .withAlertColor(R.color.lighter_2)
            .withText(getString(R.string.alert_internet_connection_is_lost))
            .showProgress(true)
            .build()
    }

    /**
     * super runs first so that fragments still get the result before the view model does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Pass the event to the view model.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the first child of the nav host is asked, which is the fragment on screen when the nav
     * host holds one child.
     */
    override fun onBackPressed() {
        // If the activity has navHostFragment, its fragments may need to handle back press.
        // So, first try to delegate the back press to the childs. If a child handles it,
        // we don't call the parent at all, otherwise we call the parent for default behaviour.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        if (fragment is BaseMvvmFragment<*, *>) {
            // A true result means the fragment consumed the back press, so the default handling
            // such as finishing is skipped.
            if (fragment.onBackPressed()) return else super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The monitor may have missed changes while the activity was paused, so the state is checked
     * again on each resume.
     */
    override fun onResume() {
        super.onResume()

        // Check connection here to show the alert if not connected.
        connectionStateMonitor.perfomCheck()
    }

    /**
     * Only calls super; it is kept as a hook for subclasses.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Cancels the coroutines launched in this activity's scope.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }


}
