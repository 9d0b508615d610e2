/*
 * Exposes the views of the fragment_drama_home layout as typed, final fields and offers static
 * factories that create or attach a binding for that layout. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_drama_home. The overloads without a component argument
 * first fill in DataBindingUtil.getDefaultComponent(). bind does the same for a view that already
 * exists.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclasses supply the concrete views; the three fields are set once in the constructor and never
 * reassigned.
 */
public abstract class FragmentDramaHomeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout ctBar;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView rvHome;

  protected FragmentDramaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout ctBar,
      SmartRefreshLayout mSmartRefreshLayout,
      RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctBar = ctBar;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvHome = rvHome;
  }

  /**
   * Lets the caller choose the parent and whether the new view is attached to it; the parent
   * supplies layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaHomeBinding>inflateInternal(inflater, R.layout.fragment_drama_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
   * no parent layout parameters yet.
   */
  @NonNull
  @Deprecated
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaHomeBinding>inflateInternal(inflater, R.layout.fragment_drama_home, null, false, component);
  }

  public static FragmentDramaHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or builds the binding for an existing view through the component-aware static bind of
   * ViewDataBinding, keyed by this layout's id.
   */
  @Deprecated
  public static FragmentDramaHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDramaHomeBinding)bind(component, view, R.layout.fragment_drama_home);
  }
}
