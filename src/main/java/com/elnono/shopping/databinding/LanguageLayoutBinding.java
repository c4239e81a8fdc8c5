/*
 * Binds one currency row: the item supplies a currency code, a selected id, a title and a
 * subtitle, and executeBindings writes the two texts and picks accent or gray colors depending on
 * whether the two ids match. setHandler and setItem record which variable changed as bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the instance
 * lock and redraws only the views the set bits cover. The click listener is attached only after a
 * full invalidation, and it reads handler and item at click time.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.handlers.CurrencyHandler;
import com.elnono.shopping.adapterModel.CurrencyAdapterModel;

/**
 * Binds a CurrencyAdapterModel and its CurrencyHandler to one row of language_layout. Clicks on
 * clickableLayout come back through _internalCallbackOnClick.
 */
public class LanguageLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    // views for binding
    public final LinearLayout clickableLayout;
    public final TextView titleText;
    // variables
    private CurrencyHandler handler;
    private CurrencyAdapterModel item;
    // listeners
    private final View.OnClickListener clickListener;

    // Control Flags
    private long dirtyFlags = -1;
    /**
     * Both stay null for this layout (see the static block), so mapBindings has no included
     * layouts and no id-mapped views to resolve here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    private final TextView subtitleText;
    public LanguageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root RelativeLayout, 1 the clickable LinearLayout, 2 the subtitle
        // and 3 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.titleText = (TextView) bindings[3];
        // Clearing the tag removes the marker mapBindings used to find the view, so it no longer
        // matches later tag lookups.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);

        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which has only this one listener
        // and ignores the id.
        this.clickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with the full-invalidation bit, so the first executeBindings
        // draws the texts and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the listener, and it also lies inside the 0x6
            // content mask. Assigning it rather than OR-ing drops other pending bits, which is
            // harmless because 0x4 covers every branch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 13 and 8 are the handler and the item. A wrong object type throws
        // ClassCastException, and any other id returns false without changing state.
        if (13 == variableId) {
            setHandler((CurrencyHandler) variable);
        }
        else if (8 == variableId) {
            setItem((CurrencyAdapterModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so a new handler redraws nothing. It takes effect
     * because the click callback reads the field when the click happens.
     */
    public void setHandler(CurrencyHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so a new item redraws texts and colors on the next pass.
     */
    public void setItem(CurrencyAdapterModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits for the next rebind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CurrencyHandler Handler = handler;
        CurrencyAdapterModel Item = item;
        String itemId = null;
        String contentTitle;
        String contentSubtitle;
        int contentSubtitleColor;
        int contentTitleColor;

        // 0x6 is true when the item changed (0x2) or everything was invalidated (0x4). A
        // handler-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            String selectedId;
            // With a null item, both texts are bound as null and both ids compared are null.
            if (Item != null) {
                itemId = Item.getCurrencyCode();
                selectedId = Item.getSelectedId();
                contentTitle = Item.getContentTitle();
                contentSubtitle = Item.getContentSubtitle();
            }
            else {
                contentSubtitle = null;
                selectedId = null;
                contentTitle = null;
            }
            // the item is highlighted when both ids match
            boolean itemIsSelected = StringUtils.isEqual(selectedId, itemId);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Colors are resolved from resources through each view. For example, if the selected
            // id and the currency code compare equal, both texts get accent_color; otherwise both
            // get gray.
            contentSubtitleColor = itemIsSelected ? getColorFromResource(subtitleText, R.color.accent_color) : getColorFromResource(subtitleText, R.color.gray);
            contentTitleColor = itemIsSelected ? getColorFromResource(titleText, R.color.accent_color) : getColorFromResource(titleText, R.color.gray);
        }
        else {
            contentSubtitle = null;
            contentTitle = null;
            contentTitleColor = 0;
            contentSubtitleColor = 0;
        }
        // Same mask as above, so the views are written only when the values were actually
        // computed, not with the placeholder nulls and zeros.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
            this.titleText.setTextColor(contentTitleColor);
            TextViewBindingAdapter.setText(this.subtitleText, contentSubtitle);
            this.subtitleText.setTextColor(contentSubtitleColor);
        }
        // The listener is attached once per full invalidation; item and handler changes leave it
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The current fields are read at click time. A null handler makes the click do nothing,
        // and a null item is passed through unchanged.
        CurrencyHandler Handler = handler;
        CurrencyAdapterModel Item = item;

        boolean handlerSet = (Handler != null);
        if (handlerSet) {
            Handler.onClickCategory(callbackArg_0, Item);
        }
    }

    public static LanguageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LanguageLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // container.
        return bind(inflater.inflate(R.layout.language_layout, null, false), bindingComponent);
    }
    public static LanguageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other view, including one with no tag,
        // leads to the exception below.
        if ("layout/language_layout_0".equals(view.getTag())) {
            return new LanguageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }
}
