/*
 * Holds the settings that OhayooManager feeds into the LG SDK configuration and the two code ids
 * that OhayooAd loads. The constructor fills in the channel and display defaults; the app id,
 * names, privacy time and code ids are left for the caller.
 */
package com.nf.ohayoo;

import com.nf.util.AppInfoUtil;
import com.ss.union.gamecommon.model.PrivacyTime;

public class OhayooData {
    public String mAppID;

    public int mLoginMode = -1;
    public String mChannel;
    public boolean mShowFailToast;
    public String mAppName;
    public String mAppCompanyName;
    public String mCompanyRegisterAddress;
    public String mAbTestVersion;
    public PrivacyTime mPrivacyTime;
    public boolean mEnableFloatBall;
    public boolean mShowDefaultLogo;
    public String mSplashCodeId;
    public String mVideoCodeId;

    public OhayooData() {
        mChannel = AppInfoUtil.mChannelId;
        mShowFailToast = true;
        mAbTestVersion = "";
        mEnableFloatBall = false;
        mShowDefaultLogo = false;
    }

    /**
     * Arguments are taken as month, day, year; the result is passed as both privacy-time arguments
     * of the SDK config.
     */
    public void SetPrivacyTime(int registerMonth, int registerDay, int registerYear) {
        mPrivacyTime = new PrivacyTime(registerMonth, registerDay, registerYear);
    }
}
