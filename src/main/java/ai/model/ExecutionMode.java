/*
 * Two execution modes, API and ON_DEVICE; all() returns a new array of both.
 */
package ai.model;

public enum ExecutionMode {

    API,

    ON_DEVICE;

    public static final ExecutionMode[] all() {
        ExecutionMode[] a = {API, ON_DEVICE};
        return a;
    }
}
