/*
 * Shows a web page inside a dialog. newInstance puts the URL and a height into the argument
 * bundle, and onViewCreated sets up the WebView and loads that URL. A WebViewClient can be
 * assigned through wvClient before or after the view exists, because onViewCreated also applies
 * the stored value.
 */
package com.brivator.arkade.ui.dialogs.link

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogLinkBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

private const val ARG_LINK = "ARG_LINK"
private const val ARG_DIALOG_HEIGHT = "ARG_DIALOG_HEIGHT"

class LinkDialog : BaseMvvmDialog<LinkDialogViewModel, DialogLinkBinding>() {

    override val viewModel by viewModel<LinkDialogViewModel>()
    override val layoutId = DIALOG_LAYOUT_ID

    private val link by lazy { arguments?.getString(ARG_LINK) }

    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
    override val dialogHeight: Int
        get() = arguments?.getInt(ARG_DIALOG_HEIGHT) ?: -2


    /**
     * If the binding is not ready, the exception is logged, and the stored client is still applied
     * later in onViewCreated.
     */
    var wvClient: WebViewClient? = null
        set(value) {
            field = value
            try {
                binding.wv.webViewClient = wvClient
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.wv) {
            webChromeClient = WebChromeClient()
            // Cached files and back history are cleared each time the view is created, so every
            // opening starts with a fresh load.
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // This replaces the WebView's default user agent string outright.
            settings.userAgentString = USER_AGENT
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // An initial scale of 1, together with overview mode and a wide viewport, makes the
            // page open zoomed out to fit the dialog's width.
            setInitialScale(1)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = wvClient

            loadUrl(link)
        }
    }

    private fun userAgent(settings: WebSettings): String {
        return String.format(
            "%s [%s/%s]",
            settings.userAgentString,
            USER_AGENT,
            "2.2.3"
        )
    }

    companion object {

        /**
         * The default height of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, the same value as
         * the dialogHeight fallback.
         */
        fun newInstance(link: String, dialogHeight: Int = -2): LinkDialog {
            val dialog = LinkDialog()
            dialog.arguments = bundleOf(ARG_LINK to link, ARG_DIALOG_HEIGHT to dialogHeight)

            return dialog
        }
    }
}

private const val USER_AGENT = "Arkade"
private val DIALOG_LAYOUT_ID = R.layout.dialog_link
