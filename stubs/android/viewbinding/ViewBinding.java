package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding interface that android.databinding.ViewDataBinding implements;
 * that artifact is not served. It has the one method the runtime calls.
 */
public interface ViewBinding {
    View getRoot();
}
