// Stand-in for com.bm.library.PhotoView, which is not served.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for com.bm.library.PhotoView, which is not served: the served
 * uk.co.senab.photoview.PhotoView (photoview 1.2.4) plus the one member the app calls, enable().
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Turns zooming on.
     */
    public void enable() {
        setZoomable(true);
    }
}
