/*
 * Robolectric tests for SplashScreen, started the way Android starts the app's launcher. Each test
 * first calls launch(), which fills the shared controller, activity and web fields. The tests then
 * call the WebView's client callbacks directly through its shadow, because Robolectric renders no
 * pages. Analytics page views are checked through the messages logged under the "Analytics" tag.
 */
package com.nornedor.solvia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	/**
	 * Expected both as the first URL the activity loads and as the URL passed to onPageFinished.
	 */
	static final String HOME = "https://m.solvia.es/?tipoweb=app";
	ActivityController<? extends Activity> controller;
	SplashScreen activity;
	ShadowWebView web;

	// Starts the launcher activity that the manifest names, as Android does.
	void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume, so the first load and the
		// first page view have already happened when launch() returns.
		controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// Throws ClassCastException if the manifest's launcher is not SplashScreen.
		activity = (SplashScreen) controller.get();
		web = shadowOf(activity.webView);
	}

	/**
	 * Joins every message logged under "Analytics", one per line. ShadowLog keeps messages from
	 * earlier launches until it is cleared.
	 */
	String pageViews() {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void start() throws Exception {
		// Echoes the emulated log to standard output so a failing run shows it.
		ShadowLog.stream = System.out;
		launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof SolviaApp);
		assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
		assertEquals(View.GONE, activity.webView.getVisibility());
		assertEquals(HOME, web.getLastLoadedUrl());
		RoboWebSettings settings = (RoboWebSettings) activity.webView.getSettings();
		// Both JavaScript and geolocation must be enabled for this to pass.
		assertTrue(settings.getJavaScriptEnabled() && settings.getGeolocationEnabled());
	}

	@Test
	public void tracksPageViewForScreenSize() throws Exception {
		launch();
		assertTrue(pageViews().contains("Start tracking UA-1994375-40"));
		assertTrue(pageViews().contains("Page view /MenuPrincipalMobile"));
		ShadowLog.clear();
		// The "large" qualifier makes the next launch report the tablet page instead of the mobile
		// one.
		RuntimeEnvironment.setQualifiers("large");
		launch();
		assertTrue(pageViews().contains("Page view /MenuPrincipalTablet"));
		assertFalse(pageViews().contains("Page view /MenuPrincipalMobile"));
	}

	@Test
	public void firstPageShowsWebView() throws Exception {
		launch();
		// Stands in for the home page finishing its load. That event alone must swap the splash
		// for the web view.
		web.getWebViewClient().onPageFinished(activity.webView, HOME);
		assertEquals(View.VISIBLE, activity.webView.getVisibility());
		assertEquals(View.GONE, activity.splashLayout.getVisibility());
	}

	@Test
	public void telLinksDialAndOthersLoad() throws Exception {
		launch();
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:912345678"));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:912345678", dial.getDataString());
		assertEquals(HOME, web.getLastLoadedUrl());
		// Other links also return true, but they are loaded into the same web view, and no
		// activity is started.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://m.solvia.es/pisos"));
		assertEquals("http://m.solvia.es/pisos", web.getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void geolocationPromptAnswersCallback() throws Exception {
		launch();
		List<String> answers = new ArrayList<>();
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
		// A value of 0 means the dialog is cancelled rather than a button being pressed. That
		// gives three answers: allow, deny and cancel, with cancel expected to deny.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 0}) {
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://m.solvia.es", callback);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(shadowOf(dialog).getMessage().toString().contains("http://m.solvia.es"));
			if (button == 0) {
				dialog.cancel();
			} else {
				dialog.getButton(button).performClick();
			}
			// Runs the click or cancel handlers queued on the main looper before the next prompt
			// is shown.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of("http://m.solvia.es true false", "http://m.solvia.es false false", "http://m.solvia.es false false"), answers);
	}

	@Test
	public void backKeyGoesBackInWebViewThenLeaves() throws Exception {
		launch();
		// Two entries make canGoBack true. The first back press goes back in the web view, and the
		// second one finishes the activity.
		web.pushEntryToHistory(HOME);
		web.pushEntryToHistory("http://m.solvia.es/pisos");
		activity.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rotationKeepsActivity() throws Exception {
		launch();
		RuntimeEnvironment.setQualifiers("+land");
		// The activity must receive the change in place rather than be recreated. assertSame
		// checks this, and configChanged must then be set.
		controller.configurationChange();
		assertSame(activity, controller.get());
		assertTrue(activity.configChanged);
		web.getWebViewClient().onPageFinished(activity.webView, HOME);
		assertEquals(View.VISIBLE, activity.webView.getVisibility());
	}
}
