/*
 * Lists the execution targets a model can run on: CPU, NNAPI or GPU.
 */
package tflite;

public enum Device {
    CPU,
    NNAPI,
    GPU;

    Device() {
    }

    public static final Device[] allValues() {
        return Device.values();
    }

}
