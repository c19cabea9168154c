package com.velrevel.demo.app.ui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velrevel.demo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.device.ProcessorResponse;
import classifier.NsfwDetector;
import tflite.Recognition;

/**
 * Captures the screen during a session and files each frame under the session folder by its
 * on-device rating.
 */
public final class NsfwImageCaptureService extends Service implements ImageReader.OnImageAvailableListener {
    public static final Companion Companion = new Companion();

    private static final String CHANNEL_ID = "nsfw_capture";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Static so Companion can report it without binding. It is null when no session runs.
     */
    private static String sessionPath;

    /**
     * Projection callbacks and frames both arrive on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    private NsfwDetector detector;
    private long frameInterval;
    private long nextFrameTime;
    private int frameNumber;

    private final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            // When the system stops the projection, the service stops too, and onDestroy releases
            // the rest.
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground();
        // FRAME_COUNT is frames per second. The default 6 gives 1000 / 6 = 166 ms between kept
        // frames.
        frameInterval = 1000L / intent.getIntExtra("FRAME_COUNT", 6);
        detector = new NsfwDetector(this);

        // A new session folder, named by its start time, with one folder per rating.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File session = new File(getExternalFilesDir(null), "nsfw/" + name);
        for (String rating : new String[]{"clean", "suggestive", "nsfw"}) {
            new File(session, rating).mkdirs();
        }
        sessionPath = session.getPath();

        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The consent result from the activity; the projection can only be obtained with it.
        projection = manager.getMediaProjection(intent.getIntExtra("RESULT_CODE", 0), intent.getParcelableExtra("RESULT_DATA"));
        projection.registerCallback(projectionCallback, handler);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        // Full real display size in RGBA. At most 2 images can be held at once, so every acquired
        // image must be closed.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(this, handler);
        // Mirrors the display into the reader's surface.
        virtualDisplay = projection.createVirtualDisplay("NsfwImageCapture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
        // Not restarted if killed, since a restart would carry no consent data.
        return START_NOT_STICKY;
    }

    private void startForeground() {
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.capture_channel)).build());
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_live)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.capture_running))
                .setOngoing(true)
                .build();
        // From Android Q, a projection service must declare the media projection type when it
        // enters the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Takes a frame of the screen, at most FRAME_COUNT a second, and has it rated on the device.
     */
    @Override
    public void onImageAvailable(ImageReader reader) {
        // Null when no new image is ready.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Frames that come before the interval has passed are dropped, but still closed to free a
        // reader slot.
        if (now < nextFrameTime) {
            image.close();
            return;
        }
        nextFrameTime = now + frameInterval;
        Image.Plane plane = image.getPlanes()[0];
        int width = image.getWidth();
        int height = image.getHeight();
        // Rows may be padded. Row stride divided by pixel stride gives the padded width, e.g. 4352
        // / 4 = 1088 for a screen 1080 wide.
        Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(plane.getBuffer());
        // The pixels are now copied, so the image can go back to the reader.
        image.close();
        // Cropped to the real width only when the rows were padded.
        Bitmap frame = padded.getWidth() == width ? padded : Bitmap.createBitmap(padded, 0, 0, width, height);

        // Taken now so each frame goes to the session it was captured in.
        File session = new File(sessionPath);
        // Counts only frames kept past the interval, e.g. the seventh becomes frame_00007.jpg.
        String fileName = String.format(Locale.US, "frame_%05d.jpg", ++frameNumber);
        detector.runDetection(Collections.singletonList(frame), new ProcessorResponse() {
            @Override
            public void onResults(List<List<Recognition>> results, List<Bitmap> bitmaps, long time) {
                Recognition top = null;
                // The label with the highest confidence wins. Its lowercase title names the
                // folder, which must be one made at start.
                for (Recognition recognition : results.get(0)) {
                    if (top == null || recognition.getConfidence() > top.getConfidence()) {
                        top = recognition;
                    }
                }
                File file = new File(session, top.getTitle().toLowerCase(Locale.US) + "/" + fileName);
                // Encoding and writing run off the main thread.
                AsyncTask.execute(() -> save(frame, file));
            }

            @Override
            public void onError(Exception ex) {
                // The frame is not rated and so not saved.
            }
        });
    }

    private static void save(Bitmap frame, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ignored) {
            // The frame is lost, as when the session was deleted meanwhile.
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so the session reads as ended.
        sessionPath = null;
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (imageReader != null) {
            // The listener is removed before close, so no frame is handled after release.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
        }
        if (projection != null) {
            projection.unregisterCallback(projectionCallback);
            projection.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        /**
         * The folder of the session being written, or null when none is.
         */
        public final String getSessionPath() {
            return sessionPath;
        }
    }
}
