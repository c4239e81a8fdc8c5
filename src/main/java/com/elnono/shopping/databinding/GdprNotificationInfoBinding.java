/*
 * Holds direct references to the close button and the content text of the GDPR notification
 * layout, with no variables and no click wiring. It is created through inflate or bind, which
 * checks the root view's layout tag before constructing it. Callers then use closeButton and
 * contentText directly.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class GdprNotificationInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id; only the root at slot 0 comes from a layout tag.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView contentText;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Set to 0x1 by invalidateAll and cleared by executeBindings; it only feeds
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public GdprNotificationInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeButton = (Button) bindings[2];
        this.contentText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() { synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false; }

    @NonNull
public static GdprNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }


    @NonNull  public static GdprNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so LayoutInflater applies none of the
        // root's layout_ attributes until the caller adds the view to a parent.
        return bind(inflater.inflate(R.layout.gdpr_notification_info_layout, null, false), component);
        }

    /**
     * Accepts only a view whose tag equals the marker for this layout. Any other tag, including
     * null, throws a RuntimeException that names the tag found.
     */
    @NonNull  public static GdprNotificationInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
                if("layout/gdpr_notification_info_layout_0".equals(view.getTag())) {
                    return new GdprNotificationInfoBinding(component, view);
                }
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
}
