// Stand-in for CameraX (not served here), a plain device: see ImageCapture.
package androidx.camera.core;

/** The camera that ProcessCameraProvider.bindToLifecycle bound the use cases to. */
public interface Camera {
}
