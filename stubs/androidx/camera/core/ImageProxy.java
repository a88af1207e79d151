// Stand-in for CameraX (not served here), a plain device: see ImageCapture.
package androidx.camera.core;

import android.graphics.Bitmap;

/** A captured frame. */
public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
