/*
 * Tests AdventuresActivity under Robolectric on real files. Each test empties the media folder,
 * writes small JPEGs and minimal MP4s with chosen timestamps, opens the activity with storage
 * permission granted, and polls through CameraTestSupport.idleUntil until the background scan has
 * filled the pager's grids. Helpers find each tab's fragment by its pager tag, collect grid cells
 * by their select_img child, and turn the selection into a string such as "01". The tests then
 * drive clicks, long clicks, tab changes, pull-to-refresh and dialog buttons and check layouts,
 * toasts, dialogs, files on disk and started intents.
 */
package com.welnorel.oclu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.welnorel.oclu.CameraTestSupport;
import com.welnorel.oclu.R;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.util.ConstantUtils;
import com.welnorel.oclu.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media library opened as the menu opens it, on photos and videos written to the media folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AdventuresActivityTest {

    /**
     * The files written here are the ones the tests expect the activity to list.
     */
    static final File DIR = new File(ConstantUtils.MEDIA_LIBRARY_PATH);

    @Before
    public void emptyLibrary() {
        // mkdirs comes first so that listFiles returns an array rather than null on the first run.
        DIR.mkdirs();
        for (File f : DIR.listFiles()) {
            f.delete();
        }
    }

    /** A real JPEG of w x h pixels. */
    static File photo(String name, int w, int h) throws Exception {
        File f = new File(DIR, name);
        // ImageIO encodes an all-black w x h image, so the file decodes as a real JPEG instead of
        // being just a name.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** An .mp4 holding only a moov/mvhd box: 5 s long. */
    static File video(String name) throws Exception {
        File f = new File(DIR, name);
        // A 36-byte moov box wraps a 28-byte mvhd box: size, type, version and flags, creation
        // time, modification time, timescale 1000, duration 5000, and 5000 / 1000 gives 5 s.
        Files.write(f.toPath(), ByteBuffer.allocate(36).putInt(36).put("moov".getBytes()).putInt(28)
                .put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(5000).array());
        return f;
    }

    /** Runs the main looper (and real time for the scanning thread) until done holds. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // idleUntil returns the condition's final value, so a timeout after 10 s shows up as this
        // assertion failing.
        assertTrue("timed out", CameraTestSupport.idleUntil(done, 10000));
    }

    static void click(View view) {
        // performClick returns true only when a listener handled the click, so this also checks
        // that one is attached; idling then runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdventuresActivity open() {
        // The permission is granted before the activity is built, so it avoids the request path
        // that the denial test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AdventuresActivity.class).setup().get();
    }

    /** The view of tab i's fragment (0 All, 1 Photos, 2 Videos), null before the pager made it. */
    static View page(AdventuresActivity a, int i) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + item id,
        // and the item id equals the position by default.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        return f == null ? null : f.getView();
    }

    /** The grid's item cells in list order (headers and fillers left out). */
    static List<View> cells(View page) {
        List<View> cells = new ArrayList<>();
        // Only laid-out children exist, so the cells are the visible ones; a null page or grid
        // gives an empty list, which lets waitUntil poll before the pager has made the page.
        ViewGroup grid = page == null ? null : (ViewGroup) page.findViewById(R.id.gridView);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            // Header and filler children have no select_img, which is how item cells are told
            // apart.
            if (grid.getChildAt(i).findViewById(R.id.select_img) != null) {
                cells.add(grid.getChildAt(i));
            }
        }
        return cells;
    }

    static void tap(View page, int cell) {
        StickyGridHeadersGridView grid = page.findViewById(R.id.gridView);
        View child = cells(page).get(cell);
        // The adapter position is the first visible position plus the child index;
        // performItemClick calls the grid's item listener as a real tap would.
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(child);
        grid.performItemClick(child, position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(View page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** "-" outside select mode, else one "1" (selected) or "0" per cell. */
    static String marks(View page) {
        StringBuilder sb = new StringBuilder();
        for (View cell : cells(page)) {
            View mark = cell.findViewById(R.id.select_img);
            // An INVISIBLE or GONE mark counts as "-", so a cell out of select mode is never read
            // as unselected.
            sb.append(mark.getVisibility() != View.VISIBLE ? "-" : mark.isSelected() ? "1" : "0");
        }
        return sb.toString();
    }

    @Test
    public void listsMediaByHourInTabsKeptInStepWithPagesAndMenuOpensMenu() throws Exception {
        // The times are beach 20:10, trail 18:40 and ride 20:20 on one day, giving two hour groups
        // with ride the newest; trail.JPG has an upper-case extension and is still expected among
        // the photos.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.JUNE, 1, 20, 10);
        photo("beach.jpg", 8, 8).setLastModified(day.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 18);
        day.set(Calendar.MINUTE, 40);
        photo("trail.JPG", 8, 8).setLastModified(day.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 20);
        day.set(Calendar.MINUTE, 20);
        File mp4 = video("ride.mp4");
        mp4.setLastModified(day.getTimeInMillis());
        final AdventuresActivity a = open();
        // All shows three items, Photos two and Videos one.
        waitUntil(() -> cells(page(a, 0)).size() == 3);
        assertTrue(a.findViewById(R.id.not_emptyData_layout).isShown());
        assertFalse(a.findViewById(R.id.emptyData_layout).isShown());
        assertEquals(2, cells(page(a, 1)).size());
        assertEquals(1, cells(page(a, 2)).size());
        StickyGridHeadersGridView grid = page(a, 0).findViewById(R.id.gridView);
        // The first header is the time text of ride.mp4, the newest file, so the list runs newest
        // first.
        assertEquals(StringUtils.timeToString(mp4.lastModified()), ((TextView) grid.getHeaderAt(0)).getText().toString());
        // every item of the All tab stands under its own hour's header
        String header = null;
        // A header child sets the current header text, and each FileModel after it must report
        // that same time text; the failure message names the file.
        for (int i = 0; i < grid.getChildCount(); i++) {
            Object item = grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            if (item instanceof FileModel) {
                assertEquals(((FileModel) item).getName(), ((FileModel) item).getTimeTxt(), header);
            } else if (grid.getHeaderAt(i) != null) {
                header = ((TextView) grid.getHeaderAt(i)).getText().toString();
            }
        }

        ViewGroup tabs = a.findViewById(R.id.tab_layout);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Both directions are checked: a tab click moves the pager, and moving the pager moves the
        // tab highlight.
        assertTrue(tabs.getChildAt(0).isSelected());
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(0).isSelected());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(2).isSelected());

        click(a.findViewById(R.id.menu_bt));
        // The menu button must start MenuActivity.
        assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshAndStartNewAdventureRescanTheFolder() throws Exception {
        File jpg = photo("a.jpg", 8, 8);
        final AdventuresActivity a = open();
        waitUntil(() -> cells(page(a, 0)).size() == 1);
        File second = photo("b.jpg", 8, 8);
        SwipeRefreshLayout refresh = page(a, 0).findViewById(R.id.refreshLayout);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, as a finished pull would call it, without simulating a gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        pull.onRefresh();
        waitUntil(() -> cells(page(a, 0)).size() == 2);
        // After both files are deleted, a refresh must switch to the empty layout.
        jpg.delete();
        second.delete();
        pull.onRefresh();
        waitUntil(() -> a.findViewById(R.id.emptyData_layout).isShown());
        assertFalse(a.findViewById(R.id.not_emptyData_layout).isShown());

        photo("c.jpg", 8, 8);
        // This button rescans as well: the new c.jpg must appear in the Photos tab.
        click(a.findViewById(R.id.startNewAdventure_bt));
        waitUntil(() -> a.findViewById(R.id.not_emptyData_layout).isShown() && cells(page(a, 1)).size() == 1);
    }

    @Test
    public void withoutStoragePermissionAsksAndClosesOnDenial() {
        // No permission is granted here, so the activity must request WRITE_EXTERNAL_STORAGE
        // itself.
        Activity a = Robolectric.buildActivity(AdventuresActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // A denial is fed back under the same request code, and the activity must then finish.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectModeTurnsTapsIntoSelectionAndEndsOnCancelOrLeavingThePage() throws Exception {
        photo("a.jpg", 8, 8);
        video("b.mp4");
        final AdventuresActivity a = open();
        waitUntil(() -> cells(page(a, 0)).size() == 2);
        View all = page(a, 0);
        // Out of select mode no mark shows and the share, download and delete buttons are hidden.
        assertEquals("--", marks(all));
        assertFalse(shown(all, R.id.share_bt) || shown(all, R.id.download_bt) || shown(all, R.id.delete_bt));

        // A long click enters select mode with nothing selected yet.
        assertTrue(cells(all).get(0).performLongClick());
        waitUntil(() -> "00".equals(marks(all)));
        assertTrue(shown(all, R.id.share_bt) && shown(all, R.id.download_bt) && shown(all, R.id.delete_bt));
        TextView selectOrCancel = all.findViewById(R.id.selectOrCancel_bt);
        assertEquals("Cancel", selectOrCancel.getText().toString());
        // In select mode a tap marks the second cell instead of opening it, so no activity is
        // started.
        tap(all, 1);
        waitUntil(() -> "01".equals(marks(all)));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Cancel leaves select mode, hides the marks and restores the Select label.
        click(selectOrCancel);
        waitUntil(() -> "--".equals(marks(all)));
        assertEquals("Select", selectOrCancel.getText().toString());
        assertFalse(shown(all, R.id.share_bt));

        // Select again and mark the first cell, then switch to Photos: leaving the page must end
        // select mode on All, and a new Select starts at "00" without the earlier choice.
        click(selectOrCancel);
        tap(all, 0);
        waitUntil(() -> marks(all).startsWith("1"));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil(() -> "--".equals(marks(all)));
        assertEquals("Select", selectOrCancel.getText().toString());
        click(selectOrCancel);
        waitUntil(() -> "00".equals(marks(all)));
    }

    @Test
    public void deleteAsksThenDeletesTheSelectionAndToastsTheCounts() throws Exception {
        File jpg = photo("a.jpg", 8, 8);
        File mp4 = video("b.mp4");
        final AdventuresActivity a = open();
        waitUntil(() -> cells(page(a, 0)).size() == 2);
        View all = page(a, 0);
        // Delete with nothing selected must show the expected toast and open no dialog.
        click(all.findViewById(R.id.selectOrCancel_bt));
        click(all.findViewById(R.id.delete_bt));
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        tap(all, 0);
        tap(all, 1);
        // The video is removed behind the activity's back so its deletion fails; the toast must
        // then count one success and one failure.
        mp4.delete();
        click(all.findViewById(R.id.delete_bt));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is deleted until the dialog's positive button is pressed.
        assertTrue(jpg.exists());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(jpg.exists());
        assertEquals("成功删除 1 个文件，失败 1 个文件", ShadowToast.getTextOfLatestToast());
        // The folder is now empty, so the empty layout must appear.
        waitUntil(() -> a.findViewById(R.id.emptyData_layout).isShown());
    }

    @Test
    public void shareSendsTheSelectedItemsAsContentUrisToAChooser() throws Exception {
        // as on a phone, the provider's external storage is the media folder (a static path here)
        ShadowEnvironment.setExternalStorageDirectory(DIR.toPath());
        File jpg = photo("a.jpg", 8, 8);
        // The photo is made an hour older, so the video is cell 0 and the photo cell 1, and
        // tap(all, 1) picks the photo.
        jpg.setLastModified(jpg.lastModified() - 3600000);
        video("b.mp4");
        final AdventuresActivity a = open();
        waitUntil(() -> cells(page(a, 0)).size() == 2);
        View all = page(a, 0);
        click(all.findViewById(R.id.selectOrCancel_bt));
        click(all.findViewById(R.id.share_bt));
        // Share with nothing selected toasts and starts nothing.
        assertEquals("请选择要分享的文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(all, 1);
        click(all.findViewById(R.id.share_bt));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The selection is sent as an ACTION_SEND_MULTIPLE intent wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The file goes out as a content URI rather than a file path, and reading it through the
        // resolver must give the JPEG's exact bytes.
        assertEquals("content", uris.get(0).getScheme());
        try (InputStream in = a.getContentResolver().openInputStream(uris.get(0))) {
            assertArrayEquals(Files.readAllBytes(jpg.toPath()), in.readAllBytes());
        }
    }
}
