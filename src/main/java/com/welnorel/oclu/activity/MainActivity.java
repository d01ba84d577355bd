/*
 * Runs the camera's main screen: a content pager and a mode pager kept in step with four radio
 * buttons, an RTSP preview drawn into a SurfaceView, and a command socket to the camera. init
 * builds the adapters, binds the listeners, checks the first button, then connects the socket on
 * its own thread. When the socket connects, resetVF is sent; its reply starts the preview and
 * sends a battery query, and that reply updates the battery label. Clicks swap which view groups
 * are visible for the adjust, settings, recording and photo/TAG/live-cut states. onDestroy undoes
 * the wifi registration and closes the player and socket.
 */
package com.welnorel.oclu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.adapter.MainPagerAdapter;
import com.welnorel.oclu.adapter.MainSettingAdapter;
import com.welnorel.oclu.amba.AMBA;
import com.welnorel.oclu.amba.AMBAConstants;
import com.welnorel.oclu.amba.AMBAUtils;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.callback.SocketConnectCallBack;
import com.welnorel.oclu.listener.PageChageListener;
import com.welnorel.oclu.util.DisplayUtil;
import com.welnorel.oclu.util.UIUtils;
import com.welnorel.oclu.util.WifiUtils;
import com.welnorel.oclu.view.CourFontsTextView;
import com.welnorel.oclu.view.GridLineView;
import com.welnorel.oclu.view.RtspPlayer;

public class MainActivity extends BaseActivity {

    @BindView(R.id.MainActivity_img_adjust)
    ImageView adjust;
    @BindView(R.id.MainActivity_rb_1)
    RadioButton radioButton1;
    @BindView(R.id.MainActivity_rb_2)
    RadioButton radioButton2;
    @BindView(R.id.MainActivity_rb_3)
    RadioButton radioButton3;
    @BindView(R.id.MainActivity_rb_4)
    RadioButton radioButton4;
    @BindView(R.id.MainActivity_tv_battery)
    CourFontsTextView battery;
    @BindView(R.id.MainActivity_img_wifi)
    ImageView imgWifi;
    @BindView(R.id.MainActivity_img_stabilization)
    ImageView imgStabilization;
    @BindView(R.id.MainActivity_img_lowlight)
    ImageView imgLowlight;
    @BindView(R.id.MainActivity_img_TAG)
    ImageView imgTAG;
    @BindView(R.id.MainActivity_ll_buttonMune)
    LinearLayout MainActivityLlButtonMune;
    @BindView(R.id.MainActivity_vp_page)
    ViewPager mVpPage;
    @BindView(R.id.MainActivity_img_record)
    ImageView mRecord;
    @BindView(R.id.MainActivity_img_takePhoto)
    ImageView mTakePhoto;
    @BindView(R.id.MainActivity_img_liveCutTrim)
    ImageView mLiveCutTrim;
    @BindView(R.id.MainActivity_img_adventures)
    ImageView mAdventures;
    @BindView(R.id.MainActivity_img_mune)
    ImageView mMune;
    @BindView(R.id.MainActivity_img_change)
    ImageView mChange;
    @BindView(R.id.MainActivity_img_stopRecording)
    ImageView mStopRecording;
    @BindView(R.id.MainActivity_img_redPoint)
    ImageView mRedPoint;
    @BindView(R.id.MainActivity_tv_recordTime)
    TextView mRecordTime;
    @BindView(R.id.MainActivity_tv_speed)
    TextView mSpeed;
    @BindView(R.id.MainActivity_tv_altitude)
    TextView mAltitude;
    @BindView(R.id.MainActivity_tv_distance)
    TextView mDistance;
    @BindView(R.id.MainActivity_rl_time)
    RelativeLayout MainActivityRlTime;
    @BindView(R.id.MainActivity_rl_record)
    RelativeLayout MainActivityRlRecord;
    @BindView(R.id.MainActivity_tv_name)
    TextView titilName;

    @BindView(R.id.MainActivity_gv_grid)
    GridLineView MainActivityGvGrid;
    @BindView(R.id.MainActivity_img_close)
    ImageView close;
    @BindView(R.id.MainActivity_img_doneicon)
    ImageView done;
    @BindView(R.id.MainActivity_vp_page_mode)
    ViewPager mVpPageMode;
    @BindView(R.id.MainActivity_tv_poweroff)
    TextView mPoweroff;
    @BindView(R.id.MainActivity_ll_buttonMune_record)
    LinearLayout MainActivityLlButtonMuneRecord;
    @BindView(R.id.MainActivity_rl_suf)
    RelativeLayout MainActivityRlSuf;
    @BindView(R.id.MainActivity_sv)
    SurfaceView mSurfaceView;
    @BindView(R.id.mode_suface_ll_background)
    LinearLayout modeSufaceLlBackground;
    @BindView(R.id.mode_suface_tv_mode)
    CourFontsTextView modeSufaceTvMode;
    @BindView(R.id.mode_suface_img_mode)
    ImageView modeSufaceImgMode;
    @BindView(R.id.MainActivity_rg_checkemode)
    RadioGroup mRgCheckemode;

