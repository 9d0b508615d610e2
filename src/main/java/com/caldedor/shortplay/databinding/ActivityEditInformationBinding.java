/*
 * Holds the six views of R.layout.activity_edit_information as public final fields: one ImageView
 * and five SettingBar rows. It also supplies static factories. inflate builds the tree from that
 * layout and returns its binding, while bind wraps a tree that already exists. The overloads
 * without a component forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;

public abstract class ActivityEditInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SettingBar sbHead;

  @NonNull
  public final SettingBar sbIdCard;

  @NonNull
  public final SettingBar sbName;

  @NonNull
  public final SettingBar sbPhone;

  @NonNull
  public final SettingBar sbWechat;

  /**
   * Five parameters share the SettingBar type, so the caller's argument order must match this list
   * exactly, or the rows would be swapped without any compile error.
   */
  protected ActivityEditInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      SettingBar sbHead,
      SettingBar sbIdCard,
      SettingBar sbName,
      SettingBar sbPhone,
      SettingBar sbWechat) {
    // Hands the component, root and observed-field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.sbHead = sbHead;
    this.sbIdCard = sbIdCard;
    this.sbName = sbName;
    this.sbPhone = sbPhone;
    this.sbWechat = sbWechat;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only given its layout
    // parameters.
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, null, false, component);
  }

  public static ActivityEditInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks which binding class the helper creates, so view should be
    // the root of this layout.
    return (ActivityEditInformationBinding)bind(component, view, R.layout.activity_edit_information);
  }
}
