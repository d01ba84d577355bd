package com.welnorel.oclu.util;

import android.content.Context;

/**
 * Converts between density-independent pixels and screen pixels.
 */
public class DisplayUtil {

    /**
     * dp to pixels by the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
