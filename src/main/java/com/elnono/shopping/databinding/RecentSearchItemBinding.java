/*
 * Binds a recent-search row: a ConstraintLayout root that shows an entity's search text and
 * reports clicks on the whole row, with that entity, to a RecentSearchHandler. Each variable sets
 * its own dirty bit (listener 0x1, item 0x2), and invalidateAll sets 0x4. executeBindings reads
 * these bits to decide whether to re-set the text and whether to attach the row's click listener.
 * The click callback reads both variables at click time, so only the text depends on a rebind.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class RecentSearchItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root and the title text, are found by their binding tags, so only
        // slots 2 and 3 need id entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }
    // views
    public final ImageView imageView;
    public final LinearLayout mainLayout;
    private final TextView titleText;
    // variables
    private com.elnono.shopping.handlers.RecentSearchHandler mListener;
    private com.elnono.shopping.roomdatabase.RecentSearchEntity mItem;
    // listeners
    private final View.OnClickListener mCallback4;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecentSearchItemBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = ((ImageView) bindings[3]);
        this.mainLayout = ((LinearLayout) bindings[2]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        setRootTag(root);
        // Its source id is 1. _internalCallbackOnClick ignores the id, since this binding has a
        // single click source.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 and 8 are the binding ids of the listener and item variables
        if (13 == variableId) {
            setListener((com.elnono.shopping.handlers.RecentSearchHandler) variable);
        }
        else if (8 == variableId) {
            // A value of the wrong type for either id fails its cast with ClassCastException. Any
            // other id returns false without storing anything.
            setItem((com.elnono.shopping.roomdatabase.RecentSearchEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(com.elnono.shopping.handlers.RecentSearchHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setItem(com.elnono.shopping.roomdatabase.RecentSearchEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed, and OR-ing it in keeps bits already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.RecentSearchHandler listener = mListener;
        com.elnono.shopping.roomdatabase.RecentSearchEntity item = mItem;
        String itemSearchText = null;

        // Mask 0x6 covers an item change (0x2) and a full invalidation (0x4). After setItem the
        // flags are 0x2, and 0x2 & 0x6 is 2, so the text is re-read. After only setListener they
        // are 0x1, and 0x1 & 0x6 is 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves itemSearchText null, so setText below receives null.
            if (item != null) {
                itemSearchText = item.getSearchText();
            }
        }
        // The click listener is attached only on a full invalidation, as after construction; later
        // variable changes do not re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemSearchText);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        com.elnono.shopping.handlers.RecentSearchHandler listener = mListener;
        com.elnono.shopping.roomdatabase.RecentSearchEntity item = mItem;

        // With a null listener the click is dropped, while a null item is still passed through to
        // the listener.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onRecentSearchClick(callbackArg_0, item);
        }
    }

    public static RecentSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the caller's parent and attach flag through and lets DataBindingUtil build the
        // binding for R.layout.recent_search_item_layout, then casts the result to this class.
        return (RecentSearchItemBinding) DataBindingUtil.inflate(inflater, R.layout.recent_search_item_layout, root, attachToRoot, bindingComponent);
    }
}
