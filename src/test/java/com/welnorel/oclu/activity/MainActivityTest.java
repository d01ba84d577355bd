/*
 * Robolectric tests of the camera screen. Before MainActivity is built, each test registers a
 * lifecycle callback that reports the SurfaceView's fake holder as sized. Tests then drive the
 * views with clicks followed by a main-looper idle, or send Wi-Fi broadcasts after placing RSSI,
 * DHCP or network state on shadowed WifiManager objects. They assert visibility, selection,
 * drawable resource ids and player state. CameraTestSupport resets the AMBA session before and
 * after every test, so one test's camera connection does not reach the next. Tests that need the
 * camera poll until the battery label reads 50%, the reply to the last message in the connection
 * sequence.
 */
package com.welnorel.oclu.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RadioButton;

import com.welnorel.oclu.CameraTestSupport;
import com.welnorel.oclu.R;
import com.welnorel.oclu.view.RtspPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.videolan.libvlc.IVideoPlayer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen, opened as the camera list opens it, driven through its views, its pagers,
 * the Wi-Fi broadcasts and the camera stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity under test, built afresh by open before every test.
     */
    private MainActivity a;

    /** The host's part: the window's surface is ready as soon as the screen is created. */
    private final Application.ActivityLifecycleCallbacks surfaceReady = new Application.ActivityLifecycleCallbacks() {
        // Runs after onCreate has returned, so the bound views already exist when the callbacks
        // are invoked.
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // The 320 by 162 size matches the 16:9 preview height that the mode test expects at
            // page 0.
            SurfaceView view = activity.findViewById(R.id.MainActivity_sv);
            // Every callback the activity or its player attached to the holder during onCreate is
            // told the surface changed.
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceChanged(view.getHolder(), 0, 320, 162);
            }
        }

        // The interface's remaining methods need bodies, and nothing here reacts to them.
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityDestroyed(Activity activity) { }
    };

    @Before
    public void open() {
        // Starting from a reset AMBA state keeps a session left by an earlier test out of this
        // screen's connection sequence.
        CameraTestSupport.resetAmba();
        // This must precede buildActivity, or onActivityPostCreated would already have passed when
        // the callback was added.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(surfaceReady);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void close() {
        // The screen may have opened a camera session during the test, so it is reset again here.
        CameraTestSupport.resetAmba();
    }

    /**
     * Runs every main-looper task that is already due, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets ButterKnife's debounce reset run. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Compares icons by the resource id the shadow recorded when the drawable was created, so
     * tests can assert R.mipmap ids.
     */
    private static int icon(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Fails on the first view whose visibility differs, which names that view in the failure.
     */
    private static void assertVisibility(int visibility, View... views) {
        for (View v : views) {
            assertEquals(visibility, v.getVisibility());
        }
    }

    /** Page index, mode index and preview height all agree. */
    private void assertMode(int index, int previewHeight) {
        assertEquals(index, a.mVpPage.getCurrentItem());
        assertEquals(index, a.mVpPageMode.getCurrentItem());
        assertTrue(((RadioButton) a.mRgCheckemode.getChildAt(index)).isChecked());
        // Both the preview container and the SurfaceView must carry the new height, not just one
        // of them.
        assertEquals(previewHeight, a.MainActivityRlSuf.getLayoutParams().height);
        assertEquals(previewHeight, a.mSurfaceView.getLayoutParams().height);
    }

    // 300 dp at Robolectric's mdpi: 300 / 16 * 9 = 162 (16:9), 300 / 4 * 3 = 225 (4:3)
    @Test
    public void buttonsAndBothPagersKeepOneModeAndSizeThePreview() {
        // Even indexes give the 16:9 height of 162 and odd ones the 4:3 height of 225, whichever
        // control caused the change.
        assertMode(0, 162);
        click(a.radioButton2);
        assertMode(1, 225);
        // Setting either pager directly must move the other pager and the radio group, just as the
        // radio button moved both pagers.
        a.mVpPage.setCurrentItem(2);
        assertMode(2, 162);
        a.mVpPageMode.setCurrentItem(3);
        assertMode(3, 225);
    }

    @Test
    public void adjustShowsModePagerAndCloseRestoresControls() {
        View[] main = {a.mMune, a.adjust, a.MainActivityRlSuf, a.mVpPage, a.MainActivityLlButtonMune};
        // performClick without idle, so the animation is checked while still attached to the mode
        // pager; the idle afterwards lets the posted visibility changes run.
        a.adjust.performClick();
        assertSame(a.animation, a.mVpPageMode.getAnimation());
        idle();
        assertVisibility(View.INVISIBLE, main);
        assertVisibility(View.VISIBLE, a.mVpPageMode, a.close, a.done);
        click(a.close);
        assertVisibility(View.VISIBLE, main);
        assertVisibility(View.INVISIBLE, a.mVpPageMode, a.close, a.done);
    }

    @Test
    public void changeFlipsBetweenCameraAndPowerLayouts() {
        // The first click selects the button and shows the power layout; the second click reverses
        // every change.
        click(a.mChange);
        assertTrue(a.mChange.isSelected());
        assertEquals("My OCLU Action Camera", a.titilName.getText().toString());
        assertVisibility(View.VISIBLE, a.mPoweroff);
        assertVisibility(View.INVISIBLE, a.mRecord, a.mAdventures, a.mVpPage, a.MainActivityGvGrid);
        assertVisibility(View.GONE, a.mRgCheckemode);
        click(a.mChange);
        assertFalse(a.mChange.isSelected());
        assertEquals("MODE", a.titilName.getText().toString());
        assertVisibility(View.INVISIBLE, a.mPoweroff);
        assertVisibility(View.VISIBLE, a.mRecord, a.mAdventures, a.mVpPage, a.MainActivityGvGrid, a.mRgCheckemode);
    }

    @Test
    public void recordOnPageZeroShowsLiveCutAndStopRestores() {
        // The drawable is captured once so that both the start and the stop check the same
        // animation instance.
        AnimationDrawable point = (AnimationDrawable) a.mRedPoint.getDrawable();
        click(a.mRecord);
        assertVisibility(View.VISIBLE, a.MainActivityRlRecord, a.mRedPoint, a.mLiveCutTrim);
        assertVisibility(View.GONE, a.imgTAG);
        assertVisibility(View.INVISIBLE, a.MainActivityLlButtonMune, a.mVpPage, a.mRgCheckemode);
        assertTrue(point.isRunning());
        click(a.mStopRecording);
        assertVisibility(View.GONE, a.MainActivityRlRecord, a.mRedPoint);
        assertVisibility(View.VISIBLE, a.MainActivityLlButtonMune, a.mVpPage, a.mRgCheckemode);
        assertFalse(point.isRunning());
    }

    @Test
    public void recordOnPageTwoShowsTagAndOnOtherPagesNothing() {
        // On page 1 recording leaves every overlay hidden and the button bar shown.
        click(a.radioButton2);
        click(a.mRecord);
        assertVisibility(View.GONE, a.MainActivityRlRecord, a.mRedPoint);
        assertVisibility(View.VISIBLE, a.MainActivityLlButtonMune);
        // Page 2 shows the tag button in place of the live-cut button while the red point
        // animates.
        click(a.radioButton3);
        click(a.mRecord);
        assertVisibility(View.VISIBLE, a.MainActivityRlRecord, a.imgTAG);
        assertVisibility(View.GONE, a.mLiveCutTrim);
        assertTrue(((AnimationDrawable) a.mRedPoint.getDrawable()).isRunning());
    }

    @Test
    public void photoAndLiveCutToggleTheModeOverlay() {
        // Recording on page 0 first, because that is when the live-cut button appears.
        click(a.mRecord);
        click(a.mLiveCutTrim);
        assertTrue(a.mLiveCutTrim.isSelected());
        assertVisibility(View.VISIBLE, a.modeSufaceLlBackground);
        assertEquals("LIVE CUT", a.modeSufaceTvMode.getText().toString());
        assertEquals(R.mipmap.livecut_3x, icon(a.modeSufaceImgMode.getDrawable()));
        // Photo and live cut deselect each other while sharing one overlay; tapping the selected
        // photo again hides that overlay.
        click(a.mTakePhoto);
        assertTrue(a.mTakePhoto.isSelected());
        assertFalse(a.mLiveCutTrim.isSelected());
        assertEquals("PHOTO", a.modeSufaceTvMode.getText().toString());
        assertEquals(R.mipmap.photo_3x, icon(a.modeSufaceImgMode.getDrawable()));
        click(a.mTakePhoto);
        assertFalse(a.mTakePhoto.isSelected());
        assertVisibility(View.GONE, a.modeSufaceLlBackground);
    }

    @Test
    public void stopRecordingClearsTheSelectedTagAndItsOverlay() {
        // The tag button only appears when recording on page 2, so radioButton3 is picked first.
        click(a.radioButton3);
        click(a.mRecord);
        click(a.imgTAG);
        assertTrue(a.imgTAG.isSelected());
        assertEquals("TAG", a.modeSufaceTvMode.getText().toString());
        assertEquals(R.mipmap.tag_3x, icon(a.modeSufaceImgMode.getDrawable()));
        click(a.mStopRecording);
        assertFalse(a.imgTAG.isSelected());
        assertVisibility(View.GONE, a.modeSufaceLlBackground);
    }

    /**
     * Checks only the pages the pager currently has attached as children, not every adapter item.
     */
    private void assertPanels(int panel, int more) {
        for (int i = 0; i < a.mVpPage.getChildCount(); i++) {
            View page = a.mVpPage.getChildAt(i);
            assertVisibility(panel, page.findViewById(R.id.viewpage_main_ll));
            assertVisibility(more, page.findViewById(R.id.viewpage_main_more));
        }
    }

    /**
     * Builds a single-pointer event at y 10 with no meta state; recycle returns it to
     * MotionEvent's pool once the pager has handled it.
     */
    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        a.mVpPage.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void moreOpensEveryPanelAndDraggingHidesThemUntilSettled() {
        // At item 0 the pager keeps that page and one neighbour attached, giving two children.
        assertEquals(2, a.mVpPage.getChildCount());
        assertPanels(View.GONE, View.VISIBLE);
        click(a.mVpPage.getChildAt(0).findViewById(R.id.viewpage_main_more));
        assertPanels(View.VISIBLE, View.VISIBLE);
        // A press at x 200 followed by two moves left, 100 pixels in total, makes the pager start
        // a drag.
        touch(MotionEvent.ACTION_DOWN, 200);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 100);
        assertPanels(View.INVISIBLE, View.INVISIBLE);
        // Releasing ends the drag, and both views on every page return to visible.
        touch(MotionEvent.ACTION_UP, 100);
        assertPanels(View.VISIBLE, View.VISIBLE);
        // Jumping to item 3 without smooth scrolling attaches new pages, and they already show the
        // panel open, so the open state is not kept per page.
        a.mVpPage.setCurrentItem(3, false);
        idle();
        assertPanels(View.VISIBLE, View.VISIBLE);
        // The more button on any attached page closes the panel on all of them.
        click(a.mVpPage.getChildAt(a.mVpPage.getChildCount() - 1).findViewById(R.id.viewpage_main_more));
        assertPanels(View.GONE, View.VISIBLE);
    }

    private void wifiBroadcast(Intent intent) {
        // Sent from the activity and followed by an idle, so the receiver's onReceive runs before
        // the caller asserts.
        a.sendBroadcast(intent);
        idle();
    }

    private void rssi(int dbm) {
        // The RSSI_CHANGED intent carries no level extra; the level is placed only in the
        // WifiManager's connection info.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(dbm);
        shadowOf((WifiManager) a.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        wifiBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
    }

    private void network(NetworkInfo.State state, int gateway) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = gateway;
        // The DHCP gateway is set on the application context's WifiManager before the broadcast.
        shadowOf((WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // A CONNECTED state gets a CONNECTED detailed state, and any other state gets
        // DISCONNECTED.
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        wifiBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state)));
    }

    /** SocketUtils sends one message a second: start session, 259 (live view), battery query. */
    private void waitForCamera() throws Exception {
        // Fails if the label has not read 50% within 15000 ms, time enough for the
        // one-message-a-second sequence.
        assertTrue(CameraTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "50%".equals(a.battery.getText().toString());
            }
        }, 15000));
    }

    @Test
    public void signalStrengthSetsTheWifiIcon() {
        // The -80 and -81 pair marks the edge: -80 still shows the weak icon, and one dBm lower
        // shows the no-signal icon.
        int[][] cases = {{-40, R.mipmap.wifistrongsignalicon}, {-60, R.mipmap.wifimediumsignalicon},
                {-80, R.mipmap.wifiweaksignalicon}, {-81, R.mipmap.wifinosignalicon}};
        for (int[] c : cases) {
            rssi(c[0]);
            assertEquals(c[1], icon(a.imgWifi.getDrawable()));
        }
    }

    @Test
    public void connectingToTheCameraStartsLiveViewAndShowsBattery() throws Exception {
        // the fake holder has no Surface, so surfaceReady only lets RtspPlayer play: 259's reply plays it
        waitForCamera();
        assertEquals(R.mipmap.batteryicon_2x, icon(a.battery.getCompoundDrawables()[0]));
        assertTrue(a.rtspPlayer.isPlaying());
    }

    // gateways as DhcpInfo holds them, first byte lowest: 192.168.42.1 (the camera) and 192.168.1.1
    @Test
    public void anotherNetworkShowsNoSignalAndStopsTheLiveView() throws Exception {
        waitForCamera();
        // A strong signal is set first so the change to the no-signal icon is visible.
        rssi(-40);
        // Connecting to the first gateway leaves the live view playing and the icon unchanged.
        network(NetworkInfo.State.CONNECTED, 0x012aa8c0);
        assertTrue(a.rtspPlayer.isPlaying());
        assertEquals(R.mipmap.wifistrongsignalicon, icon(a.imgWifi.getDrawable()));
        // The second gateway stops the player and replaces the icon even though the RSSI is still
        // -40.
        network(NetworkInfo.State.CONNECTED, 0x0101a8c0);
        assertFalse(a.rtspPlayer.getPlayerState());
        assertEquals(R.mipmap.wifinosignalicon, icon(a.imgWifi.getDrawable()));
    }

    @Test
    public void droppedWifiShowsNoSignalAndStopsTheLiveView() throws Exception {
        waitForCamera();
        rssi(-40);
        network(NetworkInfo.State.DISCONNECTED, 0);
        assertFalse(a.rtspPlayer.getPlayerState());
        assertEquals(R.mipmap.wifinosignalicon, icon(a.imgWifi.getDrawable()));
    }

    @Test
    public void wifiIconFollowsTheSignalAfterTheReceiverIsRegisteredAgain() {
        // Unregistering and then registering again must leave one receiver that still updates the
        // icon.
        a.wifiUtils.unRegisteWifiBST();
        a.wifiUtils.registeWifiBST();
        rssi(-40);
        assertEquals(R.mipmap.wifistrongsignalicon, icon(a.imgWifi.getDrawable()));
    }

    @Test
    public void liveViewReleasedByADroppedWifiIsCreatedAgainAndReportsPlayingAndErrors() throws Exception {
        waitForCamera();
        network(NetworkInfo.State.DISCONNECTED, 0);
        // a live-view reply that finds the player released still asks for the battery
        a.battery.setText("");
        a.mAmbaUtils.resetVF();
        waitForCamera();

        // Records the order of the listener's playing and error calls.
        final StringBuilder states = new StringBuilder();
        a.rtspPlayer.createPlayer();
        a.rtspPlayer.setStateChangeListener(new RtspPlayer.StateChange() {
            public void onPlaying() { states.append("playing "); }
            public void onPause() { }
            public void onStoped() { }
            public void onError() { states.append("error "); }
            public void onReady() { }
            public void onEnd() { }
        });
        a.rtspPlayer.play();
        idle();
        assertTrue(a.rtspPlayer.isPlaying());
        // Points the player at an absolute path to a file that does not exist, so the next play
        // reports an error.
        a.rtspPlayer.reload(new File("missing.mp4").getAbsolutePath());
        a.rtspPlayer.play();
        idle();
        // earlier tests' players still get the events too (EventHandler and the listener are static)
        assertTrue(states.toString(), states.toString().matches("(playing )+error "));
        // After the error the player's libvlc field is null.
        assertNull(ReflectionHelpers.getField(a.rtspPlayer, "libvlc"));

        // a size message still queued when the player is released is dropped with it
        a.rtspPlayer.createPlayer();
        IVideoPlayer video = ReflectionHelpers.getField(a.rtspPlayer, "mVideoPlayer");
        // Queues a size change that is still waiting when releasePlayer runs; the idle after the
        // release must run without failing.
        video.setSurfaceSize(640, 360, 640, 360, 1, 1);
        a.rtspPlayer.releasePlayer();
        idle();
    }

    @Test
    public void menuOpensMenuActivity() {
        // The menu button starts MenuActivity and nothing else is checked.
        click(a.mMune);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
    }
}
