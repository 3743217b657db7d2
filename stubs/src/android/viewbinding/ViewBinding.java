// Stand-in for the view-binding interface (android.viewbinding, artifact not served), which the data-binding library's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/**
 * A binding of a layout's views; its root is the layout's top view.
 */
public interface ViewBinding {
    View getRoot();
}
