/*
 * Concrete binding for activity_turntable_task. mapBindings places the root in slot 0 and the five
 * id-mapped views in slots 1 to 5, and the private constructor then passes those slots to the
 * parent fields in field order. After construction the only state is a dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under the same lock.
 */
package com.caldedor.shortplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class ActivityTurntableTaskBindingImpl extends ActivityTurntableTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each id; the constructor indexes the bindings array with these values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.ll_rule, 2);
        sViewsWithIds.put(R.id.ll_prize, 3);
        sViewsWithIds.put(R.id.rv_turntable, 4);
        sViewsWithIds.put(R.id.tv_residue_num, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 counts as pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityTurntableTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five id-mapped views, the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTurntableTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in field order, not map order. For example, llPrize comes from slot 3
        // and tvMoney from slot 1, so changing the id map means updating these indexes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag has served its purpose once the reference is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single bit this layout uses; requestRebind then schedules the update.
                mDirtyFlags = 0x1L;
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
        // There are no layout variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all an update does, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }
}
