// Stand-in for androidx.viewbinding (not served here): the members that the generated bindings use.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: typed views of one layout, under its root. */
public interface ViewBinding {
    View getRoot();
}
