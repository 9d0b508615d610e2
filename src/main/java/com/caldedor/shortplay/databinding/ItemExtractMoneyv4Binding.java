/*
 * Offers static inflate and bind entry points for the item_extract_moneyv4 layout, whose binding
 * exposes no view fields. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated variants. Those variants ask ViewDataBinding to inflate the layout or bind an
 * existing view, and return the result typed as this class.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class ItemExtractMoneyv4Binding extends ViewDataBinding {
  /**
   * No views are handed in, only the component, the root and the local field count.
   */
  protected ItemExtractMoneyv4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExtractMoneyv4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractMoneyv4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExtractMoneyv4Binding>inflateInternal(inflater, R.layout.item_extract_moneyv4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtractMoneyv4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtractMoneyv4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtractMoneyv4Binding>inflateInternal(inflater, R.layout.item_extract_moneyv4, null, false, component);
  }

  public static ItemExtractMoneyv4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtractMoneyv4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_extract_moneyv4.
    return (ItemExtractMoneyv4Binding)bind(component, view, R.layout.item_extract_moneyv4);
  }
}
