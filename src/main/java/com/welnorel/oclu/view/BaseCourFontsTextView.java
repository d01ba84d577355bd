/*
 * Text view that draws its text with the typeface in asset fonts/cour.ttf. The first instance
 * built loads it, and every later instance reuses the shared copy.
 */
package com.welnorel.oclu.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseCourFontsTextView extends TextView {
    /**
     * Public and static, so all instances share it and any code may replace it. It stays null
     * until the first constructor loads it.
     */
    public static Typeface typeFace;

    public BaseCourFontsTextView(Context context) {
        super(context);
        if (typeFace == null) {
            initFonts(context);
        }
        setTypeface(typeFace);
    }

    public BaseCourFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeFace == null) {
            initFonts(context);
        }
        setTypeface(typeFace);
    }

    private void initFonts(Context context) {
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/cour.ttf");
    }
}
