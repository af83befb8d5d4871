/*
 * start() drives two screens in order, so target/splash.png and target/home.png are rewritten each
 * run. show() gathers the visible texts through collect's depth-first walk of the decor view. It
 * then draws the decor into an ARGB bitmap and writes it out as PNG.
 */
package com.aldenex.smart.tv.remote.control.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenex.smart.tv.remote.control.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the launcher does, with Robolectric as the host: the launcher activity
 * (SplashActivity), its timers run, then the user's tap on Get Started reaches home. Each screen
 * is printed (its name and visible texts) and saved as a picture under target/.
 * Run: mvn -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The paused main looper's clock advances by splashDelayMs plus a 1000 ms margin, so the
        // splash's delayed tasks have run before it is pictured. The delay is read from the
        // instance, so a changed delay is followed automatically.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelayMs + 1000));
        show(splash, "splash");

        splash.findViewById(R.id.tv_get_started).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is turned back into an activity by class name, so the test follows
        // whatever screen Get Started opens. asSubclass throws ClassCastException if that class is
        // not an Activity. Passing the same intent gives the home screen its extras.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Two seconds of looper time let the home screen's posted work run before it is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(home, "home");
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Visible texts: " + texts);

        // createBitmap throws IllegalArgumentException when width or height is 0, so the decor
        // must already be laid out. The class qualifiers make it 360×640 dp at xhdpi, which is
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        // FileOutputStream throws FileNotFoundException if target/ does not exist.
        // Try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not VISIBLE. Returning here skips the
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and newlines become spaces so each text stays on one printed
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
