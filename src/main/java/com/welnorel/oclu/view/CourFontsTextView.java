/*
 * Adds nothing: both constructors pass straight to the parent, so it uses the same shared asset
 * typeface.
 */
package com.welnorel.oclu.view;

import android.content.Context;
import android.util.AttributeSet;

public class CourFontsTextView extends BaseCourFontsTextView {
    public CourFontsTextView(Context context) {
        super(context);
    }

    public CourFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
