/*
 * Exposes six views of R.layout.item_record_and_history as public final fields and provides static
 * factories for obtaining the binding. The inflate overloads create a new tree, and the bind
 * overloads wrap a tree that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload, which passes this
 * layout id to the ViewDataBinding helpers.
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
 * Never instantiated directly. The factories return the concrete subclass matched to
 * item_record_and_history.
 */
public abstract class ItemRecordAndHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  protected ItemRecordAndHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvCollect,
      TextView tvContinue,
      TextView tvDesc,
      TextView tvName,
      TextView tvState) {
    // The subclass in this package passes 0 for _localFieldCount because nothing observable is
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are set in parameter order: ivBg, tvCollect, tvContinue, tvDesc, tvName, tvState. A
    // subclass must supply the views in exactly this order.
    this.ivBg = ivBg;
    this.tvCollect = tvCollect;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemRecordAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the new root to the parent. The binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_record_and_history. The component argument may be null.
    return ViewDataBinding.<ItemRecordAndHistoryBinding>inflateInternal(inflater, R.layout.item_record_and_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, and its layout_ attributes
    // are not applied until it is added to a container.
    return ViewDataBinding.<ItemRecordAndHistoryBinding>inflateInternal(inflater, R.layout.item_record_and_history, null, false, component);
  }

  public static ItemRecordAndHistoryBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_record_and_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordAndHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's return type is ViewDataBinding, hence the cast to this class.
    return (ItemRecordAndHistoryBinding)bind(component, view, R.layout.item_record_and_history);
  }
}
