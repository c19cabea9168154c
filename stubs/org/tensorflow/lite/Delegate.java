// Stand-in for org.tensorflow.lite.Delegate (org.tensorflow:tensorflow-lite), because TensorFlow Lite
// runs only with Android native libraries and has no JVM build to be had here.
package org.tensorflow.lite;

public interface Delegate {
}
