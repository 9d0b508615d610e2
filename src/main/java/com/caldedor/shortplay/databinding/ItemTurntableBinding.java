/*
 * Exposes six views of R.layout.item_turntable, including a ConstraintLayout and a FrameLayout
 * container, as public final fields. Static factories either inflate a new tree or wrap an
 * existing one. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overload, which passes this layout id to the ViewDataBinding helpers.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

/**
 * Abstract, so instances come from the factories, which return the subclass registered for
 * item_turntable.
 */
public abstract class ItemTurntableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flExtract;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvExtractDec;

  @NonNull
  public final TextView tvPrize;

  protected ItemTurntableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem,
      FrameLayout flExtract,
      ImageView ivPrize,
      ImageView ivSelect,
      TextView tvExtractDec,
      TextView tvPrize) {
    // The subclass in this package passes 0 as the local field count, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are set in parameter order: clItem, flExtract, ivPrize, ivSelect, tvExtractDec,
    // tvPrize. The view types in each position must match, or the subclass's casts fail.
    this.clItem = clItem;
    this.flExtract = flExtract;
    this.ivPrize = ivPrize;
    this.ivSelect = ivSelect;
    this.tvExtractDec = tvExtractDec;
    this.tvPrize = tvPrize;
  }

  @NonNull
  public static ItemTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the parent, and the binding is still
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses item_turntable, and the component may be null.
    return ViewDataBinding.<ItemTurntableBinding>inflateInternal(inflater, R.layout.item_turntable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so attaching getRoot() is the caller's job.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the root detached, and its layout_ attributes are not
    // resolved yet.
    return ViewDataBinding.<ItemTurntableBinding>inflateInternal(inflater, R.layout.item_turntable, null, false, component);
  }

  public static ItemTurntableBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_turntable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTurntableBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result is a plain ViewDataBinding, so it is cast to this class.
    return (ItemTurntableBinding)bind(component, view, R.layout.item_turntable);
  }
}
