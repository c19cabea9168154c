// Stand-in for the device's screen as Android's screen capture serves it, because Robolectric
// serves neither: no system grants a projection token (the result data of the screen-capture
// permission, MediaProjectionManager.createScreenCaptureIntent()), and no compositor mirrors the
// screen into the surface of a VirtualDisplay (Robolectric creates the display and drops its
// surface). This screen grants a token that MediaProjectionManager.getMediaProjection turns into
// a working MediaProjection, and shows frames by drawing them onto the surface an ImageReader
// reads, which hands them to the capture's OnImageAvailableListener on the main thread.
package screen;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class Screen extends IMediaProjection.Stub {

    private ImageReader reader;

    /**
     * The data the screen-capture permission gives back with Activity.RESULT_OK.
     */
    public Intent grant() {
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, this);
        return new Intent().putExtras(extras);
    }

    /**
     * Shows frame on the screen: capture gets it through onImageAvailable once the main looper
     * runs.
     */
    public void show(Bitmap frame, ImageReader.OnImageAvailableListener capture) {
        if (reader == null) {
            reader = ImageReader.newInstance(frame.getWidth(), frame.getHeight(), PixelFormat.RGBA_8888, 2);
        }
        reader.setOnImageAvailableListener(capture, new Handler(Looper.getMainLooper()));
        // Only a hardware canvas reaches the ImageReader's buffers under Robolectric.
        Canvas canvas = reader.getSurface().lockHardwareCanvas();
        canvas.drawBitmap(frame, 0, 0, null);
        reader.getSurface().unlockCanvasAndPost(canvas);
    }

    /**
     * Callbacks are never kept or called here, so onStop never arrives, unlike a system projection
     * that is stopped.
     */
    @Override
    public void start(IMediaProjectionCallback callback) {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean canProjectAudio() {
        return false;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return null;
    }

    @Override
    public int getTaskId() {
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
