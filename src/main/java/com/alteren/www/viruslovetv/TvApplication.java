/*
 * Loads the parental PIN and locked groups before any screen reads them.
 */
package com.alteren.www.viruslovetv;

import android.app.Application;

import app.model.store.ParentalControl;

public class TvApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ParentalControl.load(this);
    }
}
