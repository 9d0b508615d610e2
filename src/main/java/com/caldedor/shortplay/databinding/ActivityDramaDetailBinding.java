/*
 * Gives typed access to nineteen views of the drama detail layout through public final fields set
 * once by the protected constructor: three FrameLayouts, two ImageViews, five LinearLayouts, seven
 * TextViews and two project widgets. Static inflate methods create the tree from
 * R.layout.activity_drama_detail and return the matching binding. The bind methods attach a
 * binding to a tree that was already inflated. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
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
import com.caldedor.shortplay.widger.RedCircleProgress;
import com.caldedor.shortplay.widger.SpeciesView;

public abstract class ActivityDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final FrameLayout flRedPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final LinearLayout llTen;

  @NonNull
  public final RedCircleProgress rcp;

  @NonNull
  public final SpeciesView spview;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDramaMes;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSpecie;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, which is alphabetical by name, not the order of views in
   * the layout. Many parameters share a type, so a caller that passes them in another order would
   * swap views without a compile error.
   */
  protected ActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      FrameLayout flRed,
      FrameLayout flRedPic,
      ImageView ivBack,
      ImageView ivFull,
      LinearLayout llFull,
      LinearLayout llRed,
      LinearLayout llSelect,
      LinearLayout llSelectNum,
      LinearLayout llTen,
      RedCircleProgress rcp,
      SpeciesView spview,
      TextView tvAll,
      TextView tvCurrent,
      TextView tvDramaMes,
      TextView tvFull,
      TextView tvIndex,
      TextView tvSpecie,
      TextView tvTitle) {
    // Passes the observed-field count up before the views are stored. The fields cannot change
    // afterwards because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flRed = flRed;
    this.flRedPic = flRedPic;
    this.ivBack = ivBack;
    this.ivFull = ivFull;
    this.llFull = llFull;
    this.llRed = llRed;
    this.llSelect = llSelect;
    this.llSelectNum = llSelectNum;
    this.llTen = llTen;
    this.rcp = rcp;
    this.spview = spview;
    this.tvAll = tvAll;
    this.tvCurrent = tvCurrent;
    this.tvDramaMes = tvDramaMes;
    this.tvFull = tvFull;
    this.tvIndex = tvIndex;
    this.tvSpecie = tvSpecie;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. The binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which XML is inflated, and the helper returns the binding
    // created for that layout.
    return ViewDataBinding.<ActivityDramaDetailBinding>inflateInternal(inflater, R.layout.activity_drama_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false), going through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the root view detached, with no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityDramaDetailBinding>inflateInternal(inflater, R.layout.activity_drama_detail, null, false, component);
  }

  public static ActivityDramaDetailBinding bind(@NonNull View view) {
    // Uses the default component, so an app-wide DataBindingComponent also applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding class the helper creates, so view should be
    // the root of activity_drama_detail.
    return (ActivityDramaDetailBinding)bind(component, view, R.layout.activity_drama_detail);
  }
}
