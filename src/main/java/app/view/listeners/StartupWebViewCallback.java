/*
 * Holds the startup screen as the target for the web view's load events. It stores only the
 * activity and adds no handling itself.
 */
package app.view.listeners;

import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;
import com.alteren.www.viruslovetv.ui.InitializerWebView;

public final /* synthetic */ class StartupWebViewCallback implements InitializerWebView.WebViewLoadListener {
    public final /* synthetic */ StartupActivity activity;

    public /* synthetic */ StartupWebViewCallback(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }
}
