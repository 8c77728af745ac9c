/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.gamecommon;

import com.ss.union.gamecommon.model.PrivacyTime;

public class LGConfig {
    public String appID;
    public int loginMode;
    public String channel;
    public boolean showFailToast;
    public String appName;
    public String appCompanyName;
    public PrivacyTime privacyTime;
    public PrivacyTime privacyUpdateTime;
    public String appCompanyRegisterAddress;
    public String abTestVersion;
    public LGOneKeyLoginConfig oneKeyLogin;
    public boolean enableFloatBall;
    public boolean showDefaultLogo;
    public boolean debug;
    public boolean requestNickSystem;

    public static class Builder {
        private final LGConfig config = new LGConfig();

        public Builder appID(String appID) { config.appID = appID; return this; }

        public Builder loginMode(int loginMode) { config.loginMode = loginMode; return this; }

        public Builder mChannel(String channel) { config.channel = channel; return this; }

        public Builder showFailToast(boolean show) { config.showFailToast = show; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder appCompanyName(String name) { config.appCompanyName = name; return this; }

        public Builder appPrivacyTime(PrivacyTime time, PrivacyTime updateTime) {
            config.privacyTime = time;
            config.privacyUpdateTime = updateTime;
            return this;
        }

        public Builder appCompanyRegisterAddress(String address) { config.appCompanyRegisterAddress = address; return this; }

        public Builder abTestVersion(String version) { config.abTestVersion = version; return this; }

        public Builder oneKeyLogin(LGOneKeyLoginConfig oneKeyLogin) { config.oneKeyLogin = oneKeyLogin; return this; }

        public Builder enableFloatBall(boolean enable) { config.enableFloatBall = enable; return this; }

        public Builder showDefaultLogo(boolean show) { config.showDefaultLogo = show; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder requestNickSystem(boolean request) { config.requestNickSystem = request; return this; }

        public LGConfig build() { return config; }
    }
}
