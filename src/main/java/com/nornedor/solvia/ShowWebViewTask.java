/*
 * Hides the splash layout and reveals the activity's web view, and is posted to the UI thread.
 */
package com.nornedor.solvia;

import android.view.View;

final class ShowWebViewTask implements Runnable {
	final SplashScreen screen;

	ShowWebViewTask(SplashScreen actividad) { screen = actividad; }

	public final void run() {
		screen.webView.setVisibility(View.VISIBLE);
		screen.splashLayout.setVisibility(View.GONE);
	}
}
