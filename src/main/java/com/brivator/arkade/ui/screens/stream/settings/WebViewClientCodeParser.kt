/*
 * Watches navigations in the link dialog's WebView and, when the localhost redirect carries
 * tokenKey, passes that key's value to the callback.
 */
package com.brivator.arkade.ui.screens.stream.settings

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

class WebViewClientCodeParser(
    private val dialog: DialogFragment,
    private val tokenKey: String,
    private val block: (String?) -> Unit
) : WebViewClient() {

    companion object {
        const val TOKEN_KEY_TWITCH = "access_token"
        const val TOKEN_KEY_YOUTUBE = "code"
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.let {
            // Any URL containing "error" closes the dialog, and returning false leaves that URL to
            // the WebView.
            if (it.contains("error")) {
                dialog.dismiss()
                return false
            }

            view?.loadUrl(it)
            if (it.startsWith("http://localhost/") && it.contains(tokenKey)) {
                // the token comes in the fragment, so turn it into a query to read it
                val url = it.replaceFirst("#", "?").replace("http://localhost/", "http://localhost")
                block(Uri.parse(url).getQueryParameter(tokenKey))
            }

            // Returning true tells the WebView not to load the URL itself, since loadUrl above has
            // already been called with it.
            return true
        }

        return false
    }
}
