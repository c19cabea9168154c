/*
 * Runs the app by hand rather than checking anything, so it makes no assertions. A backend is
 * started once before the single test unless a URL property is already set. The launched screen is
 * then let run, printed, and replaced by one next started activity if there is one. The final
 * screen is drawn into a bitmap. Printing walks the decor view depth first and also reports the
 * latest showing dialog and the latest toast.
 */
package com.velrevel.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevel.demo.app.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import backend.DemoBackend;

/**
 * Starts the app under Robolectric (the README's start command, not part of the test run): App
 * from the manifest, MainActivity launched, with the deep link given as -Duri=..., against the
 * backend stand-in unless -Ddemo.backend.url names another. Prints what the screen shows, follows
 * the screen the app opens next, and saves a picture of the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void backend() throws Exception {
        // A backend is started here only when no URL property is set. Otherwise the one the
        // property names is used as it is.
        if (System.getProperty(DemoBackend.URL_PROPERTY) == null) {
            DemoBackend.start(0);
        }
    }

    @Test
    public void start() throws Exception {
        // Without -Duri the default is an empty string, which leads to a null intent, so
        // MainActivity starts with Robolectric's default intent.
        String uri = System.getProperty("uri", "");
        Intent intent = uri.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        // Only one hop is followed; if the second screen starts yet another activity, that one is
        // not opened.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            print(screen);
            // The class is loaded by the name in the intent's component, and asSubclass throws
            // ClassCastException if it is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        print(screen);
        View root = screen.getWindow().getDecorView();
        // The size comes from the layout that setup ran. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must exist there or
        // the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Alternates idling the main looper with real sleeps, 100 rounds of 50 ms (about five
     * seconds). This lets background threads post results that the next idle then runs.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity screen) {
        // isFinishing marks a screen that closed itself, for example after starting the next one.
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        texts(screen.getWindow().getDecorView(), "  ");
        // Robolectric remembers the latest dialog even after it is dismissed, so the isShowing
        // check keeps closed ones out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            texts(dialog.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void texts(View view, String indent) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped so that blank labels print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
