/*
 * Gives typed access to the twenty-four views of the fragment_mine layout, its root included, and
 * to one bindable MyViewModel slot. It also provides static factories that either inflate that
 * layout or attach to a view tree that already exists. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(). Both inflate paths end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_mine, while bind works on views that are already inflated. The protected
 * constructor fills the final view fields once. Storing the model is left to a subclass through
 * setViewModel, and getViewModel only reads the stored field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.viewModel.MyViewModel;
import com.caldedor.shortplay.widger.MySpeciesViewMine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final ConstraintLayout clNotLogin;

    @NonNull
    public final LinearLayout flContent;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivTui;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llLookAll;

    @NonNull
    public final LinearLayout llNotHistory;

    /**
     * This field receives the layout's top view, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rvDramaTab;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final SettingBar sbAgreement;

    @NonNull
    public final SettingBar sbPhone;

    @NonNull
    public final SettingBar sbPrivacy;

    @NonNull
    public final SettingBar sbSet;

    @NonNull
    public final SettingBar sbVersion;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final MySpeciesViewMine uiv;

  /**
   * Stays null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order. A subclass must pass each view in the slot whose
   * name matches its id, or the final fields end up pointing at the wrong widgets.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clHistory, ConstraintLayout clLogin,
      ConstraintLayout clNotLogin, LinearLayout flContent, ImageView ivHead, ImageView ivTui,
      LinearLayout ll1, LinearLayout llEdit, LinearLayout llLookAll, LinearLayout llNotHistory,
      SmartRefreshLayout mSmartRefreshLayout, RecyclerView rvDramaTab, RecyclerView rvHistory,
      SettingBar sbAgreement, SettingBar sbPhone, SettingBar sbPrivacy, SettingBar sbSet,
      SettingBar sbVersion, TextView tv1, TextView tvLevel, TextView tvLogin, TextView tvName,
      MySpeciesViewMine uiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clHistory = clHistory;
    this.clLogin = clLogin;
    this.clNotLogin = clNotLogin;
    this.flContent = flContent;
    this.ivHead = ivHead;
    this.ivTui = ivTui;
    this.ll1 = ll1;
    this.llEdit = llEdit;
    this.llLookAll = llLookAll;
    this.llNotHistory = llNotHistory;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvDramaTab = rvDramaTab;
    this.rvHistory = rvHistory;
    this.sbAgreement = sbAgreement;
    this.sbPhone = sbPhone;
    this.sbPrivacy = sbPrivacy;
    this.sbSet = sbSet;
    this.sbVersion = sbVersion;
    this.tv1 = tv1;
    this.tvLevel = tvLevel;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.uiv = uiv;
  }

  /**
   * Abstract, so each concrete binding decides whether storing a model also marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  /**
   * Returns the last stored model, or null if none has been set.
   */
  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component along. With a non-null root and attachToRoot false, the root is
   * still used for layout params but the tree is not added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.fragment_mine. The component may be null.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree, so the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the inflated top view receives no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Use this when the fragment_mine tree was inflated elsewhere. The view passed in must be that
   * layout's top view.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the cast is what lets callers reach the view
    // fields.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
