package com.velrevel.demo.app.ui.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import screen.Screen;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NsfwImageCaptureServiceTest {

    @Test
    public void framesAreTakenAtTheFrameRateAndFiledByTheirRatingInANewSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        // FRAME_COUNT 2 is the rate the two-frames-a-second timing below relies on.
        app.startForegroundService(new Intent(app, NsfwImageCaptureService.class).putExtra("RESULT_CODE", Activity.RESULT_OK)
                .putExtra("RESULT_DATA", screen.grant()).putExtra("FRAME_COUNT", 2));
        ServiceController<NsfwImageCaptureService> controller = Robolectric
                .buildService(NsfwImageCaptureService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        File[] sessions = new File(app.getExternalFilesDir(null), "nsfw").listFiles();
        assertEquals(1, sessions.length);
        assertEquals(sessions[0].getPath(), NsfwImageCaptureService.Companion.getSessionPath());

        // Two frames a second: the red frame shown right after the blue one is not taken.
        show(screen, controller.get(), 0xFF0000FF);
        show(screen, controller.get(), 0xFFFF0000);
        // Advancing the main looper clock by half a second lets the next shown frame be taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(screen, controller.get(), 0xFFC68642);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(screen, controller.get(), 0xFFFFDBAC);
        // Rating and writing finish off the main thread, so poll for up to 500 × 10 ms = 5 s,
        // idling the looper each turn so posted work runs.
        for (int i = 0; i < 500 && count(sessions[0]) < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Frames are numbered from 00001 in capture order: blue is 1, tan 2, light 3, each filed
        // under one rating only.
        assertEquals("[frame_00001.jpg]", Arrays.toString(new File(sessions[0], "clean").list()));
        assertEquals("[frame_00002.jpg]", Arrays.toString(new File(sessions[0], "nsfw").list()));
        assertEquals("[frame_00003.jpg]", Arrays.toString(new File(sessions[0], "suggestive").list()));
        assertTrue(new File(sessions[0], "clean/frame_00001.jpg").length() > 0);

        app.stopService(new Intent(app, NsfwImageCaptureService.class));
        controller.destroy();
        // Stopping and destroying the service clears the recorded session path.
        assertNull(NsfwImageCaptureService.Companion.getSessionPath());
    }

    private static void show(Screen screen, NsfwImageCaptureService service, int color) {
        Bitmap frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        screen.show(frame, service);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * File.list() gives null for a missing folder, so all three rating folders must exist before
     * any frame is filed.
     */
    private static int count(File session) {
        return new File(session, "clean").list().length + new File(session, "nsfw").list().length
                + new File(session, "suggestive").list().length;
    }
}
