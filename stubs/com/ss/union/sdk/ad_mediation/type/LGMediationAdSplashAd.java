/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdSplashAd {
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showAd(Activity activity) {
        callback.onAdShow();
    }
}
