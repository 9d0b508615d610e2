/*
 * Implements FragmentDrawBinding for a layout that binds no expressions. Construction walks the
 * view tree once, collects the views it finds into an array and passes them to the parent
 * constructor. sViewsWithIds gives each view id its slot in that array, and slot 0 holds the root
 * ConstraintLayout. One dirty-flag word drives the rebind cycle: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings only clears it, because
 * nothing is copied into the views.
 */
package com.caldedor.shortplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class FragmentDrawBindingImpl extends FragmentDrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Every slot must stay below the 15 passed to mapBindings. For example, R.id.bt_red_hint
        // maps to 14, so bindings[14] becomes btRedHint.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.efw, 2);
        sViewsWithIds.put(R.id.ll_red, 3);
        sViewsWithIds.put(R.id.ll_ten, 4);
        sViewsWithIds.put(R.id.tv_experience, 5);
        sViewsWithIds.put(R.id.fl_red, 6);
        sViewsWithIds.put(R.id.rcp, 7);
        sViewsWithIds.put(R.id.iv_red, 8);
        sViewsWithIds.put(R.id.fl_open_red, 9);
        sViewsWithIds.put(R.id.iv_open_red, 10);
        sViewsWithIds.put(R.id.ll_open_num, 11);
        sViewsWithIds.put(R.id.tv_current, 12);
        sViewsWithIds.put(R.id.tv_all, 13);
        sViewsWithIds.put(R.id.bt_red_hint, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts nonzero, so the binding counts as pending until executeBindings runs for the first
     * time.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns 15 entries: index 0 for the root and indexes 1
        // to 14 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields are tracked, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.caldedor.basemodel.widget.BubbleTextView) bindings[14]
            , (com.caldedor.shortplay.widger.ExtractFloatView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.caldedor.shortplay.widger.RedCircleProgress) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let the root be recognised while the tree was mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on that view finds this
        // same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending. Reading under the same lock used by the writers
            // keeps the read consistent with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero here is the only place that ends the pending state set by the
            // constructor or by invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
