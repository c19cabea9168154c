/*
 * Callback contract that receives a single Bitmap through onBitmap.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
