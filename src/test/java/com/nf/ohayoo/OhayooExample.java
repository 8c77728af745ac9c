/*
 * Walks through how a game sets up OhayooManager and shows ads, printing each status and result
 * report that comes back. It fills OhayooData, installs a printing CallBack, initialises the
 * manager with a Robolectric activity, then idles the main looper so init and the first ad loads
 * can answer. It then plays a rewarded video to the end, a full-screen video skipped, and a
 * rewarded video asked for before its reload has answered, printing the latest toast.
 */
package com.nf.ohayoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nf.cinterface.AdInterface;
import com.nf.cinterface.CallBack;
import com.nf.util.AppInfoUtil;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The game's part, run with: mvn -q test -Dtest=OhayooExample
 */
@RunWith(RobolectricTestRunner.class)
public class OhayooExample {

    @Test
    public void run() {
        // Set before OhayooData is built, because OhayooManagerTest shows the SDK gets the channel
        // read at construction, not a later value.
        AppInfoUtil.mChannelId = "example-channel";
        OhayooData data = new OhayooData();
        data.mAppID = "example-app";
        data.mAppName = "Example Game";
        data.mAppCompanyName = "Example Studio";
        // Arguments go month, day, year, as the config check in OhayooManagerTest shows.
        data.SetPrivacyTime(6, 1, 2024);
        data.mVideoCodeId = "example-video-code";
        data.mSplashCodeId = "example-full-screen-code";
        AdInterface.setCallBack(new CallBack() {
            @Override
            public void onAdStatusListen(int adType, int status, String placeId, String a, String b, String c) {
                System.out.println("onAdStatusListen adType=" + adType + " status=" + status + " placeId=" + placeId);
            }

            @Override
            public void onCallBack(int adType, int result, String placeId, String a, String b, String c) {
                System.out.println("onCallBack adType=" + adType + " result=" + result + " placeId=" + placeId);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OhayooManager.getInstance().initApplication(activity, data);
        // Init's success is posted without delay and starts both loads, whose answers come
        // ANSWER_DELAY_MS later, so one such span covers all of them: loads posted at 0 ms answer
        // at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LGMediationAdService.ANSWER_DELAY_MS));

        System.out.println("-- rewarded video, watched to the end and closed");
        // Type 4 is the rewarded video; per the tests the callback hears status 8 on show, 1 when
        // watched through, 15 on close, then result 1.
        OhayooManager.getInstance().showAd(4, "double-coins", 0, 0);
        LGMediationAdRewardVideoAd.onScreen.watchToEnd();
        LGMediationAdRewardVideoAd.onScreen.close();

        System.out.println("-- full-screen video, skipped and closed");
        // Type 6 is the full-screen video.
        OhayooManager.getInstance().showAd(6, "level-end", 0, 0);
        LGMediationAdFullScreenVideoAd.onScreen.skip();
        LGMediationAdFullScreenVideoAd.onScreen.close();

        System.out.println("-- rewarded video again, before the reload has answered");
        // Closing the rewarded video asked for a new one, but the looper has not been idled since,
        // so its answer has not come and the manager reports status 6 and toasts instead of
        // showing.
        OhayooManager.getInstance().showAd(4, "double-coins", 0, 0);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
