// Stand-in for org.tensorflow.lite.Tensor (org.tensorflow:tensorflow-lite), because TensorFlow Lite
// runs only with Android native libraries and has no JVM build to be had here.
package org.tensorflow.lite;

public interface Tensor {
    int[] shape();
}
