// Stand-in for CameraX, which is not served here: a plain device with one camera, holding only the classes and
// members that MainActivity calls, under CameraX's names. Its frame is read from the image file that the JVM
// system property camera.frame names, else it is a plain grey frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private static final int NOT_BOUND = 0;

    private ImageCapture() {
    }

    static Bitmap frame() {
        String file = System.getProperty("camera.frame");
        Bitmap frame = null;
        if (file != null) {
            try {
                byte[] image = Files.readAllBytes(Path.of(file));
                frame = BitmapFactory.decodeByteArray(image, 0, image.length);
            } catch (IOException e) {
                e.printStackTrace();  // unreadable: the grey frame
            }
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        return frame;
    }

    /** Takes the camera's frame and hands it to the callback on the executor. */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (!isBound()) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(NOT_BOUND, "Not bound to a camera", null)));
            return;
        }
        Bitmap frame = frame();
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override
            public Bitmap toBitmap() {
                return frame;
            }

            @Override
            public void close() {
            }
        }));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
