/*
 * Exposes an ImageView and a PAGView from the group_loading layout as typed, final fields, with
 * static factories for that layout. The inflate overloads all end in inflateInternal with
 * R.layout.group_loading, filling in DataBindingUtil's default component when the caller gives
 * none. bind wraps a view already inflated from the layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;
import org.libpag.PAGView;

public abstract class GroupLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final PAGView pagView;

  /**
   * A subclass passes the located views, ivHead first and pagView second, and the constructor only
   * stores them.
   */
  protected GroupLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.pagView = pagView;
  }

  @NonNull
  public static GroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupLoadingBinding>inflateInternal(inflater, R.layout.group_loading, root, attachToRoot, component);
  }

  @NonNull
  public static GroupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  @Deprecated
  public static GroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupLoadingBinding>inflateInternal(inflater, R.layout.group_loading, null, false, component);
  }

  public static GroupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's static bind keyed by this layout's id.
   */
  @Deprecated
  public static GroupLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupLoadingBinding)bind(component, view, R.layout.group_loading);
  }
}
