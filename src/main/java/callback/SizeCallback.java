/*
 * Callback interface that receives a width and height, and separately an x and y offset.
 */
package callback;

public interface SizeCallback {
    void setSize(int width, int height);

    void setOffset(int x, int y);
}
