// Stand-in for CameraX (not served here), a plain device with one camera: see ImageCapture.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
