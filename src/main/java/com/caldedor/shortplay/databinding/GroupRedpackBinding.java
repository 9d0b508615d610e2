/*
 * Gives typed access to the five views of the group_redpack layout that carry ids, including a
 * ConstraintLayout container and its image. It also provides static constructors. The inflate
 * overloads create the layout, and bind wraps an existing root view. The forms without a component
 * pass DataBindingUtil's default component to deprecated overloads. Those overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for group_redpack.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class GroupRedpackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRed;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlockType;

  /**
   * Views arrive in a fixed order: clRed, ivHead, ivRed, tvName, tvUnlockType. The caller supplies
   * them already cast.
   */
  protected GroupRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRed,
      ImageView ivHead,
      ImageView ivRed,
      TextView tvName,
      TextView tvUnlockType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRed = clRed;
    this.ivHead = ivHead;
    this.ivRed = ivRed;
    this.tvName = tvName;
    this.tvUnlockType = tvUnlockType;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated root is added to the
   * parent or only measured with its layout parameters.
   */
  @NonNull
  public static GroupRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupRedpackBinding>inflateInternal(inflater, R.layout.group_redpack, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until the caller adds it
   * to a parent.
   */
  @NonNull
  public static GroupRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupRedpackBinding>inflateInternal(inflater, R.layout.group_redpack, null, false, component);
  }

  /**
   * The view should be a group_redpack root. The returned binding is cast to this type.
   */
  public static GroupRedpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupRedpackBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupRedpackBinding)bind(component, view, R.layout.group_redpack);
  }
}
