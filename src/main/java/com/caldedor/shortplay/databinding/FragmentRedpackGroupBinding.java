/*
 * Exposes the single RecyclerView of the fragment_redpack_group layout as a typed field and
 * provides static factories for the layout. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_redpack_group, substituting DataBindingUtil's default component when none is
 * passed. bind wraps a view that already exists.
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

public abstract class FragmentRedpackGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChat;

  /**
   * The view is stored once in a final field; the observed-field count is passed straight to the
   * parent.
   */
  protected FragmentRedpackGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChat = rvChat;
  }

  /**
   * Passes the caller's parent and attach choice through unchanged.
   */
  @NonNull
  public static FragmentRedpackGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedpackGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedpackGroupBinding>inflateInternal(inflater, R.layout.fragment_redpack_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedpackGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is returned detached.
   */
  @NonNull
  @Deprecated
  public static FragmentRedpackGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedpackGroupBinding>inflateInternal(inflater, R.layout.fragment_redpack_group, null, false, component);
  }

  public static FragmentRedpackGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reaches ViewDataBinding's static bind with this layout's id and casts its result.
   */
  @Deprecated
  public static FragmentRedpackGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedpackGroupBinding)bind(component, view, R.layout.fragment_redpack_group);
  }
}
