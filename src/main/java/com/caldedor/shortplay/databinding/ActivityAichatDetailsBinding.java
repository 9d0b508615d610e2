/*
 * Binds the activity_aichat_details layout and exposes its title bar, chat list, unlock row with
 * its watch-ad text, edit row with its input and send text, and a bottom view. Every inflate
 * overload ends in inflateInternal with this layout id, and the overloads without a component
 * supply DataBindingUtil's default component. bind attaches to a view already inflated from the
 * layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityAichatDetailsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code that needs its concrete layout type has to cast it.
   */
  @NonNull
  public final View idBottomLl;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tvEdit is an EditText, so typed input is read from this field.
   */
  @NonNull
  public final EditText tvEdit;

  @NonNull
  public final TextView tvLookAd;

  @NonNull
  public final TextView tvSend;

  /**
   * The implementation passes each view from its own slot of the mapped bindings array in exactly
   * this parameter order. Reordering the parameters means updating that call too.
   */
  protected ActivityAichatDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idBottomLl, LinearLayout llEdit, LinearLayout llUnlock,
      RecyclerView rvChat, TitleBar titleBar, EditText tvEdit, TextView tvLookAd, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBottomLl = idBottomLl;
    this.llEdit = llEdit;
    this.llUnlock = llUnlock;
    this.rvChat = rvChat;
    this.titleBar = titleBar;
    this.tvEdit = tvEdit;
    this.tvLookAd = tvLookAd;
    this.tvSend = tvSend;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static ActivityAichatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAichatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAichatDetailsBinding>inflateInternal(inflater, R.layout.activity_aichat_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityAichatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAichatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAichatDetailsBinding>inflateInternal(inflater, R.layout.activity_aichat_details, null, false, component);
  }

  /**
   * Expects the root view of an activity_aichat_details layout.
   */
  public static ActivityAichatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes an explicit binding component instead of the default.
   */
  @Deprecated
  public static ActivityAichatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAichatDetailsBinding)bind(component, view, R.layout.activity_aichat_details);
  }
}
