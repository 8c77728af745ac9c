/*
 * Checks through Robolectric how OhayooManager drives the ad SDK: what the SDK is set up with,
 * which permissions it is handed, the status and result codes the game's CallBack hears for each
 * outcome, and when new ads are requested. setUp installs a CallBack that records every report as
 * text and builds OhayooData; each test calls init, usually followed by settle so init and the
 * first loads answer before any ad is shown. LGSDK and its ad service keep what they were given,
 * and the tests read that back.
 */
package com.nf.ohayoo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nf.cinterface.AdInterface;
import com.nf.cinterface.CallBack;
import com.nf.util.AppInfoUtil;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OhayooManagerTest {

    /**
     * Every report in arrival order, as "status type code placeId" or "result type code placeId",
     * so a test can compare whole sequences.
     */
    private final List<String> heard = new ArrayList<>();
    private OhayooData data;

    @Before
    public void setUp() {
        AdInterface.setCallBack(new CallBack() {
            @Override
            public void onAdStatusListen(int adType, int status, String placeId, String a, String b, String c) {
                heard.add("status " + adType + " " + status + " " + placeId);
            }

            @Override
            public void onCallBack(int adType, int result, String placeId, String a, String b, String c) {
                heard.add("result " + adType + " " + result + " " + placeId);
            }
        });
        // The channel is changed after OhayooData is built to prove the SDK gets the value present
        // at construction.
        AppInfoUtil.mChannelId = "channel-at-build";
        data = new OhayooData();
        AppInfoUtil.mChannelId = "channel-later";
        data.mAppID = "app-1";
        data.mAppName = "Game";
        data.mAppCompanyName = "Studio";
        data.SetPrivacyTime(3, 14, 2024);
        data.mVideoCodeId = "video-code";
        data.mSplashCodeId = "full-code";
    }

    private void init() {
        // LGSDK.init makes a new ad service each time, so the request lists the tests read start
        // empty.
        OhayooManager.getInstance().initApplication(Robolectric.buildActivity(Activity.class).setup().get(), data);
    }

    /** Runs the main looper until the SDK's answers to what is pending now have come. */
    private static void settle() {
        // Init's success is posted without delay and the loads it starts answer ANSWER_DELAY_MS
        // later, so 100 ms of idling covers them; anything requested during those answers waits
        // for another span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LGMediationAdService.ANSWER_DELAY_MS));
    }

    private static LGMediationAdService service() {
        // The service made by the latest init.
        return LGSDK.getMediationAdService();
    }

    /**
     * Needs at least one request; on an empty list get(-1) throws.
     */
    private static LGMediationAdRewardVideoAdDTO lastRewardRequest() {
        List<LGMediationAdRewardVideoAdDTO> requests = service().rewardVideoRequests;
        return requests.get(requests.size() - 1);
    }

    private static LGMediationAdFullScreenVideoAdDTO lastFullScreenRequest() {
        List<LGMediationAdFullScreenVideoAdDTO> requests = service().fullScreenVideoRequests;
        return requests.get(requests.size() - 1);
    }

    @Test
    public void setsUpTheSdkFromTheDataThenLoadsBothAdsOnInitSuccess() {
        init();
        // Loads wait for init success, which has not run before the looper is idled.
        assertTrue(service().rewardVideoRequests.isEmpty());
        settle();

        LGConfig config = LGSDK.config;
        assertEquals("app-1", config.appID);
        assertEquals("channel-at-build", config.channel);
        assertEquals("Game", config.appName);
        assertEquals("Studio", config.appCompanyName);
        assertEquals(asList(3, 14, 2024), asList(config.privacyTime.month, config.privacyTime.day, config.privacyTime.year));
        assertEquals(1, service().rewardVideoRequests.size());
        assertEquals("video-code", lastRewardRequest().codeID);
        // The first load asks for orientation 1; the reloads in later tests ask for 2.
        assertEquals(1, lastRewardRequest().videoPlayOrientation);
        assertEquals(1, service().fullScreenVideoRequests.size());
        assertEquals("full-code", lastFullScreenRequest().codeID);
        assertEquals(1, lastFullScreenRequest().videoPlayOrientation);
    }

    @Test
    public void handsTheSdkTheFivePermissionsWhenTheUserAgrees() {
        init();
        settle();
        assertEquals(asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"), LGSDK.requestedPermissions);
    }

    @Test
    public void rewardedVideoWatchedToTheEndPaysAndReloads() {
        init();
        settle();
        OhayooManager.getInstance().showAd(4, "level-1", 0, 0);
        LGMediationAdRewardVideoAd.onScreen.watchToEnd();
        LGMediationAdRewardVideoAd.onScreen.close();

        // Show gives 8, watching through gives 1, close gives 15, and the final result is 1.
        assertEquals(asList("status 4 8 level-1", "status 4 1 level-1", "status 4 15 level-1", "result 4 1 level-1"), heard);
        // Closing requested a second rewarded video, this time with orientation 2.
        assertEquals(2, service().rewardVideoRequests.size());
        assertEquals(2, lastRewardRequest().videoPlayOrientation);
    }

    @Test
    public void rewardedVideoSkippedThenClosedDoesNotPay() {
        init();
        settle();
        OhayooManager.getInstance().showAd(4, "level-1", 0, 0);
        LGMediationAdRewardVideoAd.onScreen.skip();
        LGMediationAdRewardVideoAd.onScreen.close();

        // A skip gives status 14 where watching through gives 1, and the result is 14 as well, so
        // no pay.
        assertEquals(asList("status 4 8 level-1", "status 4 14 level-1", "status 4 15 level-1", "result 4 14 level-1"), heard);
    }

    @Test
    public void rewardedVideoAskedForBeforeReadyToastsAndReportsStatus6() {
        init();
        OhayooManager.getInstance().showAd(4, "level-1", 0, 0);

        // Before the first load answers, a rewarded request gets the loading toast and only status
        // 6.
        assertEquals("广告正在加载中...", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("status 4 6 level-1"), heard);
    }

    @Test
    public void rewardedVideoPlaybackErrorReportsStatus7AndReloadsAtOnce() {
        init();
        settle();
        OhayooManager.getInstance().showAd(4, "level-1", 0, 0);
        LGMediationAdRewardVideoAd.onScreen.playbackError();

        // A playback error gives status 7 and requests a new ad at once, without waiting for
        // close.
        assertEquals(asList("status 4 8 level-1", "status 4 7 level-1"), heard);
        assertEquals(2, service().rewardVideoRequests.size());
        assertEquals(2, lastRewardRequest().videoPlayOrientation);
    }

    @Test
    public void fullScreenVideoWatchedToTheEndCompletesAndReloads() {
        init();
        settle();
        OhayooManager.getInstance().showAd(6, "menu", 0, 0);
        LGMediationAdFullScreenVideoAd.onScreen.watchToEnd();
        LGMediationAdFullScreenVideoAd.onScreen.close();

        // The full-screen video reports the same codes as the rewarded one.
        assertEquals(asList("status 6 8 menu", "status 6 1 menu", "status 6 15 menu", "result 6 1 menu"), heard);
        assertEquals(2, service().fullScreenVideoRequests.size());
        assertEquals("full-code", lastFullScreenRequest().codeID);
        assertEquals(2, lastFullScreenRequest().videoPlayOrientation);
    }

    @Test
    public void fullScreenVideoAskedForBeforeReadyReportsNothing() {
        init();
        OhayooManager.getInstance().showAd(6, "menu", 0, 0);

        // Unlike the rewarded video, an unready full-screen video gives no report and no toast.
        assertTrue(heard.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void otherAdTypeShowsNothingAndLaterReportsCarryItsPlacementId() {
        init();
        settle();
        OhayooManager.getInstance().showAd(4, "level-1", 0, 0);
        OhayooManager.getInstance().showAd(5, "other", 0, 0);
        LGMediationAdRewardVideoAd.onScreen.close();

        // Type 5 shows nothing, yet the rewarded close that follows carries its placement id: the
        // manager keeps the id from the latest showAd of any type, and closing without watching
        // through gives result 14.
        assertEquals(asList("status 4 8 level-1", "status 4 15 other", "result 4 14 other"), heard);
    }

    @Test
    public void failedLoadIsRequestedAgainAtOnceWithTheSameCodeId() {
        // Empty code ids make every load fail; the failure at 100 ms starts a retry whose answer
        // falls at 200 ms, outside settle, so each list holds exactly 2 requests.
        data.mVideoCodeId = "";
        data.mSplashCodeId = "";
        init();
        settle();

        assertEquals(2, service().rewardVideoRequests.size());
        assertEquals("", lastRewardRequest().codeID);
        assertEquals(2, service().fullScreenVideoRequests.size());
        assertEquals("", lastFullScreenRequest().codeID);
    }
}
