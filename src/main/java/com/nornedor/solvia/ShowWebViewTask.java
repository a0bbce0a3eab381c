package com.nornedor.solvia;

final class ShowWebViewTask implements Runnable {
	final SplashScreen screen;

	ShowWebViewTask(SplashScreen actividad) { screen = actividad; }

	public final void run() {
		screen.webView.setVisibility(0);
		screen.splashLayout.setVisibility(8);
	}
}
