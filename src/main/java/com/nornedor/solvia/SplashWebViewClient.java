/*
 * Handles the web view's loading. The first finished page reveals the web view, and links stay
 * inside it, except tel: links, which open the dialer.
 */
package com.nornedor.solvia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SplashWebViewClient extends WebViewClient {
    final SplashScreen activity;

    SplashWebViewClient(SplashScreen actividad) { activity = actividad; }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        // The visibility check makes the reveal happen once; later pages find the view already
        // visible.
        if(activity.webView.getVisibility() != View.VISIBLE){
            activity.runOnUiThread(new ShowWebViewTask(activity));
            activity.configChanged = true;
        }
    }
    
    public final boolean shouldOverrideUrlLoading(WebView vista, String url) {
    	if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            vista.loadUrl(url);
        }
        // Returning true tells the web view this client has handled the URL itself.
        return true;
    }
}
