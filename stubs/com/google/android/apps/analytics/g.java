// Stand-in for the Google Analytics tracker library: page views go to android.util.Log, not over the network.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class g {
	private static final g instance = new g();
	private final List<String> pending = new ArrayList<String>();
	private String account;

	public static g a() {
		return instance;
	}

	public void a(String account, Context context) {
		this.account = account;
		Log.i("Analytics", "Start tracking " + account);
	}

	public void a(String pageName) {
		pending.add(pageName);
		Log.i("Analytics", "Page view " + pageName + " for " + account);
	}

	public void b() {
		for (String pageName : pending) {
			Log.i("Analytics", "Dispatch page view " + pageName + " for " + account);
		}
		pending.clear();
	}
}
