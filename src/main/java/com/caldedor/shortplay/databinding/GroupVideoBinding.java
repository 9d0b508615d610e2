/*
 * Exposes the head image, picture image, unlock container and name text of the group_video layout
 * as final fields, in the same shape as the picture binding. Static inflate overloads create the
 * layout, and bind wraps an already inflated root. The convenience overloads take
 * DataBindingUtil's default component and forward to deprecated ones. Those call ViewDataBinding
 * with the group_video layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class GroupVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvName;

  /**
   * The views must come in the order ivHead, ivPicture, llUnlock, tvName. The fields are assigned
   * positionally.
   */
  protected GroupVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      ImageView ivPicture,
      LinearLayout llUnlock,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivPicture = ivPicture;
    this.llUnlock = llUnlock;
    this.tvName = tvName;
  }

  /**
   * Uses the default component. attachToRoot decides whether the root is added to the parent or
   * only receives its layout parameters.
   */
  @NonNull
  public static GroupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupVideoBinding>inflateInternal(inflater, R.layout.group_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller places the returned root.
   */
  @NonNull
  public static GroupVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupVideoBinding>inflateInternal(inflater, R.layout.group_video, null, false, component);
  }

  /**
   * Expects the root of a group_video layout. The returned binding is cast to this type.
   */
  public static GroupVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupVideoBinding)bind(component, view, R.layout.group_video);
  }
}
