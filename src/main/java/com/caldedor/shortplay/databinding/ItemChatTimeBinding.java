/*
 * Exposes the item_chat_time layout's single TextView and offers static ways to get a binding for
 * it. The inflate overloads build a new view tree, and bind attaches to a view that already
 * exists. Overloads without a component fill in DataBindingUtil's default component and delegate
 * to the deprecated ones, which do the inflating or binding.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class ItemChatTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * The subclass supplies the TextView it has already located, and it is stored once in a final
   * field.
   */
  protected ItemChatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, null, false, component);
  }

  public static ItemChatTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_time.
    return (ItemChatTimeBinding)bind(component, view, R.layout.item_chat_time);
  }
}
