/*
 * Settings screen where the user picks one of four sleep options and one of two display options,
 * marked by a check image beside the chosen row. Row taps arrive in onClick. A sleep choice first
 * hides all four sleep images through setSleepCheck and then shows the one for the tapped row. The
 * two display images are toggled directly against each other, and the back arrow finishes the
 * screen.
 */
package com.welnorel.oclu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;

public class OCLUDISPLAYActivity extends BaseActivity {
    /**
     * Check marks for the four sleep rows; after any sleep tap exactly one of them is visible.
     */
    @BindView(R.id.display_sleep_img_1)
    ImageView displaySleepImg1;
    @BindView(R.id.display_sleep_img_2)
    ImageView displaySleepImg2;
    @BindView(R.id.display_sleep_img_3)
    ImageView displaySleepImg3;
    @BindView(R.id.display_sleep_img_4)
    ImageView displaySleepImg4;

    /**
     * Check marks for the two display rows; each display tap leaves exactly one of them visible.
     */
    @BindView(R.id.display_Display_img_1)
    ImageView displayDisplayImg1;
    @BindView(R.id.display_Display_img_2)
    ImageView displayDisplayImg2;

    @Override
    protected int setLayout() {
        return R.layout.activity_ocludisplay;
    }

    @Override
    protected void init() {

    }

    /**
     * One handler for the back arrow and all six rows, dispatched on the tapped view's id.
     */
    @OnClick({R.id.SettingsActivity_img_back, R.id.display_sleep_rl_1, R.id.display_sleep_rl_2, R.id.display_sleep_rl_3, R.id.display_sleep_rl_4, R.id.display_Display_rl_1, R.id.display_Display_rl_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SettingsActivity_img_back:
                finish();
                break;
            // Clearing before showing keeps a single mark: tapping row 3 after row 1 hides image 1
            // and shows image 3.
            case R.id.display_sleep_rl_1:
                setSleepCheck();
                displaySleepImg1.setVisibility(View.VISIBLE);
                break;
            case R.id.display_sleep_rl_2:
                setSleepCheck();
                displaySleepImg2.setVisibility(View.VISIBLE);
                break;
            case R.id.display_sleep_rl_3:
                setSleepCheck();
                displaySleepImg3.setVisibility(View.VISIBLE);
                break;
            case R.id.display_sleep_rl_4:
                setSleepCheck();
                displaySleepImg4.setVisibility(View.VISIBLE);
                break;
            case R.id.display_Display_rl_1:
                displayDisplayImg1.setVisibility(View.VISIBLE);
                displayDisplayImg2.setVisibility(View.INVISIBLE);
                break;
            case R.id.display_Display_rl_2:
                displayDisplayImg1.setVisibility(View.INVISIBLE);
                displayDisplayImg2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each image's space, so the rows do not reflow as the mark
     * moves.
     */
    public void setSleepCheck() {
        displaySleepImg1.setVisibility(View.INVISIBLE);
        displaySleepImg2.setVisibility(View.INVISIBLE);
        displaySleepImg3.setVisibility(View.INVISIBLE);
        displaySleepImg4.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both display marks, the display counterpart of setSleepCheck.
     */
    public void setDisplayCheck() {
        displayDisplayImg1.setVisibility(View.INVISIBLE);
        displayDisplayImg2.setVisibility(View.INVISIBLE);
    }

}
