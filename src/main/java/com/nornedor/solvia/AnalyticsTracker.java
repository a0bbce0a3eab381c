package com.nornedor.solvia;

import android.content.Context;

import com.google.android.apps.analytics.g;

/**
* Public Singleton Google Analytics Tracker Class
* To use, do the following:
*  AnalyticsTracker gaTracker = AnalyticsTracker.getInstance();
*  gaTracker.startTracking("UA-XXXX-X", <ActivityObj>);
*  gaTracker.trackPageView("/<View Name>"); // repeat this for each view (/<View Name>)
*  gaTracker.dispatch();
*/
public final class AnalyticsTracker {
 
	private static AnalyticsTracker instance = new AnalyticsTracker();
	private final g tracker;

	private AnalyticsTracker() {
	    tracker = g.a();
	}

	public static AnalyticsTracker getInstance() {
	    return instance;
	}

	public final void trackPageView(String pageName) {
	    tracker.a(pageName);
	}

	public final void startTracking(String account, Context context) {
	    tracker.a(account, context);
	}

	public final void dispatch() {
	    tracker.b();
	}
}
