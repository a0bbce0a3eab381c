/*
 * Answers a web page's request for location access with a dialog on the activity naming the
 * requesting origin. OK grants access, while Cancel or dismissing the dialog denies it. Every
 * answer passes false as the retain flag, so the choice is not remembered and the prompt comes
 * back on the next request.
 */
package com.nornedor.solvia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

final class GeolocationChromeClient extends WebChromeClient {
    final SplashScreen activity;

    GeolocationChromeClient(SplashScreen actividad) { activity = actividad; }

    public final void onGeolocationPermissionsShowPrompt(final String origin, 
        final GeolocationPermissions.Callback callback) { 
            new AlertDialog.Builder(activity)
                .setMessage("¿Permitir que " + origin + " acceda a tu ubicación?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing with back or a tap outside also counts as a denial, so every way
                    // out of the dialog answers the callback.
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
