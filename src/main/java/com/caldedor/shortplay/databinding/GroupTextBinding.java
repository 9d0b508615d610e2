/*
 * Exposes the head image, content text and name text of the group_text layout as final fields.
 * Static inflate overloads build the layout, with or without a parent, and bind attaches to an
 * already inflated root. The overloads without a component take DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads call ViewDataBinding for the
 * group_text layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class GroupTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Expects ivHead, tvContent and tvName in that order, already resolved by the caller.
   */
  protected GroupTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * Default-component entry point. With attachToRoot true, the new root is added to the parent;
   * otherwise the parent only shapes its layout parameters.
   */
  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupTextBinding>inflateInternal(inflater, R.layout.group_text, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving the caller to add the root to a hierarchy.
   */
  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupTextBinding>inflateInternal(inflater, R.layout.group_text, null, false, component);
  }

  /**
   * The cast assumes the view is the root of a group_text layout.
   */
  public static GroupTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupTextBinding)bind(component, view, R.layout.group_text);
  }
}
