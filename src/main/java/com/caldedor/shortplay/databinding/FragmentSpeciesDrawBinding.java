/*
 * Exposes two FrameLayouts and two TextViews of the fragment_species_draw layout as typed, final
 * fields, and offers static factories for the layout. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_species_draw; overloads without a component argument
 * first look up DataBindingUtil's default component. bind wraps a view that was already inflated
 * from this layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class FragmentSpeciesDrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDecoration;

  @NonNull
  public final FrameLayout nativeDrawAdView;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveY;

  /**
   * The two FrameLayout parameters share a type, so swapping flDecoration and nativeDrawAdView at
   * a call site would still compile but bind the wrong views. The same holds for the two
   * TextViews.
   */
  protected FragmentSpeciesDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDecoration,
      FrameLayout nativeDrawAdView,
      TextView tvReceive,
      TextView tvReceiveY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDecoration = flDecoration;
    this.nativeDrawAdView = nativeDrawAdView;
    this.tvReceive = tvReceive;
    this.tvReceiveY = tvReceiveY;
  }

  /**
   * The parent supplies layout parameters, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentSpeciesDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeciesDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeciesDrawBinding>inflateInternal(inflater, R.layout.fragment_species_draw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeciesDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root, since the parent is null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSpeciesDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeciesDrawBinding>inflateInternal(inflater, R.layout.fragment_species_draw, null, false, component);
  }

  public static FragmentSpeciesDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeciesDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeciesDrawBinding)bind(component, view, R.layout.fragment_species_draw);
  }
}
