/*
 * Dialog button handler that opens the system Wi-Fi settings from the startup screen, requested
 * for a result with request code 0.
 */
package app.view.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.alteren.www.viruslovetv.presentation.view.activity.StartupActivity;

public final /* synthetic */ class StartupWifiSettingsClick implements DialogInterface.OnClickListener {
    public final /* synthetic */ StartupActivity activity;

    public /* synthetic */ StartupWifiSettingsClick(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StartupActivity startupActivity = this.activity;
        // If no installed activity handles ACTION_WIFI_SETTINGS, startActivityForResult throws.
        // Then a long toast asks the user to fix the connection and the startup screen closes.
        try {
            startupActivity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(startupActivity, "Fix your internet connection and try again", Toast.LENGTH_LONG).show();
            startupActivity.finish();
        }
    }
}
