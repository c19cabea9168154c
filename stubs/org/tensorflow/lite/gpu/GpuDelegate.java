// Stand-in for org.tensorflow.lite.gpu.GpuDelegate (org.tensorflow:tensorflow-lite-gpu), because
// TensorFlow Lite runs only with Android native libraries and has no JVM build to be had here.
// The stand-in Interpreter runs on the CPU whatever delegate it is given.
package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

public class GpuDelegate implements Delegate {
    public void close() {
    }
}
