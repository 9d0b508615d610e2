/*
 * Gives typed access to the eight views of the item_aichat layout that carry ids, and static ways
 * to get the binding. The fields hold two images, a content ConstraintLayout, a LeftSlideView and
 * four text views. The inflate overloads inflate item_aichat, with or without a parent, and bind
 * wraps a root inflated elsewhere. The forms without a component pass DataBindingUtil's default
 * component to deprecated overloads. Those deprecated overloads do the work through
 * ViewDataBinding.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.widger.LeftSlideView;

public abstract class ItemAichatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChatVip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as the project's own LeftSlideView widget, so the view with this id in the layout must
   * be of that class.
   */
  @NonNull
  public final LeftSlideView leftSlide;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  /**
   * The eight views are assigned positionally in this order. A subclass must pass them exactly so,
   * or the fields hold the wrong views.
   */
  protected ItemAichatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChatVip,
      ImageView ivHead,
      ConstraintLayout layoutContent,
      LeftSlideView leftSlide,
      TextView tvDelete,
      TextView tvLastChat,
      TextView tvName,
      TextView tvUnread) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatVip = ivChatVip;
    this.ivHead = ivHead;
    this.layoutContent = layoutContent;
    this.leftSlide = leftSlide;
    this.tvDelete = tvDelete;
    this.tvLastChat = tvLastChat;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  /**
   * Default-component entry point. With attachToRoot true, the root is added to the parent; with
   * false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ItemAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, as annotated. inflateInternal returns the binding created for the
    // inflated item_aichat root.
    return ViewDataBinding.<ItemAichatBinding>inflateInternal(inflater, R.layout.item_aichat, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root's layout_ attributes are not resolved until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemAichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving placement to the caller.
    return ViewDataBinding.<ItemAichatBinding>inflateInternal(inflater, R.layout.item_aichat, null, false, component);
  }

  /**
   * The view must be an item_aichat root. Otherwise the binding found or created for it may not be
   * of this type.
   */
  public static ItemAichatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAichatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the item_aichat layout to this type.
    return (ItemAichatBinding)bind(component, view, R.layout.item_aichat);
  }
}
