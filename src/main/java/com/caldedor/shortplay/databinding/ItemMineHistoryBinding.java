/*
 * Holds the four views of the item_mine_history layout, one ImageView and three TextViews, as
 * final fields, and offers static inflate and bind entry points. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated variants. Those variants call
 * ViewDataBinding to inflate item_mine_history or bind an existing view, and return it typed as
 * this class.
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

public abstract class ItemMineHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters come in alphabetical field order (ivBg, tvIndex, tvName, tvState), and each is
   * stored unchanged. The three TextViews share a type, so passing them in the wrong order would
   * still compile but show text in the wrong view.
   */
  protected ItemMineHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvIndex,
      TextView tvName,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineHistoryBinding>inflateInternal(inflater, R.layout.item_mine_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and its layout_ attributes
    // unapplied.
    return ViewDataBinding.<ItemMineHistoryBinding>inflateInternal(inflater, R.layout.item_mine_history, null, false, component);
  }

  public static ItemMineHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mine_history.
    return (ItemMineHistoryBinding)bind(component, view, R.layout.item_mine_history);
  }
}
