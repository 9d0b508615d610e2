/*
 * Creates the edit-information binding from an inflated tree. mapBindings uses the ID table to put
 * the LinearLayout root at slot 0 and six views at slots 1 to 6, and the private constructor casts
 * them into the superclass fields. Rebind state is one flag word guarded by the instance lock.
 * With no variables or observed fields, executeBindings only clears it.
 */
package com.caldedor.shortplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class ActivityEditInformationBindingImpl extends ActivityEditInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.sb_name, 3);
        sViewsWithIds.put(R.id.sb_phone, 4);
        sViewsWithIds.put(R.id.sb_id_card, 5);
        sViewsWithIds.put(R.id.sb_wechat, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityEditInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivHead is the first argument but uses slot 2, because arguments follow the superclass
        // order rather than the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[1]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[5]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[3]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[4]
            , (com.caldedor.basemodel.widget.SettingBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so it can be
        // looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind request, so hasPendingBindings already reports true
        // while the rebind is waiting.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, including the -1 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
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
            // Dropping the flag to 0 ends the pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
