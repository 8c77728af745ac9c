/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {
    public Context context;
    public String codeID;
    public boolean supDeepLink;
    public Type type;

    public enum Type {
        TYPE_EXPRESS_AD
    }

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
