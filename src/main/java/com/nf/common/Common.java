package com.nf.common;

import android.app.Activity;
import android.widget.Toast;

public class Common {

    /**
     * Shows the text as a short toast on the activity's UI thread.
     */
    public static void showToast(final Activity activity, final String text) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
