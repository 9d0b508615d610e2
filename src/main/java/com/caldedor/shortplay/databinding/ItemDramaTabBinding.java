/*
 * Holds the four views of the item_drama_tab layout, one ImageView and three TextViews, as final
 * fields, and offers static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants. Those variants call
 * ViewDataBinding to inflate item_drama_tab or to bind an existing view.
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

public abstract class ItemDramaTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters arrive in alphabetical field order (ivBg, tvAll, tvMoney, tvName), and each is
   * stored as given. Callers must keep that order, because three of them share the TextView type
   * and a swap would still compile.
   */
  protected ItemDramaTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvAll,
      TextView tvMoney,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvAll = tvAll;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDramaTabBinding>inflateInternal(inflater, R.layout.item_drama_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // applied.
    return ViewDataBinding.<ItemDramaTabBinding>inflateInternal(inflater, R.layout.item_drama_tab, null, false, component);
  }

  public static ItemDramaTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDramaTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDramaTabBinding)bind(component, view, R.layout.item_drama_tab);
  }
}
