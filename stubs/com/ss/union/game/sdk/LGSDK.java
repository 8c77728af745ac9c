/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.gamecommon.LGConfig;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;

import java.util.ArrayList;
import java.util.List;

public class LGSDK {
    /** What the SDK was set up with. */
    public static LGConfig config;
    /** The permissions that the privacy callback asked for when the user agreed. */
    public static List<String> requestedPermissions;

    private static LGPrivacyPolicyCallback privacyPolicyCallback;
    private static final List<LGSdkInitCallback> initCallbacks = new ArrayList<>();
    private static boolean initDone;
    private static LGMediationAdService mediationAdService;

    /**
     * Sets the SDK up anew; a moment later the user agrees to the privacy policy and init succeeds.
     */
    public static void init(Context context, LGConfig lgConfig) {
        config = lgConfig;
        initDone = false;
        initCallbacks.clear();
        mediationAdService = new LGMediationAdService();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (privacyPolicyCallback != null) {
                requestedPermissions = privacyPolicyCallback.onUserAgree();
            }
            initDone = true;
            for (LGSdkInitCallback callback : initCallbacks) {
                callback.onInitSuccess();
            }
            initCallbacks.clear();
        });
    }

    public static void setPrivacyPolicyCallback(LGPrivacyPolicyCallback callback) {
        privacyPolicyCallback = callback;
    }

    /** The callback hears init success once: when init is done, or at once if it is done already. */
    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        if (initDone) {
            callback.onInitSuccess();
        } else {
            initCallbacks.add(callback);
        }
    }

    public static LGMediationAdService getMediationAdService() {
        return mediationAdService;
    }
}
