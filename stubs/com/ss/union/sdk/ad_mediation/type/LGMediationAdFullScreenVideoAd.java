/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

/**
 * A loaded full-screen video: ready until shown. What the viewer does with the ad on screen is
 * played through click, skip, watchToEnd, playbackError and close.
 */
public class LGMediationAdFullScreenVideoAd {
    public static LGMediationAdFullScreenVideoAd onScreen;

    private InteractionCallback callback;
    private boolean shown;

    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
        onScreen = this;
        callback.onFullVideoAdShow();
    }

    public void click() {
        callback.onFullVideoAdClick();
    }

    public void skip() {
        callback.onSkippedVideo();
    }

    public void watchToEnd() {
        callback.onVideoComplete();
    }

    public void playbackError() {
        callback.onVideoError();
    }

    public void close() {
        onScreen = null;
        callback.onFullVideoAdClosed();
    }
}
