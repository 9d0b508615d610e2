/*
 * Binds the activity_aichat_information layout and exposes a title bar, a head image, texts for
 * name, age, address, career and character, two further texts tv1 and tv2, three plain Views and a
 * send row. Every inflate overload ends in inflateInternal with this layout id, and the overloads
 * without a component pass DataBindingUtil's default component. bind attaches to a view already
 * inflated from this layout, and the deprecated overloads let the caller supply the component.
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
import com.hjq.bar.TitleBar;

public abstract class ActivityAichatInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tv1 and tv2 are separate TextViews from the career and character values.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvName;

  /**
   * view1 to view3 are typed only as View, so any layout-specific use needs a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * All thirteen views arrive as parameters, and the implementation must pass them in this exact
   * order. Swapping two TextView parameters would still compile but would wire the wrong views to
   * the fields.
   */
  protected ActivityAichatInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, LinearLayout llSend, TitleBar titleBar, TextView tv1,
      TextView tv2, TextView tvAddress, TextView tvAge, TextView tvCareer, TextView tvCharacter,
      TextView tvName, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llSend = llSend;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCareer = tvCareer;
    this.tvCharacter = tvCharacter;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned view.
   */
  @NonNull
  public static ActivityAichatInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAichatInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAichatInformationBinding>inflateInternal(inflater, R.layout.activity_aichat_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityAichatInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAichatInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAichatInformationBinding>inflateInternal(inflater, R.layout.activity_aichat_information, null, false, component);
  }

  /**
   * The view must be the root of an activity_aichat_information layout.
   */
  public static ActivityAichatInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  public static ActivityAichatInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAichatInformationBinding)bind(component, view, R.layout.activity_aichat_information);
  }
}
