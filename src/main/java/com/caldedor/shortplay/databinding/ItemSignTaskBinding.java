/*
 * Exposes four views of R.layout.item_sign_task as public final fields and offers static factories
 * for getting the binding. The inflate overloads build a new tree and the bind overloads wrap an
 * existing one. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, which hands this layout id to the ViewDataBinding helpers.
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

/**
 * Abstract, so the factories return the concrete subclass matched to item_sign_task.
 */
public abstract class ItemSignTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvSpecie;

  @NonNull
  public final TextView tvWeek;

  protected ItemSignTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvSignType,
      TextView tvSpecie,
      TextView tvWeek) {
    // The subclass in this package passes 0 here, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order: ivBg, tvSignType, tvSpecie, tvWeek. Callers of this
    // constructor must keep that order.
    this.ivBg = ivBg;
    this.tvSignType = tvSignType;
    this.tvSpecie = tvSpecie;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to the parent. The binding is still what
    // gets returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_sign_task, and the component may be null.
    return ViewDataBinding.<ItemSignTaskBinding>inflateInternal(inflater, R.layout.item_sign_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root's layout_ attributes wait until it is added to
    // a container.
    return ViewDataBinding.<ItemSignTaskBinding>inflateInternal(inflater, R.layout.item_sign_task, null, false, component);
  }

  public static ItemSignTaskBinding bind(@NonNull View view) {
    // Use this for a view already inflated from item_sign_task.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this type.
    return (ItemSignTaskBinding)bind(component, view, R.layout.item_sign_task);
  }
}
