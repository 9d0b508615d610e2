/*
 * Gives typed access to the activity_test layout and exposes a ScaleTextView and a TextView as
 * public final fields. The static inflate and bind methods use
 * DataBindingUtil.getDefaultComponent() unless a component is supplied, and pass
 * R.layout.activity_test to ViewDataBinding, which creates the concrete subclass that fills those
 * fields.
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
import com.hanks.htextview.scale.ScaleTextView;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final ScaleTextView st1;

  @NonNull
  public final TextView tvAll;

  /**
   * st1 comes before tvAll, and a subclass must pass the views in that parameter order.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleTextView st1,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.st1 = st1;
    this.tvAll = tvAll;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers without custom adapters can omit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters and receives it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
