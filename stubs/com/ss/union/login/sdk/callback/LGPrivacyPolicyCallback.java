/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.login.sdk.callback;

import java.util.List;

public interface LGPrivacyPolicyCallback {
    /** Called when the user agrees to the privacy policy; returns the permissions to request. */
    List<String> onUserAgree();
}
