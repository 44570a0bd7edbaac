/*
 * Base screen fragment that inflates a data-bound layout, binds the view model and adds it as a
 * lifecycle observer. Once the view exists, it subscribes to the view model's progress, message
 * and invalid-token streams. It is also a coroutine scope whose job is cancelled in onDestroy.
 */
package com.brivator.arkade.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivator.arkade.App
import com.brivator.arkade.BR
import com.brivator.arkade.ui.dialogs.processed.ProcessedDialog
import com.brivator.arkade.utils.debounce
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseMvvmFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : Fragment(), CoroutineScope {

    protected abstract val viewModel: VM
    abstract val layoutId: Int


    lateinit var binding: B
        protected set
    private val job = Job()
    /**
     * Coroutines launched from this fragment run on the IO dispatcher by default, so any view work
     * inside them must switch threads.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.IO
    protected open val softInput: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProcessProgress()
        observeMessage()
        observeInvalidToken()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so each fragment resets the mode that another screen or dialog
        // may have changed.
        activity?.window?.setSoftInputMode(softInput)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results so the view model can handle them.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    open fun observeInvalidToken() {
        viewModel.eldInvalidToken.observe(viewLifecycleOwner) {
            App.openAuth(context)
        }
    }

    /**
     * Reuses a progress dialog already registered under this tag in the activity, so fragments
     * share one instance instead of stacking copies.
     */
    open val processProgress: ProcessedDialog by lazy {
        (activity?.supportFragmentManager?.findFragmentByTag("ProcessedDialog") as? ProcessedDialog)
            ?: ProcessedDialog.newInstance()
    }

    open fun observeProcessProgress() {
        // The pair's first value chooses show or dismiss, and the second becomes canHide. Values
        // pass through debounce(200L) first. If there is no activity, the emission is ignored.
        viewModel.ldProcessProgress.debounce(200L).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                it.let { if (it.first) processProgress.show(activity?.supportFragmentManager ?: return@Observer, "ProcessedDialog", it.second) else processProgress.dismiss() }
            }
        })
    }

    open fun observeMessage() {
        viewModel.sldMessage.observe(viewLifecycleOwner) { showMessage(it) }
    }

    open fun showMessage(message: String?) {
        // A null message shows as an empty toast.
        Toast.makeText(context, message.orEmpty(), Toast.LENGTH_LONG).show()
    }
}
