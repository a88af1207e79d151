// Stand-in for CameraX's PreviewView (CameraX is not served here): a plain view that shows the stand-in
// camera's frame while a Preview is bound.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import androidx.camera.core.Preview;

public class PreviewView extends View {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> setBackground(frame == null ? null : new BitmapDrawable(getResources(), frame));
    }
}
