/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.dto;

import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    public int videoPlayOrientation;
    public LGMediationAdVideoOption videoOption;
}
