// Stand-in for the Google Analytics tracker library: page views go to android.util.Log, not over the network.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();
	private final List<String> pending = new ArrayList<String>();
	private String account;

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	/**
	 * This stub ignores the context, which the real tracker needs for storing its hits.
	 */
	public void start(String account, Context context) {
		this.account = account;
		Log.i("Analytics", "Start tracking " + account);
	}

	public void trackPageView(String pageName) {
		pending.add(pageName);
		Log.i("Analytics", "Page view " + pageName + " for " + account);
	}

	public void dispatch() {
		for (String pageName : pending) {
			Log.i("Analytics", "Dispatch page view " + pageName + " for " + account);
		}
		pending.clear();
	}
}
