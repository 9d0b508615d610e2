/*
 * Implements FragmentMoneyTaskv3Binding by mapping the inflated tree once into a 15-slot array and
 * passing the cast views to the parent constructor. sViewsWithIds assigns slots 1 to 14 by view
 * id, and slot 0 is the root SmartRefreshLayout. A stored view model is accepted through
 * setVariable or setViewModel but is never read by executeBindings. The dirty flags therefore
 * cycle only between the value invalidateAll writes and the zero that executeBindings writes, with
 * hasPendingBindings reporting which state the binding is in.
 */
package com.caldedor.shortplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class FragmentMoneyTaskv3BindingImpl extends FragmentMoneyTaskv3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // For example, R.id.rv_task maps to 14, so bindings[14] becomes rvTask, the last slot of
        // the 15 requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv2, 1);
        sViewsWithIds.put(R.id.fl1, 2);
        sViewsWithIds.put(R.id.cl_type, 3);
        sViewsWithIds.put(R.id.tv_sign_number, 4);
        sViewsWithIds.put(R.id.rv_sign, 5);
        sViewsWithIds.put(R.id.ll1, 6);
        sViewsWithIds.put(R.id.cl_turntable_task, 7);
        sViewsWithIds.put(R.id.tv4, 8);
        sViewsWithIds.put(R.id.tv5, 9);
        sViewsWithIds.put(R.id.cl_turntable_red, 10);
        sViewsWithIds.put(R.id.tv6, 11);
        sViewsWithIds.put(R.id.tv7, 12);
        sViewsWithIds.put(R.id.ll2, 13);
        sViewsWithIds.put(R.id.rv_task, 14);
    }
    /**
     * Starts nonzero so the binding reads as pending until the first executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public FragmentMoneyTaskv3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMoneyTaskv3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.caldedor.shortplay.widger.MySpeciesView2) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Runs after the parent constructor has assigned mSmartRefreshLayout. It clears the root's
        // inflation marker tag.
        this.mSmartRefreshLayout.setTag(null);
        // Attaches this binding to the root view for later lookups from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty. The following requestRebind schedules the
                // pass that clears it.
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
        // Id 1 is the only one handled. A non-null value of another type fails at the cast, and
        // all other ids return false.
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
        // Stores the model without touching mDirtyFlags, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock makes hasPendingBindings report false after this pass.
            mDirtyFlags = 0;
        }
    }
}
