/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.dto;

public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
    public ExpectedImageSize expectedImageSize;
    public String defaultAdRitId;
}
