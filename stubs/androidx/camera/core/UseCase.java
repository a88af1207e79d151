// Stand-in for CameraX (not served here), a plain device: see ImageCapture.
package androidx.camera.core;

/** A use of the camera, which ProcessCameraProvider binds to the device's one camera. */
public abstract class UseCase {
    private boolean bound;

    /** The stand-in's own: ProcessCameraProvider binds or unbinds it. */
    public final void setBound(boolean bound) {
        this.bound = bound;
        onBoundChanged();
    }

    final boolean isBound() {
        return bound;
    }

    void onBoundChanged() {
    }
}
