/*
 * Exposes the fifteen views of the fragment_money_taskv3 layout, its root included, together with
 * one bindable MyViewModel slot. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing tree via bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated forms that accept the
 * component as an Object. View fields are final and are set once by the protected constructor. The
 * model field is written by a subclass through setViewModel and read back by getViewModel.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.R;
import com.caldedor.shortplay.viewModel.MyViewModel;
import com.caldedor.shortplay.widger.MySpeciesView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMoneyTaskv3Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTurntableRed;

    @NonNull
    public final ConstraintLayout clTurntableTask;

    @NonNull
    public final MySpeciesView2 clType;

    @NonNull
    public final ConstraintLayout fl1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    /**
     * Receives the layout's top view, so it is the same view that getRoot() returns.
     */
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rvSign;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tvSignNumber;

  /**
   * Remains null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Arguments follow alphabetical field order rather than layout order. A subclass must line each
   * one up with the view whose id matches the field name.
   */
  protected FragmentMoneyTaskv3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTurntableRed, ConstraintLayout clTurntableTask, MySpeciesView2 clType,
      ConstraintLayout fl1, ImageView iv2, LinearLayout ll1, LinearLayout ll2,
      SmartRefreshLayout mSmartRefreshLayout, RecyclerView rvSign, RecyclerView rvTask, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tvSignNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTurntableRed = clTurntableRed;
    this.clTurntableTask = clTurntableTask;
    this.clType = clType;
    this.fl1 = fl1;
    this.iv2 = iv2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvSign = rvSign;
    this.rvTask = rvTask;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvSignNumber = tvSignNumber;
  }

  /**
   * Left abstract, so the concrete binding decides what else, if anything, happens when a model is
   * stored.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  /**
   * Returns the last stored model, or null before one is set.
   */
  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. root supplies layout params even when attachToRoot is
   * false, but the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMoneyTaskv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyTaskv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to R.layout.fragment_money_taskv3. The component may be null.
    return ViewDataBinding.<FragmentMoneyTaskv3Binding>inflateInternal(inflater, R.layout.fragment_money_taskv3, root, attachToRoot, component);
  }

  /**
   * Produces a tree that is not attached anywhere, so the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static FragmentMoneyTaskv3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyTaskv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false flag mean the top view is inflated without parent layout params.
    return ViewDataBinding.<FragmentMoneyTaskv3Binding>inflateInternal(inflater, R.layout.fragment_money_taskv3, null, false, component);
  }

  /**
   * For a tree that is already inflated. The view must be the top view of fragment_money_taskv3.
   */
  public static FragmentMoneyTaskv3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMoneyTaskv3Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the inherited bind to this type, so the view fields
    // become reachable.
    return (FragmentMoneyTaskv3Binding)bind(component, view, R.layout.fragment_money_taskv3);
  }
}
