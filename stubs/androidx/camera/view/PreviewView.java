// Stand-in for CameraX's PreviewView (CameraX is not served here): a plain view that layouts can hold.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PreviewView extends View {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
