/*
 * Robolectric tests of PhotoPreviewActivity and VideoPreviewActivity, reached the way a user
 * reaches them. Static helpers from AdventuresActivityTest empty the library and write photo or
 * video files. tapFirstCell then opens the library, waits for the All tab to fill and taps the
 * first cell, and the intent that tap started is used to build the preview. Photo checks wait
 * until Glide has replaced the placeholders, telling the photos apart by orientation. Video checks
 * advance the main looper's clock so playback and the progress refresh can move. The last test
 * covers a deleted file and a model with no path.
 */
package com.welnorel.oclu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.welnorel.oclu.R;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.view.VideoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static com.welnorel.oclu.activity.AdventuresActivityTest.cells;
import static com.welnorel.oclu.activity.AdventuresActivityTest.click;
import static com.welnorel.oclu.activity.AdventuresActivityTest.open;
import static com.welnorel.oclu.activity.AdventuresActivityTest.page;
import static com.welnorel.oclu.activity.AdventuresActivityTest.photo;
import static com.welnorel.oclu.activity.AdventuresActivityTest.tap;
import static com.welnorel.oclu.activity.AdventuresActivityTest.video;
import static com.welnorel.oclu.activity.AdventuresActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo and video previews, opened by a tap on a cell of the media library's All tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivitiesTest {

    @Before
    public void emptyLibrary() {
        // Reuses the other test class's setup, so both classes start from the same empty library.
        new AdventuresActivityTest().emptyLibrary();
    }

    /** Opens the library, taps the All tab's first cell and returns the intent it started. */
    private static Intent tapFirstCell(Class<?> screen) throws Exception {
        final AdventuresActivity a = open();
        // The All tab fills asynchronously, so its cells are polled before the tap.
        waitUntil(() -> cells(page(a, 0)).size() > 0);
        tap(page(a, 0), 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails unless the tap started the expected screen; the intent is returned so its extras
        // reach the preview that the caller builds.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The photo Glide has put into the view, or null while it shows the placeholder. */
    private static Drawable loaded(ImageView view) {
        Drawable d = view.getDrawable();
        // Glide's cross-fade wraps the old and new images in a TransitionDrawable, with layer 1
        // holding the incoming one.
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
        }
        // Anything that is not a GlideDrawable, such as the placeholder, counts as not loaded.
        return d instanceof GlideDrawable ? d : null;
    }

    /** Whether the view shows a loaded photo wider than high (wide) or higher than wide (!wide). */
    private static boolean showsPhoto(ImageView view, boolean wide) {
        Drawable d = loaded(view);
        // For example, a 64 by 32 photo passes with wide true and fails with wide false, and a 32
        // by 64 photo does the reverse.
        return d != null && (d.getIntrinsicWidth() > d.getIntrinsicHeight()) == wide;
    }

    @Test
    public void photoShowsZoomableWithThumbnailsAndATappedThumbnailShowsItsPhoto() throws Exception {
        File wide = photo("wide.jpg", 64, 32);
        File high = photo("high.jpg", 32, 64);
        // The tapped first cell is expected to be the wide photo, so the high one is made a second
        // older.
        high.setLastModified(wide.lastModified() - 1000);
        final PhotoPreviewActivity p = Robolectric.buildActivity(PhotoPreviewActivity.class,
                tapFirstCell(PhotoPreviewActivity.class)).setup().get();
        final PhotoView photoView = p.findViewById(R.id.photoView);
        assertTrue(photoView.canZoom());
        final RecyclerView strip = p.findViewById(R.id.recyclerView);
        // Waits until the main view shows the wide photo and both thumbnails in the strip have
        // loaded.
        waitUntil(() -> showsPhoto(photoView, true) && strip.getChildCount() == 2
                && loaded((ImageView) strip.getChildAt(0)) != null && loaded((ImageView) strip.getChildAt(1)) != null);
        // Tapping the second thumbnail must switch the main view to the high photo.
        click(strip.getChildAt(1));
        waitUntil(() -> showsPhoto(photoView, false));

        click(p.findViewById(R.id.back_bt));
        assertTrue(p.isFinishing());
    }

    @Test
    public void videoPlaysWithSeekBarAndTimesAndTapsAndThePlayButtonPauseAndResume() throws Exception {
        video("clip.mp4");
        ActivityController<VideoPreviewActivity> c = Robolectric.buildActivity(VideoPreviewActivity.class,
                tapFirstCell(VideoPreviewActivity.class)).setup();
        VideoPreviewActivity v = c.get();
        // Advancing the clock two seconds lets the player prepare, hide the progress bar and reach
        // the 2 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(v.findViewById(R.id.progressbar).isShown());
        // The 5-second clip gives a length of 0:05 and a seek bar maximum of 5000.
        assertEquals("0:05", ((TextView) v.findViewById(R.id.timeLength_tv)).getText().toString());
        assertEquals("0:02", ((TextView) v.findViewById(R.id.currentTime_tv)).getText().toString());
        SeekBar seekBar = v.findViewById(R.id.seekBar);
        assertEquals(5000, seekBar.getMax());
        // Whole seconds are compared, because the progress may fall anywhere inside the second.
        assertEquals(2, seekBar.getProgress() / 1000);

        View play = v.findViewById(R.id.play_bt);
        View picture = v.findViewById(R.id.surfaceView);
        // Tapping the picture selects the play button and pauses playback, so another second on
        // the clock leaves the time at 0:02.
        click(picture);
        assertTrue(play.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:02", ((TextView) v.findViewById(R.id.currentTime_tv)).getText().toString());
        click(picture);
        assertFalse(play.isSelected());
        // The play button toggles the same state that tapping the picture toggles.
        click(play);
        assertTrue(play.isSelected());
        click(play);
        assertFalse(play.isSelected());

        // created again while playing: it plays and tells the same listener
        VideoPlayerView player = ReflectionHelpers.getField(v, "player");
        View progress = v.findViewById(R.id.progressbar);
        // The progress bar is shown by hand, so its hiding proves the recreated player went
        // through its ready path.
        progress.setVisibility(View.VISIBLE);
        player.createPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayerState());
        assertFalse(progress.isShown());

        // Pauses the player before leaving, so the release path is exercised for a paused player.
        click(play);
        click(v.findViewById(R.id.back_bt));
        assertTrue(v.isFinishing());
        // releases the paused player and its progress refresh, which the next test's player needs
        // (VideoPlayerView's state is static); the play button then does nothing
        Handler refresh = ReflectionHelpers.getField(player, "handler");
        // Drives the activity through pause, stop and destroy, after which the player reports a
        // false state and no refresh message with what 0 is left queued.
        c.pause().stop().destroy();
        assertFalse(player.getState());
        assertFalse(refresh.hasMessages(0));
        click(play);
        assertTrue(play.isSelected());
    }

    @Test
    public void videoThatCannotBePlayedShowsTheDialogWhoseButtonCloses() throws Exception {
        File clip = video("clip.mp4");
        Intent intent = tapFirstCell(VideoPreviewActivity.class);
        // The file is deleted after the tap but before the preview is built, so the intent points
        // to a missing clip.
        clip.delete();
        VideoPreviewActivity v = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(v.findViewById(R.id.progressbar).isShown());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button finishes the preview.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(v.isFinishing());

        // a failed player setup, here for a model without a path, is told the same way
        Robolectric.buildActivity(VideoPreviewActivity.class, new Intent().putExtra("fileModel", new FileModel())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
