/*
 * Hosts the app's web content behind a splash screen. On creation it starts analytics, records and
 * dispatches one page view chosen by device class, sets up the web view and loads the home page.
 * The splash stays until SplashWebViewClient reveals the web view after the first page finishes.
 * The configChanged flag gates all of this, so setup runs only while it is false. Back walks the
 * web view's history before leaving the activity.
 */
package com.nornedor.solvia;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class SplashScreen extends Activity {
	WebView webView;
    LinearLayout splashLayout;
    /**
     * Set by onConfigurationChanged and by SplashWebViewClient once the first page shows; while
     * true, onCreate skips all setup.
     */
    boolean configChanged;
    private String homeUrl = "https://m.solvia.es/?tipoweb=app";
    
    @Override
    public void onBackPressed() {
    	if (this.webView.canGoBack()) {
    		this.webView.goBack();
    	} else {
    		super.onBackPressed();
    	}
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
    }
  
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	if(!configChanged){
    		setContentView(R.layout.main);
    		
    		// Inicializar tracker
    		Log.i("Solvia", "Init Google Analytics tracker");
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
           	tracker.startTracking("UA-1994375-40", this);
    		
           	// Track Page View
           	// Obtener tamaño de pantalla
           	// Is the device >= Android 3.0?
        	boolean honeycomb = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
        	// Is the device a tablet based on screen size?
        	boolean tablet = ((getResources().getConfiguration().screenLayout 
                    & Configuration.SCREENLAYOUT_SIZE_MASK) 
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        	
        	// Is it a tablet?
        	boolean isTablet = honeycomb && tablet;
        	
        	// A tablet needs both API 11 or later and a large or xlarge screen, so a large screen
        	// on API 10 is tracked as mobile.
        	if (isTablet) {
        		tracker.trackPageView("/MenuPrincipalTablet");
        	} else {
        		tracker.trackPageView("/MenuPrincipalMobile");
        	}
           	tracker.dispatch();
            
            // Iniciar splash y webview
    		splashLayout = this.findViewById(R.id.ll_splash); 
    		webView = this.findViewById(R.id.webview);
    		webView.getSettings().setJavaScriptEnabled(true);
    		webView.setWebViewClient(new SplashWebViewClient(this));
    		webView.getSettings().setJavaScriptEnabled(true);
    		webView.getSettings().setGeolocationEnabled(true);
    		webView.setWebChromeClient(new GeolocationChromeClient(this));
    		webView.getSettings().setAppCacheEnabled(true);
    		webView.getSettings().setDatabaseEnabled(true);
    		webView.getSettings().setDomStorageEnabled(true);
    	 	webView.loadUrl(homeUrl);
    	}
	}
}
