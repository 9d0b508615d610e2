/*
 * Gives typed access to the activity_turntable_task layout and exposes two LinearLayouts, a
 * RecyclerView and two TextViews as public final fields. The static inflate and bind methods
 * resolve a binding component, defaulting to DataBindingUtil.getDefaultComponent(), and pass
 * R.layout.activity_turntable_task to ViewDataBinding, which constructs the concrete subclass.
 * That subclass reads the views from the mapped tree and hands them to this constructor in field
 * order.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;

public abstract class ActivityTurntableTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final RecyclerView rvTurntable;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvResidueNum;

  /**
   * Parameters run llPrize, llRule, rvTurntable, tvMoney, tvResidueNum. The two LinearLayouts, and
   * likewise the two TextViews, share a type, so passing them in the wrong order would still
   * compile but bind the wrong views.
   */
  protected ActivityTurntableTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrize,
      LinearLayout llRule,
      RecyclerView rvTurntable,
      TextView tvMoney,
      TextView tvResidueNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrize = llPrize;
    this.llRule = llRule;
    this.rvTurntable = rvTurntable;
    this.tvMoney = tvMoney;
    this.tvResidueNum = tvResidueNum;
  }

  @NonNull
  public static ActivityTurntableTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without custom adapters need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurntableTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the view is also
    // added to it.
    return ViewDataBinding.<ActivityTurntableTaskBinding>inflateInternal(inflater, R.layout.activity_turntable_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTurntableTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without any parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurntableTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent, so it stays detached until the caller adds it.
    return ViewDataBinding.<ActivityTurntableTaskBinding>inflateInternal(inflater, R.layout.activity_turntable_task, null, false, component);
  }

  public static ActivityTurntableTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurntableTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_turntable_task.
    return (ActivityTurntableTaskBinding)bind(component, view, R.layout.activity_turntable_task);
  }
}
