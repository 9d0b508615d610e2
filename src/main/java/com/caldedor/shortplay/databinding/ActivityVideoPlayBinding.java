/*
 * Gives typed access to the activity_video_play layout and exposes a single
 * RedStandardGSYVideoPlayer as a public final field. Each static inflate or bind method defaults
 * the binding component to DataBindingUtil.getDefaultComponent() and passes
 * R.layout.activity_video_play to ViewDataBinding, which builds the concrete subclass that
 * supplies the player view.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.basemodel.widget.RedStandardGSYVideoPlayer;
import com.caldedor.shortplay.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final RedStandardGSYVideoPlayer detailPlayer;

  /**
   * The subclass passes the player view it found while mapping the layout.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RedStandardGSYVideoPlayer detailPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers without custom adapters can omit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only sets the layout parameters and does not receive the
    // view.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_play.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
