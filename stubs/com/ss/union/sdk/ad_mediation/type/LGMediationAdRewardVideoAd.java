/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

/**
 * A loaded rewarded video: ready until shown. What the viewer does with the ad on screen is
 * played through click, skip, watchToEnd, playbackError and close.
 */
public class LGMediationAdRewardVideoAd {
    public static LGMediationAdRewardVideoAd onScreen;

    private final LGMediationAdRewardVideoAdDTO request;
    private InteractionCallback callback;
    private boolean shown;

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO request) {
        this.request = request;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        onScreen = this;
        callback.onRewardedAdShow();
    }

    public void click() {
        callback.onRewardClick();
    }

    public void skip() {
        callback.onSkippedVideo();
    }

    public void watchToEnd() {
        callback.onVideoComplete();
        callback.onRewardVerify(true, request.rewardAmount, request.rewardName);
    }

    public void playbackError() {
        callback.onVideoError();
    }

    public void close() {
        onScreen = null;
        callback.onRewardedAdClosed();
    }
}
