/*
 * Wraps the LG mediation ad service to preload and show a reward video and a full-screen video
 * through the shared AdInterface contract. InitAds must run before loadAds or showAd, because
 * every request reads the stored activity, context and OhayooData code ids. loadAds starts one
 * request of each kind, and the load callbacks keep the returned ad and clear that kind's loading
 * flag. showAd records the placement id and dispatches by type. The show methods attach callbacks
 * that forward status numbers to mCallBack and request the next ad after a close or error.
 */
package com.nf.ohayoo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.GDTExtraOption;
import com.nf.cinterface.AdInterface;
import com.nf.common.Common;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

/**
 * mCallBack, which every interaction callback below reports through, comes from AdInterface rather
 * than being declared here.
 */
public class OhayooAd extends AdInterface {

    private Activity mActivity;
    /**
     * The application context, not the activity, goes into every ad request object; the activity
     * is passed separately to each load and show call.
     */
    private Context mContext;

    //激励视频
    private LGMediationAdRewardVideoAd rewardVideoAd;
    /**
     * Latest loaded full-screen ad, or null when none is held; the click, close, completion, error
     * and skip handlers all clear it, and the show handler does not.
     */
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;

    /**
     * Set by the splash load callback before its null check, so it can hold null after a completed
     * request.
     */
    private LGMediationAdSplashAd mSplashAd;

    //开屏广告默认codeId
    public static final String SPLASH_DEFAULT_CODE = "YOUR_SPLASH_CODE_ID";

    /**
     * Source of the code ids read on every load and on every automatic reload; it must be set by
     * InitAds before any request is made.
     */
    private OhayooData mOhayooData;

    //判断广告是否已经完成
    private boolean mAdComplete = false;

    /**
     * When true, both the reward and full-screen requests are sent with the express-ad type.
     */
    private boolean isExpressAd;

    // 开屏广告是否加载过了
    private boolean mHasLoadedSplashAd;

    /**
     * Blocks overlapping reward-video requests and makes showVideoAd refuse to show; raised once a
     * request is issued and cleared by any of that request's three callbacks.
     */
    private boolean isLoadingAd;

    /**
     * Same guard as isLoadingAd but for the full-screen slot, so the two kinds can load at the
     * same time.
     */
    private boolean isLoadingFullScreenAd;

    /**
     * Placement id from the most recent showAd call, echoed in every status and result report,
     * including the splash reports.
     */
    private String mCpPlaceId;

    /**
     * Package-private, so it is created from this package, as OhayooManager does; it registers
     * itself as its own delegate.
     */
    OhayooAd() {
        setDelegate(this);
    }

