/*
 * Triggers an activate action inside the startup screen's web page by running JavaScript that
 * clicks window.app.dataTvActivateAction.
 */
package app.view.listeners;

import android.webkit.WebView;

import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;

public final /* synthetic */ class StartupActivateRunnable implements Runnable {
    public final /* synthetic */ StartupActivity activity;

    public /* synthetic */ StartupActivateRunnable(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void run() {
        WebView webView = this.activity.mWebView;
        // This is skipped when the WebView is null. Any error from evaluateJavascript is caught,
        // and the result callback is null, so the script's return value is discarded.
        if (webView != null) {
            try {
                webView.evaluateJavascript("window.app.dataTvActivateAction.click();", null);
            } catch (Throwable ignored) {
            }
        }
    }
}
