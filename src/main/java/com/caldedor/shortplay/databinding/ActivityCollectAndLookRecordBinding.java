/*
 * Exposes four views of R.layout.activity_collect_and_look_record as public final fields, and
 * offers static factories that either inflate that layout or bind a view tree that was already
 * inflated. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those hand the layout resource
 * to the ViewDataBinding helpers. The protected constructor only stores the views a subclass gives
 * it.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityCollectAndLookRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotHistory;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvDraw;

  /**
   * The observed-field count goes straight to ViewDataBinding. Each view is stored once and cannot
   * be reassigned, since the fields are final.
   */
  protected ActivityCollectAndLookRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNotHistory,
      RecyclerView mRecyclerView,
      TitleBar mTitleBar,
      TextView tvDraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotHistory = llNotHistory;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.tvDraw = tvDraw;
  }

  @NonNull
  public static ActivityCollectAndLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectAndLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityCollectAndLookRecordBinding>inflateInternal(inflater, R.layout.activity_collect_and_look_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectAndLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument inflate with a null parent and attachToRoot false, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectAndLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityCollectAndLookRecordBinding>inflateInternal(inflater, R.layout.activity_collect_and_look_record, null, false, component);
  }

  public static ActivityCollectAndLookRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectAndLookRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, selects which binding the helper builds, so view should be the
    // root of this layout. The result is then cast to this type.
    return (ActivityCollectAndLookRecordBinding)bind(component, view, R.layout.activity_collect_and_look_record);
  }
}
