/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.gamecommon;

public class LGOneKeyLoginConfig {
    public String cmAppId, cmAppKey, cuAppId, cuAppKey, ctAppId, ctAppKey;

    public LGOneKeyLoginConfig setCMSetting(String appId, String appKey) { cmAppId = appId; cmAppKey = appKey; return this; }

    public LGOneKeyLoginConfig setCUSetting(String appId, String appKey) { cuAppId = appId; cuAppKey = appKey; return this; }

    public LGOneKeyLoginConfig setCTSetting(String appId, String appKey) { ctAppId = appId; ctAppKey = appKey; return this; }
}
