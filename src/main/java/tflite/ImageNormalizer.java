/*
 * Pixel helpers: toGray weights red, green and blue by 0.3, 0.59 and 0.11 and truncates the sum;
 * normalize maps 0 to -1 and 255 to +1.
 */
package tflite;

import android.graphics.Color;


public final class ImageNormalizer {
   public static final class Companion {

       public final int toGray(int c){
           return (int)(Color.red(c) * 0.3f + Color.green(c) * 0.59f + Color.blue(c) * 0.11f);
       }
      public Companion() {
        }

      /*
         Scales a channel value from [0, 255] to [-1.0, +1.0].
      */
       public final float normalize(int i){
           return (float)i / 255F * 2f - 1f;
       }

    }

    public static final Companion Companion = new Companion();
}
