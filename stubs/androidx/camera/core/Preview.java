// Stand-in for CameraX (not served here), a plain device: see ImageCapture.
package androidx.camera.core;

import android.graphics.Bitmap;

/** Shows the camera's frame on the surface provider while bound. */
public final class Preview extends UseCase {
    /** The stand-in's form: the view is handed the frame to show, or null when the camera is unbound. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onBoundChanged();
    }

    @Override
    void onBoundChanged() {
        if (surfaceProvider != null) {
            surfaceProvider.showFrame(isBound() ? ImageCapture.frame() : null);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
