/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each request a short time later on the main looper: an error when it has no code id,
 * else an ad built for it.
 */
public class LGMediationAdService {
    public static final long ANSWER_DELAY_MS = 100;
    public static final int ERROR_NO_CODE_ID = 40001;

    /** The requests given, in order, so that what was asked for can be read. */
    public final List<LGMediationAdRewardVideoAdDTO> rewardVideoRequests = new ArrayList<>();
    public final List<LGMediationAdFullScreenVideoAdDTO> fullScreenVideoRequests = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationSplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(LGMediationAdSplashAd ad);
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        rewardVideoRequests.add(dto);
        answer(dto.codeID, listener::onError, () -> {
            LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto, MediationFullScreenVideoAdListener listener) {
        fullScreenVideoRequests.add(dto);
        answer(dto.codeID, listener::onError, () -> {
            LGMediationAdFullScreenVideoAd ad = new LGMediationAdFullScreenVideoAd();
            listener.onFullVideoAdLoad(ad);
            listener.onFullVideoCached(ad);
        });
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener) {
        answer(dto.codeID, listener::onError, () -> listener.onSplashAdLoad(new LGMediationAdSplashAd()));
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private void answer(String codeID, ErrorListener error, Runnable load) {
        // Every answer comes after the same fixed delay on the main looper with no network
        // request, and an empty or null code id is the only way to fail, whereas the real SDK
        // fetches ads from its servers, so its timing varies and it can fail for other reasons.
        handler.postDelayed(() -> {
            if (codeID == null || codeID.isEmpty()) {
                error.onError(ERROR_NO_CODE_ID, "codeID is empty");
            } else {
                load.run();
            }
        }, ANSWER_DELAY_MS);
    }
}
