/*
 * The launcher shows the server's index.html in a WebView while StartupPresenter loads the channel
 * list in the background. When the load finishes, it opens the guide or shows a connection error.
 * Both the page and the data come from one base URL, taken from the preferences or from a string
 * resource.
 */
package com.alteren.www.viruslovetv.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.presenter.StartupPresenter;
import app.view.listeners.StartupActivateRunnable;
import app.view.listeners.StartupExitClick;
import app.view.listeners.StartupWifiSettingsClick;

import com.alteren.www.viruslovetv.R;

/**
 * The launcher: shows the server's start page while the channel list loads, then opens the guide.
 */
public class StartupActivity extends AppCompatActivity {
    public WebView mWebView;
    public StartupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored "server_url" overrides the bundled default.
        String serverUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("server_url", getString(R.string.server_url));
        mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Posted, so it runs after onPageFinished returns.
                view.post(new StartupActivateRunnable(StartupActivity.this));
            }
        });
        mWebView.loadUrl(serverUrl + "index.html");
        presenter = new StartupPresenter(this, serverUrl);
        presenter.loader.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the load so its callbacks do not reach this finished activity.
        presenter.loader.stop();
        super.onDestroy();
    }

    public void openGuide() {
        startActivity(new Intent(this, EpgActivity.class));
        // Finishing takes start-up off the back stack, so Back from the guide does not return
        // here.
        finish();
    }

    public void showConnectionError() {
        // Not cancelable, so the user must choose Wi-Fi settings or exit.
        new AlertDialog.Builder(this)
                .setMessage(R.string.connection_failed)
                .setCancelable(false)
                .setPositiveButton(R.string.wifi_settings, new StartupWifiSettingsClick(this))
                .setNegativeButton(R.string.exit, new StartupExitClick(this))
                .show();
    }
}
