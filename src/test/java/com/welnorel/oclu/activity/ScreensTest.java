/*
 * Robolectric tests of the app's other screens. Each test builds its activity with setup() and
 * clicks views through a helper that asserts a listener took the click and then idles the main
 * looper. The activity that was started next is read from the shadow. Check marks are turned into
 * strings of 1 and 0, so one equality checks a whole group. The camera-list test also builds the
 * camera screen from the intent the list started and waits for its battery label, which is why the
 * AMBA state is reset after each test.
 */
package com.welnorel.oclu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnorel.oclu.CameraTestSupport;
import com.welnorel.oclu.R;
import com.welnorel.oclu.util.ConstantUtils;
import com.welnorel.oclu.view.BaseCourFontsTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera list, menu, settings, display, setting item and "get the gear" screens, each started
 * as the app starts it and driven through its views.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Camera-sleep check marks in layout order; marks reads them in this order.
     */
    private static final int[] SLEEP = {R.id.display_sleep_img_1, R.id.display_sleep_img_2,
            R.id.display_sleep_img_3, R.id.display_sleep_img_4};
    /**
     * The two display check marks, also in layout order.
     */
    private static final int[] DISPLAY = {R.id.display_Display_img_1, R.id.display_Display_img_2};

    /** Forgets the AMBA session the camera screen opened. */
    @After
    public void forgetCamera() {
        CameraTestSupport.resetAmba();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the click listener's debounce reset run. */
    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view that lost its
        // listener fails here rather than passing silently.
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Consumes the next started intent, so successive calls step through the starts in order and
     * return null once none are left.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** "1" for each shown check mark, "0" for each hidden one. */
    private static String marks(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(root.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * One character per row the ListView has attached, in row order.
     */
    private static String rowMarks(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(marks(list.getChildAt(i), R.id.setting_listItem_img));
        }
        return sb.toString();
    }

    @Test
    public void cameraListOpensTheCameraAndMenuAndBackClosesEveryScreen() throws Exception {
        // Reset here as well, since the @After reset only runs once the test is over.
        CameraTestSupport.resetAmba();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ListView list = capture.findViewById(R.id.CaptureActivity_lv_camera);
        String[] names = {"My OCLU Action Camera", "Sam’s Oclu", "The beast"};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_camera_tv);
            assertEquals(names[i], name.getText().toString());
        }

        // Selecting a second row clears the first, so only the row tapped last stays selected.
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(1).isSelected());
        assertFalse(list.getChildAt(2).isSelected());
        // Each of the two row clicks started the camera screen: the first intent is kept to build
        // that screen and the second is consumed by next.
        Intent toMain = shadowOf(capture).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(capture));

        click(capture.findViewById(R.id.CaptureActivity_img_mune));
        assertEquals(MenuActivity.class.getName(), next(capture));

        // The camera screen opened from the list connects to the stand-in (battery "3").
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        final TextView battery = main.battery;
        // The poll's result is not checked; the assertion that follows reports the label's actual
        // text if the wait ran out.
        CameraTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "50%".contentEquals(battery.getText());
            }
        }, 15000);
        assertEquals("50%", battery.getText().toString());

        // Back on the list must finish both the list and the camera screen built from it.
        capture.onBackPressed();
        assertTrue(capture.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuClosesAndOpensItsFourScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] entries = {R.id.menu_tv_capture, R.id.menu_tv_get, R.id.menu_tv_adventures, R.id.menu_tv_settings};
        Class<?>[] screens = {CaptureActivity.class, GetTheGearActivity.class, AdventuresActivity.class,
                SettingActivity.class};
        // Each entry starts its screen in the order given, and the menu stays open throughout.
        for (int i = 0; i < entries.length; i++) {
            click(menu.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(menu));
        }
        assertFalse(menu.isFinishing());

        click(menu.findViewById(R.id.mune_img_close));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndBackClosesEveryScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] items = {R.id.SettingsActivity_rl_orientation, R.id.SettingsActivity_rl_BeepVolume,
                R.id.SettingsActivity_rl_CameraSleep, R.id.SettingsActivity_rl_TopButtonHold,
                R.id.SettingsActivity_rl_Measurement};
        for (int id : items) {
            click(settings.findViewById(id));
            assertEquals(SettingsItemActivity.class.getName(), next(settings));
        }
        click(settings.findViewById(R.id.SettingsActivity_rl_display));
        assertEquals(OCLUDISPLAYActivity.class.getName(), next(settings));
        click(settings.findViewById(R.id.SettingsActivity_img_mune));
        assertEquals(MenuActivity.class.getName(), next(settings));

        // These views have click listeners but start nothing, so next returns null for each of
        // them.
        int[] inert = {R.id.SettingsActivity_img_back, R.id.SettingsActivity_rl_stabilization,
                R.id.SettingsActivity_rl_LEDLights, R.id.SettingsActivity_rl_wifi, R.id.SettingsActivity_rl_about};
        for (int id : inert) {
            click(settings.findViewById(id));
            assertNull(next(settings));
        }
        assertFalse(settings.isFinishing());

        // A menu built before back is pressed is finished along with the settings screen.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void displayShowsOneCheckPerGroupAndBackFinishes() {
        OCLUDISPLAYActivity display = Robolectric.buildActivity(OCLUDISPLAYActivity.class).setup().get();
        View root = display.getWindow().getDecorView();
        // At start the first mark of each group is shown.
        assertEquals("1000", marks(root, SLEEP));
        assertEquals("10", marks(root, DISPLAY));

        // Choosing a sleep row moves only that group's mark and leaves the display group
        // unchanged.
        click(display.findViewById(R.id.display_sleep_rl_3));
        assertEquals("0010", marks(root, SLEEP));
        assertEquals("10", marks(root, DISPLAY));

        // The same holds the other way round: the display choice leaves the sleep marks as they
        // were.
        click(display.findViewById(R.id.display_Display_rl_2));
        assertEquals("01", marks(root, DISPLAY));
        assertEquals("0010", marks(root, SLEEP));

        click(display.findViewById(R.id.SettingsActivity_img_back));
        assertTrue(display.isFinishing());
    }

    @Test
    public void settingItemChecksTheTappedRowAloneAndBackFinishes() {
        SettingsItemActivity item = Robolectric.buildActivity(SettingsItemActivity.class).setup().get();
        ListView list = item.findViewById(R.id.SettingsItemActivity_lv);
        // The first row reads OFF, and no row is checked before a tap.
        TextView first = list.getChildAt(0).findViewById(R.id.setting_listItem_cftv);
        assertEquals("OFF", first.getText().toString());
        assertEquals("0000", rowMarks(list));

        // performItemClick with view, position and id stands for a tap; the mark moves to the
        // tapped row and clears from any other.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        assertEquals("0010", rowMarks(list));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertEquals("1000", rowMarks(list));

        click(item.findViewById(R.id.SettingsActivity_img_back));
        assertTrue(item.isFinishing());
    }

    @Test
    public void getTheGearLoadsTheShopPage() {
        GetTheGearActivity gear = Robolectric.buildActivity(GetTheGearActivity.class).setup().get();
        WebView web = gear.findViewById(R.id.GetTheGearActivity_wv);
        // The WebView's shadow records the last URL passed to it, which must be the shop address
        // constant.
        assertEquals(ConstantUtils.WED_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void courFontsTextViewFromALayoutShowsTheCourierFace() {
        // Inflated without a parent from the application context, so the view's constructor runs
        // just as it would inside a list row.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_camera, null);
        TextView name = row.findViewById(R.id.list_camera_tv);
        // The typeface is a static field shared by every BaseCourFontsTextView, and the view must
        // use that exact instance.
        assertNotNull(BaseCourFontsTextView.typeFace);
        assertSame(BaseCourFontsTextView.typeFace, name.getTypeface());
    }
}
