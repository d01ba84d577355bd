/*
 * start() checks the application class, then finds the launcher activity by querying the package
 * manager with a MAIN/LAUNCHER intent limited to the app's package. It creates that activity with
 * the same intent, drains the main looper, walks the decor view tree printing visible texts, and
 * renders the decor view into a PNG. printTexts recurses depth first and skips any subtree whose
 * root is not VISIBLE.
 */
package com.welnorel.oclu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnorel.oclu.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone's launcher does, with Robolectric as the host: the manifest's
 * MAIN/LAUNCHER activity is resolved through the package manager and started; the texts on the
 * screen are printed and its picture is written to target/start-screen.png.
 * Run: mvn test -Dtest=StartApp (not one of the test suite's classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Guards that Robolectric created the manifest's App rather than a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertFalse("no launcher activity in the manifest", found.isEmpty());
        // When several activities match, the first one returned is started.
        String name = found.get(0).activityInfo.name;
        // Making the intent explicit with the resolved component lets the activity receive the
        // same intent a launcher would send.
        launch.setClassName(found.get(0).activityInfo.packageName, name);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached to a window before it is measured for the bitmap.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs what the activity posted while starting, so the printed texts and the picture
        // include it.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // NATIVE graphics mode, set on the class, lets this ARGB_8888 bitmap receive real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // The path is relative to the working directory; mkdirs creates target/ if it does not
        // exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view hides its children too, so the method returns before recursing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are TextViews and get printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