    /**
     * Screen width in pixels, read once in init and used as the preview width whenever the checked
     * radio button changes.
     */
    float mWidth;
    float mHeight;

    MainPagerAdapter mPagerAdapter;
    MainSettingAdapter mSettingAdapter;
    /**
     * Slide-in animation played on the mode pager each time adjust opens it.
     */
    Animation animation;

    /**
     * Camera command link; built with ambCommandCallBack, so every reply it reports lands in that
     * handler.
     */
    AMBAUtils mAmbaUtils;
    // camera render
    RtspPlayer rtspPlayer;
    // wifi
    WifiUtils wifiUtils;
    

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {

        mWidth = this.getResources().getDisplayMetrics().widthPixels;
        mHeight = this.getResources().getDisplayMetrics().heightPixels;

        mPagerAdapter = new MainPagerAdapter(MainActivity.this);
        mSettingAdapter = new MainSettingAdapter(this);
        mVpPage.setAdapter(mPagerAdapter);
        mVpPageMode.setAdapter(mSettingAdapter);

        animation = AnimationUtils.loadAnimation(this, R.anim.mode_translate_set);

        initListener();
        // Listeners are bound just above so that checking the first button, if it changes the
        // group, runs mOnCheckedChangeListener and puts both pagers on page 0 with the 16:9
        // preview size.
        radioButton1.setChecked(true);

        mAmbaUtils = new AMBAUtils(ambCommandCallBack);
        // Set before the connect thread starts, so the connect callback that sends resetVF is
        // already in place when the link comes up.
        mAmbaUtils.setOnSocketConnect(onSocketConnect);
        // connect runs on a new thread, so init returns without waiting for the socket.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAmbaUtils.connect();
            }
        }).start();

        // surfaceview render
        rtspPlayer = new RtspPlayer(mSurfaceView, AMBAConstants.RTSP_URL, this);
        // The player is only created here; play() is called later from the MSGID_RESET_VF reply,
        // once the camera has answered.
        rtspPlayer.createPlayer();

        // wifi
        wifiUtils = new WifiUtils(this, rtspPlayer,imgWifi);
        wifiUtils.registeWifiBST();
    }

    /**
     * Both pagers report pages to the radio buttons, and the radio group moves both pagers, so the
     * three stay in step; the loop settles because re-checking an already checked button fires no
     * further change.
     */
    private void initListener() {
        mVpPage.setOnPageChangeListener(onPageChangeListener);
        mVpPageMode.setOnPageChangeListener(mSettingAdapterListener);
        mRgCheckemode.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }


    @OnClick({R.id.MainActivity_img_mune, R.id.MainActivity_img_close, R.id.MainActivity_img_adjust,
            R.id.MainActivity_img_doneicon, R.id.MainActivity_img_adventures, R.id.MainActivity_img_record,
            R.id.MainActivity_img_change, R.id.MainActivity_img_liveCutTrim, R.id.MainActivity_img_stopRecording,
            R.id.MainActivity_img_takePhoto, R.id.MainActivity_tv_poweroff, R.id.MainActivity_img_TAG})
    public void onClick(View view) {
        switch (view.getId()) {
            // Adjust hides the main controls and shows the mode pager with close and done; close
            // restores exactly the same five views and hides those three.
            case R.id.MainActivity_img_adjust:
                UIUtils.setViewINVISIBLE(new View[]{mMune, adjust, MainActivityRlSuf, mVpPage, MainActivityLlButtonMune});
                UIUtils.setViewVISIBLE(new View[]{mVpPageMode, close, done});
                mVpPageMode.startAnimation(animation);
                break;
            case R.id.MainActivity_img_close:
                UIUtils.setViewVISIBLE(new View[]{mMune, adjust, MainActivityRlSuf, mVpPage, MainActivityLlButtonMune});
                UIUtils.setViewINVISIBLE(new View[]{mVpPageMode, close, done});
                break;
            case R.id.MainActivity_img_mune:
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
                break;
            // The selected state of mChange is the only flag for this toggle: selected means the
            // settings view with power-off and the camera title, unselected means the mode view
            // with grid and controls back.
            case R.id.MainActivity_img_change:
                if (mChange.isSelected()) {
                    mChange.setSelected(false);
                    mPoweroff.setVisibility(View.INVISIBLE);
                    UIUtils.setViewVISIBLE(new View[]{MainActivityGvGrid, mMune, adjust, mVpPage,
                            mAdventures, mRecord, mRgCheckemode});
                    MainActivityGvGrid.setVisibility(View.VISIBLE);
                    titilName.setText("MODE");
                } else {
                    mChange.setSelected(true);
                    UIUtils.setViewINVISIBLE(new View[]{mMune, adjust, MainActivityGvGrid, mVpPage,
                            mAdventures, mRecord});
                    mPoweroff.setVisibility(View.VISIBLE);
                    // GONE rather than INVISIBLE, so the radio group takes no layout space here;
                    // the other branch makes it visible again.
                    mRgCheckemode.setVisibility(View.GONE);
                    titilName.setText("My OCLU Action Camera");
                }
                break;
            // The recording screen depends on the current page: page 0 shows the live-cut button
            // and hides TAG, page 2 shows TAG and hides live-cut, and pages 1 and 3 change
            // nothing.
            case R.id.MainActivity_img_record:
                if (mVpPage.getCurrentItem() == 0) {
                    UIUtils.setViewINVISIBLE(new View[]{adjust, MainActivityGvGrid, MainActivityLlButtonMune, mVpPage, mRgCheckemode});
                    UIUtils.setViewVISIBLE(new View[]{MainActivityRlRecord, mRedPoint, mLiveCutTrim});
                    imgTAG.setVisibility(View.GONE);
                    // The red point's drawable must be an AnimationDrawable, or this cast throws;
                    // the same drawable is stopped when recording stops.
                    AnimationDrawable drawable = (AnimationDrawable) mRedPoint.getDrawable();
                    drawable.start();
                } else if (mVpPage.getCurrentItem() == 2) {
                    UIUtils.setViewINVISIBLE(new View[]{adjust, MainActivityGvGrid, MainActivityLlButtonMune, mVpPage, mRgCheckemode});
                    UIUtils.setViewVISIBLE(new View[]{MainActivityRlRecord, mRedPoint, imgTAG});
                    mLiveCutTrim.setVisibility(View.GONE);
                    AnimationDrawable drawable = (AnimationDrawable) mRedPoint.getDrawable();
                    drawable.start();
                }


                break;
            // Restores the controls hidden when recording started, removes the recording overlay
            // and the mode badge, and passes all three action buttons as views to unselect, so the
            // next recording starts with none chosen.
            case R.id.MainActivity_img_stopRecording:
                UIUtils.setViewVISIBLE(new View[]{adjust, MainActivityGvGrid, MainActivityLlButtonMune, mVpPage, mRgCheckemode});
                UIUtils.setViewGONE(new View[]{MainActivityRlRecord, mRedPoint, modeSufaceLlBackground});
                UIUtils.setViewSelected(null, new View[]{mTakePhoto, imgTAG, mLiveCutTrim});
                AnimationDrawable drawable = (AnimationDrawable) mRedPoint.getDrawable();
                drawable.stop();
                break;
            // Photo, TAG and live-cut each toggle the shared mode badge: a second tap unselects
            // the button and hides the badge, a first tap selects it, sets the badge icon and
            // label, and unselects the other buttons listed.
            case R.id.MainActivity_img_takePhoto:
                if (mTakePhoto.isSelected()) {
                    mTakePhoto.setSelected(false);
                    modeSufaceLlBackground.setVisibility(View.GONE);
                } else {
                    UIUtils.setViewSelected(new View[]{mTakePhoto}, new View[]{imgTAG, mLiveCutTrim});
                    modeSufaceLlBackground.setVisibility(View.VISIBLE);
                    modeSufaceImgMode.setImageDrawable(getResources().getDrawable(R.mipmap.photo_3x));
                    modeSufaceTvMode.setText(getString(R.string.PHOTO));
                }
                break;
            case R.id.MainActivity_img_TAG:
                if (imgTAG.isSelected()) {
                    imgTAG.setSelected(false);
                    modeSufaceLlBackground.setVisibility(View.GONE);
                } else {
                    // Only photo is unselected here, not live-cut; on the recording screen just
                    // one of TAG and live-cut is shown, chosen by the page the recording started
                    // from.
                    UIUtils.setViewSelected(new View[]{imgTAG}, new View[]{mTakePhoto});
                    modeSufaceLlBackground.setVisibility(View.VISIBLE);
                    modeSufaceImgMode.setImageDrawable(getResources().getDrawable(R.mipmap.tag_3x));
                    modeSufaceTvMode.setText(getString(R.string.TAG));
                }
                break;
            case R.id.MainActivity_img_liveCutTrim:
                if (mLiveCutTrim.isSelected()) {
                    mLiveCutTrim.setSelected(false);
                    modeSufaceLlBackground.setVisibility(View.GONE);
                } else {
                    UIUtils.setViewSelected(new View[]{mLiveCutTrim}, new View[]{mTakePhoto});
                    modeSufaceLlBackground.setVisibility(View.VISIBLE);
                    modeSufaceImgMode.setImageDrawable(getResources().getDrawable(R.mipmap.livecut_3x));
                    modeSufaceTvMode.setText(getString(R.string.LIVECUT));

                }
                break;
            default:
                break;
        }
    }


    // monitor viewpage
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only pages 0 to 3 map to a button; any other position leaves the checked button as
            // it is.
            switch (position) {
                case 0:
                    radioButton1.setChecked(true);
                    break;
                case 1:
                    radioButton2.setChecked(true);
                    break;
                case 2:
                    radioButton3.setChecked(true);
                    break;
                case 3:
                    radioButton4.setChecked(true);
                    break;
            }
        }

        // The adapter's content is hidden while the user drags and shown again as soon as the
        // pager settles or goes idle, so a drag that ends back on the same page still restores it.
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mPagerAdapter.onPageScrolledHide();
            } else if (state == ViewPager.SCROLL_STATE_SETTLING || state == ViewPager.SCROLL_STATE_IDLE) {
                mPagerAdapter.onPageScrolledShow();
            }
        }
    };

    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // page index from the position of the checked radio button
            int selectId = (radioGroup.getCheckedRadioButtonId() - R.id.MainActivity_rb_1) % 4;

            // Both pagers go to the same index, which is how the mode pager follows a swipe on the
            // content pager and the reverse. The index is right only if the four button ids run
            // consecutively from rb_1: rb_3 at rb_1 plus 2 gives 2.
            mVpPage.setCurrentItem(selectId);
            mVpPageMode.setCurrentItem(selectId);

            // Even pages (0 and 2) get a 16:9 preview and odd pages (1 and 3) a 4:3 one, both full
            // screen width. If dip2px gives 600 for 300dp, 16:9 is 600 / 16 = 37, times 9 = 333,
            // and 4:3 is 600 / 4 = 150, times 3 = 450; dividing first drops the remainder.
            if (selectId % 2 == 0) {
                UIUtils.changeSize(MainActivityRlSuf, (int) mWidth, DisplayUtil.dip2px(MainActivity.this, 300.0F) / 16 * 9);
                UIUtils.changeSize(mSurfaceView, (int) mWidth, DisplayUtil.dip2px(MainActivity.this, 300.0F) / 16 * 9);
            } else {
                UIUtils.changeSize(MainActivityRlSuf, (int) mWidth, DisplayUtil.dip2px(MainActivity.this, 300.0F) / 4 * 3);
                UIUtils.changeSize(mSurfaceView, (int) mWidth, DisplayUtil.dip2px(MainActivity.this, 300.0F) / 4 * 3);
            }

        }
    };

    // monitor mode viewpage
    PageChageListener mSettingAdapterListener = new PageChageListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    radioButton1.setChecked(true);
                    break;
                case 1:
                    radioButton2.setChecked(true);
                    break;
                case 2:
                    radioButton3.setChecked(true);
                    break;
                case 3:
                    radioButton4.setChecked(true);
                    break;
            }
        }

    };

    // amb callback
    AMBA.AmbCommandCallBack ambCommandCallBack = new AMBA.AmbCommandCallBack() {
        @Override
        public void onAmbCommandCallBack(AMBA.AmbDataPack adp) {
            Log.e("onAmbCommandCallBack", "==================" + adp.getSource());
            switch (adp.getMsgid()) {
                // For MSGID_RESET_VF, a zero rval starts the preview only if it is not already
                // playing. The battery query is sent whatever rval is.
                case AMBAConstants.MSGID_RESET_VF:
                    if (adp.getRval() == 0) {
                        if (!rtspPlayer.isPlaying()) {
                            rtspPlayer.play();
                        }
                    }
                    // 获取电池信息
                    mAmbaUtils.getBattery();
                    break;
                case AMBAConstants.MSGID_GET_BATTERY:
                    // The battery reply and the label go to UIUtils, which fills in the label from
                    // the reply.
                    UIUtils.setBattery(battery,adp,MainActivity.this);
                    break;
            }
        }
    };

    // socket
    SocketConnectCallBack onSocketConnect = new SocketConnectCallBack() {
        @Override
        public void onConnect() {
            super.onConnect();
            mAmbaUtils.resetVF();
        }
    };


    @Override
    protected void onDestroy() {
        // Matches registeWifiBST in init; the player and the camera socket opened there are let go
        // too.
        super.onDestroy();
        wifiUtils.unRegisteWifiBST();
        rtspPlayer.releasePlayer();
        mAmbaUtils.shutDown();
    }
}
