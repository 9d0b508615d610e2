/*
 * Gives typed access to the activity_setting layout. Two SettingBar rows and two TextViews are
 * exposed as public final fields, which the subclass fills from the mapped view tree. The static
 * inflate and bind methods fall back to DataBindingUtil.getDefaultComponent() when no component is
 * given, and pass R.layout.activity_setting to ViewDataBinding, which builds the concrete binding.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar sbLogoff;

  @NonNull
  public final SettingBar sbLogout;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The views arrive in field order (sbLogoff, sbLogout, tvAppVersion, tvPrivacy), and a subclass
   * must pass them in exactly that order because all four share the SettingBar or TextView types
   * and a swap would still compile.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingBar sbLogoff,
      SettingBar sbLogout,
      TextView tvAppVersion,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbLogoff = sbLogoff;
    this.sbLogout = sbLogout;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without custom adapters can omit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view stays detached until the caller places it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
