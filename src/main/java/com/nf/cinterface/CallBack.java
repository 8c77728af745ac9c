package com.nf.cinterface;

/**
 * Implemented by the game: hears each status an ad passes through and its final result.
 */
public interface CallBack {

    void onAdStatusListen(int adType, int status, String placeId, String arg1, String arg2, String arg3);

    void onCallBack(int adType, int result, String placeId, String arg1, String arg2, String arg3);
}
