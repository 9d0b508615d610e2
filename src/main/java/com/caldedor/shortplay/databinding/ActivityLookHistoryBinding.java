/*
 * Provides the typed entry points for the activity_look_history layout. The inflate overloads
 * create that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that was already inflated from it. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to their deprecated twins, so every path ends in one of the same two
 * library calls. No child views are exposed; callers reach only the root.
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

public abstract class ActivityLookHistoryBinding extends ViewDataBinding {
  /**
   * Passes the component and root straight up; the subclass decides how many observed local fields
   * to declare.
   */
  protected ActivityLookHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params and the inflated tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookHistoryBinding>inflateInternal(inflater, R.layout.activity_look_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ActivityLookHistoryBinding>inflateInternal(inflater, R.layout.activity_look_history, null, false, component);
  }

  public static ActivityLookHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_look_history, since the library
    // picks the binding class by that layout id.
    return (ActivityLookHistoryBinding)bind(component, view, R.layout.activity_look_history);
  }
}
