/*
 * Small view helpers: resizing, setting visibility or selection over arrays of views, and showing
 * a battery level as text plus an icon.
 */
package com.welnorel.oclu.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnorel.oclu.R;
import com.welnorel.oclu.amba.AMBA;

public class UIUtils {
    public static void changeSize(View view, int width, int height) {
        // The cast requires the view to sit in a RelativeLayout; otherwise a ClassCastException is
        // thrown. Setting the params back requests a new layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewVISIBLE(View[] views) {
        // The array and each element must be non-null; the two methods below follow the same rule.
        for (int i = 0, len = views.length; i < len; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    public static void setViewINVISIBLE(View[] views) {
        for (int i = 0, len = views.length; i < len; i++) {
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public static void setViewGONE(View[] views) {
        for (int i = 0, len = views.length; i < len; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    /**
     * Selects the views in viewsTrue and deselects those in viewsFalse; either array may be null.
     */
    public static void setViewSelected(View[] viewsTrue, View[] viewsFalse) {
        if (viewsTrue != null) {
            for (int i = 0, len = viewsTrue.length; i < len; i++) {
                viewsTrue[i].setSelected(true);
            }
        }
        if (viewsFalse != null) {
            for (int i = 0, len = viewsFalse.length; i < len; i++) {
                viewsFalse[i].setSelected(false);
            }
        }
    }

    public static void setBattery(TextView showBatteryText,AMBA.AmbDataPack adp, Context context) {
        // The charging case is tested first, so type "adapter" shows 100% whatever the param.
        if(adp.getType().equals("adapter")||adp.getParam().equals("5")) {
            showBatteryText.setText("100%");
            showBatteryText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.chargingbatteryicon_2x), null, null, null);
        } else if(adp.getParam().equals("1")) {
            showBatteryText.setText("0%");
            showBatteryText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.lowbatteryicon_2x), null, null, null);
        } else {
            // Params "2" to "4" map to 25%, 50% and 75%; for example, "3" gives 50%. Any other
            // value sets the normal icon but leaves the old text.
            showBatteryText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.batteryicon_2x), null, null, null);
            switch (adp.getParam().toString()) {
                case "4":
                    showBatteryText.setText("75%");
                    break;
                case "3":
                    showBatteryText.setText("50%");
                    break;
                case "2":
                    showBatteryText.setText("25%");
                    break;
            }
        }
    }
}
