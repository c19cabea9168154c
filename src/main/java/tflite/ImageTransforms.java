/*
 * Builds an android.graphics.Matrix that maps a source frame onto a destination size. It can
 * rotate the frame about its center, then either scale to fill the destination exactly or cover it
 * while keeping the aspect ratio.
 */
package tflite;

import android.graphics.Matrix;

public final class ImageTransforms {

    public static final ImageTransforms INSTANCE = new ImageTransforms();

    public static final int MASK =(1 << 18) - 1;

    public static final Logger logger=new Logger();


    public  final Matrix createTransformMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix=new Matrix();

        if(applyRotation!=0){
            if(applyRotation%90 !=0){
                logger.warn("Rotation of %d %% 90 != 0",applyRotation);
            }
            // The post operations apply in order: center the source on the origin, rotate, scale
            // about that center, and finally move the center to the destination center. Without
            // rotation none of this centering happens, so scaling stays anchored at the top-left.
            matrix.postTranslate(-srcWidth / 2f, -srcHeight / 2f);
            matrix.postRotate(applyRotation);
        }
        // Rotations of absolute value 90 or 270 swap width and height. For example, 640x480
        // rotated 90 into 300x300 with aspect kept scales by max(300/480, 300/640) = 0.625. That
        // gives 300x400, with 50 pixels cropped top and bottom.
        boolean transpose = ((Math.abs(applyRotation) + 90) % 180 == 0);
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;

        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleFactorX = dstWidth / (float) inWidth;
            float scaleFactorY = dstHeight / (float) inHeight;

            if (maintainAspectRatio) {
                // Scale by the larger factor so that dst is filled completely while
                // maintaining the aspect ratio. Some image may fall off the edge.
                float scaleFactor = Math.max(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                // Scale exactly to fill dst from src.
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }

       if(applyRotation != 0){
            matrix.postTranslate(dstWidth / 2f, dstHeight / 2f);
       }

        return matrix;
    }
}
