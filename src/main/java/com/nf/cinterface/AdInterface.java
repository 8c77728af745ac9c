package com.nf.cinterface;

/**
 * Base of every ad adapter. The game hands in its one CallBack through setCallBack, and every
 * adapter reports through it.
 */
public abstract class AdInterface {

    protected static CallBack mCallBack;

    private AdInterface mDelegate;

    public static void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setDelegate(AdInterface delegate) {
        mDelegate = delegate;
    }

    public abstract void showAd(int adType, String cpPlaceId, int h1, int h2);
}
