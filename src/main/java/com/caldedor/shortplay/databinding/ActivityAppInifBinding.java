/*
 * Binding class for the activity_app_inif layout. It exposes the layout's two SettingBar rows and
 * three TextViews as final fields and offers static inflate and bind entry points. Each overload
 * without a component passes DataBindingUtil's default component on to the matching overload with
 * one. Those end in ViewDataBinding.inflateInternal or bind with the layout id
 * R.layout.activity_app_inif.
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
import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;

public abstract class ActivityAppInifBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar tvChannel;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final SettingBar tvInit;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  /**
   * Keeps the views it is given from the root in its fields, and passes the component, root and
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected ActivityAppInifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingBar tvChannel,
      TextView tvGlobal,
      SettingBar tvInit,
      TextView tvUser1,
      TextView tvUser2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannel = tvChannel;
    this.tvGlobal = tvGlobal;
    this.tvInit = tvInit;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
  }

  @NonNull
  public static ActivityAppInifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppInifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and root may be null.
    return ViewDataBinding.<ActivityAppInifBinding>inflateInternal(inflater, R.layout.activity_app_inif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppInifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppInifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityAppInifBinding>inflateInternal(inflater, R.layout.activity_app_inif, null, false, component);
  }

  public static ActivityAppInifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppInifBinding)bind(component, view, R.layout.activity_app_inif);
  }
}
