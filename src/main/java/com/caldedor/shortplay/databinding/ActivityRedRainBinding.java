/*
 * Provides the typed entry points for the activity_red_rain layout and exposes seven child views
 * as final fields: two FrameLayouts, two ImageViews, a LinearLayout and two TextViews. The
 * subclass constructor fills these fields from its mapped view array. The inflate overloads create
 * activity_red_rain through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The non-deprecated forms add DataBindingUtil's default component and
 * forward to the deprecated ones, so all paths end in the same two library calls.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class ActivityRedRainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDanmu1;

  @NonNull
  public final FrameLayout flDanmu2;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivRedRainStart;

  /**
   * This LinearLayout comes from slot 6 of the subclass's mapped bindings, and ivCountdown comes
   * from slot 7.
   */
  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvRedNum;

  /**
   * Parameters follow alphabetical field order, not the slot order the subclass maps views into;
   * each argument must be cast to its declared type before it arrives here.
   */
  protected ActivityRedRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDanmu1,
      FrameLayout flDanmu2,
      ImageView ivCountdown,
      ImageView ivRedRainStart,
      LinearLayout llCountdown,
      TextView tvLastTime,
      TextView tvRedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDanmu1 = flDanmu1;
    this.flDanmu2 = flDanmu2;
    this.ivCountdown = ivCountdown;
    this.ivRedRainStart = ivRedRainStart;
    this.llCountdown = llCountdown;
    this.tvLastTime = tvLastTime;
    this.tvRedNum = tvRedNum;
  }

  @NonNull
  public static ActivityRedRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; when it is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedRainBinding>inflateInternal(inflater, R.layout.activity_red_rain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityRedRainBinding>inflateInternal(inflater, R.layout.activity_red_rain, null, false, component);
  }

  public static ActivityRedRainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedRainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_red_rain, since the library
    // chooses the binding class by layout id.
    return (ActivityRedRainBinding)bind(component, view, R.layout.activity_red_rain);
  }
}
