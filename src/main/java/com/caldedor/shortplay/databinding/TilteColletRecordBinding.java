/*
 * Exposes the single CommonTabLayout in R.layout.tilte_collet_record as ctBar and offers static
 * factories for the binding. The inflate overloads create a new tree and the bind overloads wrap
 * an existing one. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which passes this layout id to
 * the ViewDataBinding helpers.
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
import com.flyco.tablayout.CommonTabLayout;

/**
 * Abstract, so the factories return whichever concrete class the library matches to
 * tilte_collet_record.
 */
public abstract class TilteColletRecordBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout ctBar;

  protected TilteColletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout ctBar) {
    // The local field count tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    // The only view field is assigned once here and supplied by the subclass.
    this.ctBar = ctBar;
  }

  @NonNull
  public static TilteColletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to the parent. The binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TilteColletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the XML to inflate, and the component may be null.
    return ViewDataBinding.<TilteColletRecordBinding>inflateInternal(inflater, R.layout.tilte_collet_record, root, attachToRoot, component);
  }

  @NonNull
  public static TilteColletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TilteColletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false keeps the root detached, with its layout_ attributes
    // unresolved.
    return ViewDataBinding.<TilteColletRecordBinding>inflateInternal(inflater, R.layout.tilte_collet_record, null, false, component);
  }

  public static TilteColletRecordBinding bind(@NonNull View view) {
    // Use this for a view already inflated from tilte_collet_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TilteColletRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns ViewDataBinding, so the result is cast to this type.
    return (TilteColletRecordBinding)bind(component, view, R.layout.tilte_collet_record);
  }
}
