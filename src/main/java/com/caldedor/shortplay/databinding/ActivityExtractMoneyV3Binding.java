/*
 * Exposes six views of R.layout.activity_extract_money_v3 as public final fields: an ImageView, a
 * LinearLayout, a RecyclerView and three TextViews. Static factories either inflate that layout
 * and return its binding, or bind a tree that was already inflated. Overloads without a component
 * argument look up DataBindingUtil's default component and forward to the deprecated overloads
 * that accept one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;

public abstract class ActivityExtractMoneyV3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * tvMoney, tvTitle and tvWithdrawal share a type, so passing them in another order would compile
   * but bind the wrong views.
   */
  protected ActivityExtractMoneyV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llRule,
      RecyclerView mRecyclerView,
      TextView tvMoney,
      TextView tvTitle,
      TextView tvWithdrawal) {
    // The observed-field count is handed to ViewDataBinding first, and the six views are stored
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llRule = llRule;
    this.mRecyclerView = mRecyclerView;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static ActivityExtractMoneyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractMoneyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one step for this layout id. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityExtractMoneyV3Binding>inflateInternal(inflater, R.layout.activity_extract_money_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtractMoneyV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractMoneyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and gets no container layout parameters.
    return ViewDataBinding.<ActivityExtractMoneyV3Binding>inflateInternal(inflater, R.layout.activity_extract_money_v3, null, false, component);
  }

  public static ActivityExtractMoneyV3Binding bind(@NonNull View view) {
    // Fills in the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractMoneyV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view should be the root of
    // activity_extract_money_v3.
    return (ActivityExtractMoneyV3Binding)bind(component, view, R.layout.activity_extract_money_v3);
  }
}
