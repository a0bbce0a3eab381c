/*
 * Application subclass that only defers to the platform's default construction and startup.
 */
package com.nornedor.solvia;

import android.app.Application;

public class SolviaApp extends Application {

	public SolviaApp() {
		super();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
