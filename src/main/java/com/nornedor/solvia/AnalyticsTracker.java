package com.nornedor.solvia;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
* Public Singleton Google Analytics Tracker Class
* To use, do the following:
*  AnalyticsTracker gaTracker = AnalyticsTracker.getInstance();
*  gaTracker.startTracking("UA-XXXX-X", <ActivityObj>);
*  gaTracker.trackPageView("/<View Name>"); // repeat this for each view (/<View Name>)
*  gaTracker.dispatch();
*/
public final class AnalyticsTracker {
 
	/**
	 * Created eagerly when the class loads, so every caller shares one wrapper around the
	 * library's single tracker.
	 */
	private static AnalyticsTracker instance = new AnalyticsTracker();
	private final GoogleAnalyticsTracker tracker;

	private AnalyticsTracker() {
	    tracker = GoogleAnalyticsTracker.getInstance();
	}

	public static AnalyticsTracker getInstance() {
	    return instance;
	}

	/**
	 * Page names pass through unchanged; callers supply the leading slash, as in
	 * "/MenuPrincipalMobile".
	 */
	public final void trackPageView(String pageName) {
	    tracker.trackPageView(pageName);
	}

	public final void startTracking(String account, Context context) {
	    tracker.start(account, context);
	}

	public final void dispatch() {
	    tracker.dispatch();
	}
}
