/*
 * Holds typed references to seven views of R.layout.item_money_task_v3 and offers static factories
 * that either inflate a new tree or wrap an existing one. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin
 * calls the ViewDataBinding helper with this layout id. A concrete subclass fills the fields
 * through the protected constructor, so callers always get an instance from inflate or bind.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

/**
 * Abstract because instances come only from inflate or bind, which return the concrete class the
 * library registers for this layout id.
 */
public abstract class ItemMoneyTaskV3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ProgressBar qrProPro;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvUnlockState;

  protected ItemMoneyTaskV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      ProgressBar qrProPro,
      TextView tvMax,
      TextView tvSchedule,
      TextView tvSpecies,
      TextView tvTaskDescription,
      TextView tvUnlockState) {
    // _localFieldCount is the number of observable fields the subclass tracks. The subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, in the order of the parameters. The subclass must pass
    // the views in this same order, not in slot order.
    this.iv1 = iv1;
    this.qrProPro = qrProPro;
    this.tvMax = tvMax;
    this.tvSchedule = tvSchedule;
    this.tvSpecies = tvSpecies;
    this.tvTaskDescription = tvTaskDescription;
    this.tvUnlockState = tvUnlockState;
  }

  @NonNull
  public static ItemMoneyTaskV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent. The method still
    // returns the binding, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyTaskV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this class to item_money_task_v3. The component may be null.
    return ViewDataBinding.<ItemMoneyTaskV3Binding>inflateInternal(inflater, R.layout.item_money_task_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyTaskV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and the caller has to place getRoot() in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoneyTaskV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against until the view is added somewhere.
    return ViewDataBinding.<ItemMoneyTaskV3Binding>inflateInternal(inflater, R.layout.item_money_task_v3, null, false, component);
  }

  public static ItemMoneyTaskV3Binding bind(@NonNull View view) {
    // Use this for a view already inflated from item_money_task_v3, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyTaskV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the plain ViewDataBinding type, so the result is cast to this class.
    return (ItemMoneyTaskV3Binding)bind(component, view, R.layout.item_money_task_v3);
  }
}
