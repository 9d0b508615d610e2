/*
 * Abstract data-binding base for the activity_adx_reward layout that holds final references to its
 * sixteen views. The static inflate and bind factories create the binding for that layout through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component. A
 * subclass finds the views and supplies them through the protected constructor.
 */
package com.caldedor.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.R;
import com.caldedor.basemodel.widget.MyStandardGSYVideoPlayer;

/**
 * This type only stores the views it is handed; finding them by id happens in the subclass.
 */
public abstract class ActivityAdxRewardBinding extends ViewDataBinding {
  @NonNull
  public final MyStandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdPrivacy;

  @NonNull
  public final TextView tvAdVersion;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as Button, although the other tv-prefixed fields are TextViews.
   */
  @NonNull
  public final Button tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserRights;

  /**
   * Views arrive already located and in a fixed parameter order, so the caller must match that
   * order exactly. _localFieldCount is passed up to ViewDataBinding, and the subclass shown passes
   * 0.
   */
  protected ActivityAdxRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyStandardGSYVideoPlayer detailPlayer, ImageView img, ImageView ivAdLogo, ImageView ivClose,
      ImageView ivLogo, ImageView ivMute, LinearLayout ll1, LinearLayout llDownload,
      TextView tvAdName, TextView tvAdPrivacy, TextView tvAdVersion, TextView tvDesc, Button tvLook,
      TextView tvName, TextView tvSkip, TextView tvUserRights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
    this.img = img;
    this.ivAdLogo = ivAdLogo;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivMute = ivMute;
    this.ll1 = ll1;
    this.llDownload = llDownload;
    this.tvAdName = tvAdName;
    this.tvAdPrivacy = tvAdPrivacy;
    this.tvAdVersion = tvAdVersion;
    this.tvDesc = tvDesc;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvSkip = tvSkip;
    this.tvUserRights = tvUserRights;
  }

  /**
   * attachToRoot works as it does in LayoutInflater: the inflated root is added to root only when
   * it is true.
   */
  @NonNull
  public static ActivityAdxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given R.layout.activity_adx_reward, so this class and that layout must
    // describe the same views.
    return ViewDataBinding.<ActivityAdxRewardBinding>inflateInternal(inflater, R.layout.activity_adx_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout params declared on the XML root, so
    // the caller must set them when adding the view.
    return ViewDataBinding.<ActivityAdxRewardBinding>inflateInternal(inflater, R.layout.activity_adx_reward, null, false, component);
  }

  public static ActivityAdxRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdxRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from activity_adx_reward, or the cast to this type fails.
    return (ActivityAdxRewardBinding)bind(component, view, R.layout.activity_adx_reward);
  }
}
