/*
 * Implements FragmentMineBinding. A single mapBindings pass over the inflated tree yields an array
 * of 24 views, which the private constructor casts and hands to the parent in field order.
 * sViewsWithIds assigns slots 1 to 23 by view id, and slot 0 is the root SmartRefreshLayout. The
 * view model can arrive through setVariable or setViewModel and is only stored. executeBindings
 * never reads it, and merely clears the dirty flags that invalidateAll set and that
 * hasPendingBindings reports.
 */
package com.caldedor.shortplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // For example, R.id.sb_set maps to 23, the highest slot, so mapBindings must be asked for
        // 24 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_not_login, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.cl_login, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.ll_edit, 8);
        sViewsWithIds.put(R.id.uiv, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.ll1, 11);
        sViewsWithIds.put(R.id.iv_tui, 12);
        sViewsWithIds.put(R.id.cl_history, 13);
        sViewsWithIds.put(R.id.rv_drama_tab, 14);
        sViewsWithIds.put(R.id.ll_look_all, 15);
        sViewsWithIds.put(R.id.rv_history, 16);
        sViewsWithIds.put(R.id.ll_not_history, 17);
        sViewsWithIds.put(R.id.fl_content, 18);
        sViewsWithIds.put(R.id.sb_phone, 19);
        sViewsWithIds.put(R.id.sb_version, 20);
        sViewsWithIds.put(R.id.sb_agreement, 21);
        sViewsWithIds.put(R.id.sb_privacy, 22);
        sViewsWithIds.put(R.id.sb_set, 23);
    }
    /**
     * Nonzero from the start, so the binding counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the number of array slots, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields there is nothing observable to track, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[21]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[19]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[22]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[23]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.caldedor.shortplay.widger.MySpeciesViewMine) bindings[9]
            );
        // Runs after the parent constructor has assigned mSmartRefreshLayout from bindings[0]. It
        // clears the marker tag that inflation left on the root.
        this.mSmartRefreshLayout.setTag(null);
        // Records this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty. requestRebind then schedules a pass
                // that ends in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is routed to setViewModel. A non-null value that is not a MyViewModel throws
        // ClassCastException at the cast, while null passes through. Every other id returns false
        // so the caller can tell it was not handled.
        if (1 == variableId) {
            setViewModel((com.caldedor.shortplay.viewModel.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.caldedor.shortplay.viewModel.MyViewModel ViewModel) {
        // Only stores the reference. No dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock, so hasPendingBindings returns false once this pass is done.
            mDirtyFlags = 0;
        }
    }
}
