/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.login.sdk.callback;

public interface LGSdkInitCallback {
    void onInitSuccess();
}