    /**
     * Only stores state and issues no request; loadAds must follow, which OhayooManager does once
     * the SDK reports successful initialization.
     */
    public void InitAds(Activity activity, OhayooData data) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mOhayooData = data;
    }

    /**
     * The first requests use orientation 1; the reloads started after a show ends use orientation
     * 2. The full-screen slot is loaded with mSplashCodeId.
     */
    public void loadAds() {
        loadVideoAd(mOhayooData.mVideoCodeId, 1);
        loadFullScreenAd(mOhayooData.mSplashCodeId, 1);
    }

    /**
     * Type 4 shows the reward video and type 6 the full-screen video; any other type only records
     * the placement id. h1 and h2 are not used.
     */
    @Override
    public void showAd(int adType, String cpPlaceId, int h1, int h2) {
        mCpPlaceId = cpPlaceId;
        switch (adType) {
            case 4: {
                showVideoAd();
                break;
            }
            case 6: {
                showFullScreenAd();
                break;
            }
        }
    }

    /**
     * Returns early with a log and a toast if a reward request is already pending. Otherwise it
     * sends the caller's code id and orientation together with a fixed user id, reward name and
     * reward amount of 3.
     */
    private void loadVideoAd(String codeId, int videoPlayOrientation) {
        if (isLoadingAd) {
            NFDebug.LogI("Ohayoo>>> 广告正在加载中...");
            Common.showToast(mActivity, "广告正在加载中...");
            return;
        }
        LGMediationAdRewardVideoAdDTO rewardVideoAdDTO = new LGMediationAdRewardVideoAdDTO();
        //广告所需的上下文
        rewardVideoAdDTO.context = mContext;
        //广告位id
        rewardVideoAdDTO.codeID = codeId;
        //用户id
        rewardVideoAdDTO.userID = "user123";
        //奖励名字
        rewardVideoAdDTO.rewardName = "金币";
        //奖励金额
        rewardVideoAdDTO.rewardAmount = 3;
        //设置横竖屏
        rewardVideoAdDTO.videoPlayOrientation = videoPlayOrientation;
        //视频设置类
        rewardVideoAdDTO.videoOption = getRewardVideoOption();
        //支持deep link
        rewardVideoAdDTO.supDeepLink = true;
        //自定义extra参数
        rewardVideoAdDTO.mediaExtra = "media_extra";
        if (isExpressAd) {
            rewardVideoAdDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        }
        LGMediationAdService mediationAdService = LGSDK.getMediationAdService();
        // Both the load and cached callbacks store the ad and clear the flag, so whichever arrives
        // later leaves its reference in rewardVideoAd.
        mediationAdService.loadRewardVideoAd(mActivity, rewardVideoAdDTO, new LGMediationAdService.MediationRewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                NFDebug.LogI("Ohayoo>>> RewardVideoAd code:" + code + ",message:" + message);
                // Reloads at once using the configured video code id and orientation 1 rather than
                // the arguments of the failed call, so each error starts another request.
                loadVideoAd(mOhayooData.mVideoCodeId, 1);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd mediationRewardVideoAd) {
                isLoadingAd = false;
                NFDebug.LogI("Ohayoo>>> onRewardVideoAdLoad");
                rewardVideoAd = mediationRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd mediationRewardVideoAd) {
                isLoadingAd = false;
                NFDebug.LogI("Ohayoo>>> RewardVideoAd onRewardVideoCached");
                rewardVideoAd = mediationRewardVideoAd;
            }
        });
        // Raised after the request is issued and stays set until one of the three callbacks above
        // clears it.
        isLoadingAd = true;
    }

    /**
     * Builds the same options as getVideoOption: unmuted playback, AdMob volume 1.0, and GDT
     * settings with a 5 to 15 second duration range and autoplay policy 0.
     */
    private LGMediationAdVideoOption getRewardVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                //优量汇广告视频自动播放时是否静音
                .setGDTAutoPlayMuted(false)
                //优量汇广告视频点开详情页后视频是否静音
                .setGDTDetailPageMuted(false)
                //优量汇视频点击后是否打开详情页
                .setGDTEnableDetailPage(true)
                //优量汇广告视频播放过程中是否允许用户控制
                .setGDTEnableUserControl(false)
                //优量汇广告视频播放最长时间限制
                .setGDTMaxVideoDuration(15)
                //优量汇广告视频播放最短时间限制
                .setGDTMinVideoDuration(5)
                //优量汇视频自动播放策略
                .setAutoPlayPolicy(0)
                .build();
        return new LGMediationAdVideoOption.Builder()
                //穿山甲自动播放声音
                .setMuted(false)
                //admob AppVolume设置
                .setAdMobAppVolume(1.0f)
                //优量汇extraOption设置
                .setGDTExtraOption(gdtExtraOption)
                .build();
    }

    /**
     * Refuses to show while a request is pending or when no ready ad is held, sending status 6 for
     * type 4 in both cases so the caller hears back instead of waiting.
     */
    private void showVideoAd() {
        if (isLoadingAd) {
            NFDebug.LogI("Ohayoo>>> 广告正在加载中...");
            Common.showToast(mActivity, "广告正在加载中...");
            mCallBack.onAdStatusListen(4, 6, mCpPlaceId, "", "", "");
            return;
        }
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            NFDebug.LogI("Ohayoo>>> 请先加载广告");
            Common.showToast(mActivity, "广告正在加载中...");
            mCallBack.onAdStatusListen(4, 6, mCpPlaceId, "", "", "");
            return;
        }

        // Reset for each show; only onVideoComplete sets it. The flag is shared with the
        // full-screen path, and the close handler turns it into the final result.
        mAdComplete = false;
        rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
            @Override
            public void onRewardedAdShow() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd show");
                mCallBack.onAdStatusListen(4, 8, mCpPlaceId, "", "", "");
            }

            @Override
            public void onRewardClick() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd bar click");
                mCallBack.onAdStatusListen(4, 9, mCpPlaceId, "", "", "");
            }

            // Sends status 15 and then the result, 1 if completion was seen and otherwise 14, then
            // reloads in orientation 2. For example, watching to the end and closing yields status
            // 1, status 15, then result 1, while skipping and closing yields status 14, status 15,
            // then result 14.
            @Override
            public void onRewardedAdClosed() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd close");
                rewardVideoAd = null;
                mCallBack.onAdStatusListen(4, 15, mCpPlaceId, "", "", "");
                mCallBack.onCallBack(4, mAdComplete ? 1 : 14, mCpPlaceId, "", "", "");
                loadVideoAd(mOhayooData.mVideoCodeId, 2);
            }

            @Override
            public void onVideoComplete() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd complete");
                rewardVideoAd = null;
                mAdComplete = true;
                mCallBack.onAdStatusListen(4, 1, mCpPlaceId, "", "", "");
            }

            // Sends status 7 and reloads, but sends no onCallBack result itself; a result follows
            // only if the close handler also runs.
            @Override
            public void onVideoError() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd error");
                rewardVideoAd = null;
                mCallBack.onAdStatusListen(4, 7, mCpPlaceId, "", "", "");
                loadVideoAd(mOhayooData.mVideoCodeId, 2);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                rewardVideoAd = null;
            }

            // Sends the same number, 14, that the close handler sends as its result when the video
            // did not complete.
            @Override
            public void onSkippedVideo() {
                NFDebug.LogI("Ohayoo>>> RewardVideoAd onSkippedVideo");
                rewardVideoAd = null;
                mCallBack.onAdStatusListen(4, 14, mCpPlaceId, "", "", "");
            }
        });

        //直接展示广告
        rewardVideoAd.showRewardVideoAd(mActivity);
    }

    /**
     * Requests a 1080 by 1920 splash ad with SPLASH_DEFAULT_CODE as the fallback slot and shows it
     * as soon as it arrives. mHasLoadedSplashAd becomes true on error, on timeout and on load, so
     * it marks only that the request finished.
     */
    private void loadSplashAd(String codeId) {
        LGMediationAdSplashAdDTO adDTO = new LGMediationAdSplashAdDTO();
        //广告所需的上下文
        adDTO.context = mContext;
        adDTO.codeID = codeId;
        //支持deep link
        adDTO.supDeepLink = true;
        //广告尺寸
        adDTO.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
        //当前广告失败的时候，调用默认的广告ID
        adDTO.defaultAdRitId = SPLASH_DEFAULT_CODE;

        LGMediationAdService mediationAdService = LGSDK.getMediationAdService();
        mediationAdService.loadSplashAd(mActivity, adDTO, new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                mHasLoadedSplashAd = true;
                NFDebug.LogI("Ohayoo>>> 开屏广告请求失败，code: " + code + " message：" + message);
            }

            @Override
            public void onTimeout() {
                mHasLoadedSplashAd = true;
                NFDebug.LogI("Ohayoo>>> 开屏广告请求超时");
            }

            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd mediationSplashAd) {
                NFDebug.LogI("Ohayoo>>> 开屏广告请求成功");
                mHasLoadedSplashAd = true;
                mSplashAd = mediationSplashAd;
                // A null ad still counts as loaded but gets no callback and is not shown.
                if (mediationSplashAd == null) {
                    return;
                }
                setAdInteractionListener(mediationSplashAd);
                mediationSplashAd.showAd(mActivity);
            }
        });
    }

    /**
     * Splash events are reported under type 7 with the same status numbers as the video ads: 8 for
     * show, 9 for click and 14 for skip. Dismissal is only logged, so splash sends no close status
     * and no onCallBack result.
     */
    private void setAdInteractionListener(LGMediationAdSplashAd mediationSplashAd) {
        mediationSplashAd.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {

            @Override
            public void onAdShow() {
                NFDebug.LogI("Ohayoo>>> onAdShow");
                mCallBack.onAdStatusListen(7, 8, mCpPlaceId, "", "", "");
            }

            @Override
            public void onAdClicked() {
                NFDebug.LogI("Ohayoo>>> onAdClicked");
                mCallBack.onAdStatusListen(7, 9, mCpPlaceId, "", "", "");
            }

            @Override
            public void onAdSkip() {
                NFDebug.LogI("Ohayoo>>> onAdSkip");
                mCallBack.onAdStatusListen(7, 14, mCpPlaceId, "", "", "");
            }

            @Override
            public void onAdDismiss() {
                NFDebug.LogI("Ohayoo>>> onAdTimeOver");
            }
        });
    }

    /**
     * Works like loadVideoAd for the full-screen slot but has its own loading flag. On error it
     * reloads at once with mSplashCodeId and orientation 1.
     */
    private void loadFullScreenAd(String codeId, int videoPlayOrientation) {
        if (isLoadingFullScreenAd) {
            Common.showToast(mActivity, "广告正在加载中...");
            NFDebug.LogI("Ohayoo>>> 广告正在加载中...");
            return;
        }
        LGMediationAdFullScreenVideoAdDTO adDTO = new LGMediationAdFullScreenVideoAdDTO();
        adDTO.context = mContext;
        //广告位id
        adDTO.codeID = codeId;
        //支持deep link
        adDTO.supDeepLink = true;
        //设置横竖屏
        adDTO.videoPlayOrientation = videoPlayOrientation;
        //视频设置类
        adDTO.videoOption = getVideoOption();
        if (isExpressAd) {
            adDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        }
        LGMediationAdService mediationAdService = LGSDK.getMediationAdService();
        mediationAdService.loadFullScreenVideoAd(mActivity, adDTO, new LGMediationAdService.MediationFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingFullScreenAd = false;
                NFDebug.LogI("Ohayoo>>> FullVideoAd onError: code:" + code + ",message:" + message);
                loadFullScreenAd(mOhayooData.mSplashCodeId, 1);
            }

            @Override
            public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd) {
                isLoadingFullScreenAd = false;
                NFDebug.LogI("Ohayoo>>> onFullVideoAdLoad");
                fullScreenVideoAd = mediationFullScreenVideoAd;
            }

            @Override
            public void onFullVideoCached(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd) {
                isLoadingFullScreenAd = false;
                NFDebug.LogI("Ohayoo>>> onFullVideoCached");
                fullScreenVideoAd = mediationFullScreenVideoAd;
            }
        });
        // Keeps showFullScreenAd from showing until one of the callbacks above clears it.
        isLoadingFullScreenAd = true;
    }

    /**
     * Static because it reads no instance state; it builds the same settings as
     * getRewardVideoOption.
     */
    private static LGMediationAdVideoOption getVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                //优量汇广告视频自动播放时是否静音
                .setGDTAutoPlayMuted(false)
                //优量汇广告视频点开详情页后视频是否静音
                .setGDTDetailPageMuted(false)
                //优量汇视频点击后是否打开详情页
                .setGDTEnableDetailPage(true)
                //优量汇广告视频播放过程中是否允许用户控制
                .setGDTEnableUserControl(false)
                //优量汇广告视频播放最长时间限制
                .setGDTMaxVideoDuration(15)
                //优量汇广告视频播放最短时间限制
                .setGDTMinVideoDuration(5)
                //优量汇视频自动播放策略
                .setAutoPlayPolicy(0)
                .build();
        return new LGMediationAdVideoOption.Builder()
                //穿山甲自动播放声音
                .setMuted(false)
                //admob AppVolume设置
                .setAdMobAppVolume(1.0f)
                //优量汇extraOption设置
                .setGDTExtraOption(gdtExtraOption)
                .build();
    }

    /**
     * Unlike showVideoAd, a pending load or a missing ad is only logged here: no toast is shown
     * and no status goes to mCallBack.
     */
    private void showFullScreenAd() {
        if (isLoadingFullScreenAd) {
            NFDebug.LogI("Ohayoo>>> 广告正在加载中...");
            return;
        }

        if (fullScreenVideoAd == null || !fullScreenVideoAd.isReady()) {
            NFDebug.LogI("Ohayoo>>> 请先加载广告");
            return;
        }

        // Shared with the reward path, so a reward video that completes sets the same flag the
        // full-screen close handler reads.
        mAdComplete = false;
        //设置广告互动监听回调
        fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
            @Override
            public void onFullVideoAdShow() {
                NFDebug.LogI("Ohayoo>>> FullVideoAd show");
                mCallBack.onAdStatusListen(6, 8, mCpPlaceId, "", "", "");
            }

            // Clearing the reference on click means a later showAd(6) finds no ad until the reload
            // that the close or error handler starts.
            @Override
            public void onFullVideoAdClick() {
                NFDebug.LogI("Ohayoo>>> onFullVideoAdClick");
                fullScreenVideoAd = null;
                mCallBack.onAdStatusListen(6, 9, mCpPlaceId, "", "", "");
            }

            // Follows the reward close sequence: status 15, then result 1 or 14 from mAdComplete,
            // then a reload in orientation 2.
            @Override
            public void onFullVideoAdClosed() {
                NFDebug.LogI("Ohayoo>>> onFullVideoAdClick");
                fullScreenVideoAd = null;
                mCallBack.onAdStatusListen(6, 15, mCpPlaceId, "", "", "");
                mCallBack.onCallBack(6, mAdComplete ? 1 : 14, mCpPlaceId, "", "", "");
                loadFullScreenAd(mOhayooData.mSplashCodeId, 2);
            }

            @Override
            public void onVideoComplete() {
                NFDebug.LogI("Ohayoo>>> FullVideoAd complete");
                fullScreenVideoAd = null;
                mAdComplete = true;
                mCallBack.onAdStatusListen(6, 1, mCpPlaceId, "", "", "");
            }

            // Reports status 7 and reloads, with no result unless the close handler also runs.
            @Override
            public void onVideoError() {
                NFDebug.LogI("Ohayoo>>> FullVideoAd error");
                fullScreenVideoAd = null;
                mCallBack.onAdStatusListen(6, 7, mCpPlaceId, "", "", "");
                loadFullScreenAd(mOhayooData.mSplashCodeId, 2);
            }

            @Override
            public void onSkippedVideo() {
                NFDebug.LogI("Ohayoo>>> FullVideoAd skipped");
                fullScreenVideoAd = null;
                mCallBack.onAdStatusListen(6, 14, mCpPlaceId, "", "", "");
            }

        });
        //直接展示广告
        fullScreenVideoAd.showFullScreenVideoAd(mActivity);
    }

}
