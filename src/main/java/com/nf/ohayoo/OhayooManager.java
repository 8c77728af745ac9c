/*
 * Starts the LG SDK and forwards ad requests to an OhayooAd that it creates, serving as the
 * AdInterface entry point for callers. initApplication must run first: it creates and initializes
 * the OhayooAd, then builds the SDK configuration from OhayooData and starts the SDK. Ads are
 * preloaded only after the SDK reports successful initialization. showAd passes every request
 * straight through to the OhayooAd.
 */
package com.nf.ohayoo;

import android.app.Activity;
import android.content.Context;

import com.nf.cinterface.AdInterface;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.gamecommon.LGOneKeyLoginConfig;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;

import java.util.ArrayList;
import java.util.List;

public class OhayooManager extends AdInterface {

    private Activity mActivity;
    private Context mContext;

    private OhayooAd mOhayooAd;
    private OhayooData mOhayooData;

    /**
     * Created by getInstance on its first call and reused afterwards.
     */
    private static OhayooManager instance = null;

    /**
     * Creates the instance on the first call and registers it as its own delegate; every later
     * call returns that same object.
     */
    public static OhayooManager getInstance() {
        if (null == instance) {
            instance = new OhayooManager();
            instance.setDelegate(instance);
        }
        return instance;
    }

    /**
     * mOhayooData and mOhayooAd are set before InitSdk runs, because the config reads the data and
     * the init-success callback calls mOhayooAd.loadAds.
     */
    public void initApplication(Activity activity, OhayooData data) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mOhayooData = data;
        mOhayooAd = new OhayooAd();
        mOhayooAd.InitAds(activity, data);
        InitSdk();
    }

    // 初始化LG SDK
    private void InitSdk() {
        //初始化配置
        LGConfig sdkConfig = new LGConfig.Builder()
                .appID(mOhayooData.mAppID)
                .loginMode(mOhayooData.mLoginMode)
                .mChannel(mOhayooData.mChannel)
                .showFailToast(mOhayooData.mShowFailToast)
                .appName(mOhayooData.mAppName)
                .appCompanyName(mOhayooData.mAppCompanyName)
                .appPrivacyTime(mOhayooData.mPrivacyTime, mOhayooData.mPrivacyTime)
                .appCompanyRegisterAddress(mOhayooData.mCompanyRegisterAddress)
                .abTestVersion(mOhayooData.mAbTestVersion)
                .oneKeyLogin(new LGOneKeyLoginConfig()
                        .setCMSetting("YOUR_CM_APP_ID", "YOUR_CM_APP_KEY")
                        .setCUSetting("YOUR_CU_APP_ID", "YOUR_CU_APP_KEY")
                        .setCTSetting("YOUR_CT_APP_ID", "YOUR_CT_APP_KEY"))
                .enableFloatBall(mOhayooData.mEnableFloatBall)
                .showDefaultLogo(mOhayooData.mShowDefaultLogo)
                .debug(false) //关闭debug
                .requestNickSystem(true)//请求后台昵称
                .build();
        //初始化SDK
        LGSDK.init(mContext, sdkConfig);
        //隐私协议用户同意的回调
        LGSDK.setPrivacyPolicyCallback(new LGPrivacyPolicyCallback() {

            // Returns the runtime permissions for the SDK to request once the user accepts the
            // privacy policy; a new list is built on each call.
            @Override
            public List<String> onUserAgree() {
                NFDebug.LogI("Ohayoo>>> 用户同意隐私政策弹窗");
                List<String> permissionList = new ArrayList<>();
                permissionList.add("android.permission.READ_PHONE_STATE");
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
                permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
                permissionList.add("android.permission.ACCESS_FINE_LOCATION");
                //返回sdk需要获取的动态权限列表
                return permissionList;
            }
        });
        //添加sdk初始化完成回调
        LGSDK.addSdkInitCallback(new LGSdkInitCallback() {
            // Preloading waits for this callback, so no ad request is sent before the SDK has
            // finished initializing.
            @Override
            public void onInitSuccess() {
                NFDebug.LogI("Ohayoo>>> sdk初始化完成");
                mOhayooAd.loadAds();
            }
        });
    }

    /**
     * Needs initApplication to have run first so that mOhayooAd exists; h1 and h2 are passed
     * through unchanged.
     */
    @Override
    public void showAd(int adType, String cpPlaceId, int h1, int h2) {
        mOhayooAd.showAd(adType, cpPlaceId, h1, h2);
    }
}
