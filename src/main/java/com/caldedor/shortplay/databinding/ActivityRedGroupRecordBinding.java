/*
 * Provides the typed entry points for the activity_red_group_record layout and exposes an
 * ImageView, a RecyclerView and three TextViews as final fields. The subclass constructor fills
 * those fields from its mapped view array. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The non-deprecated forms add DataBindingUtil's default component and forward to the deprecated
 * ones, so every path reaches the same two library calls.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;

public abstract class ActivityRedGroupRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * The RecyclerView comes from slot 5 of the subclass's mapped bindings; nothing here sets an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecies;

  /**
   * Parameters follow alphabetical field order (ivHead, rvRecord, tv3, tvName, tvSpecies), not the
   * slot order the subclass maps views into.
   */
  protected ActivityRedGroupRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      RecyclerView rvRecord,
      TextView tv3,
      TextView tvName,
      TextView tvSpecies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rvRecord = rvRecord;
    this.tv3 = tv3;
    this.tvName = tvName;
    this.tvSpecies = tvSpecies;
  }

  @NonNull
  public static ActivityRedGroupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; when it is false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedGroupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedGroupRecordBinding>inflateInternal(inflater, R.layout.activity_red_group_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedGroupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedGroupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityRedGroupRecordBinding>inflateInternal(inflater, R.layout.activity_red_group_record, null, false, component);
  }

  public static ActivityRedGroupRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedGroupRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_red_group_record, since the
    // library picks the binding class by layout id.
    return (ActivityRedGroupRecordBinding)bind(component, view, R.layout.activity_red_group_record);
  }
}
