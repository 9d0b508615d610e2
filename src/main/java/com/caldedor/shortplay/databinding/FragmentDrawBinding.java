/*
 * Holds typed references to the fourteen id-bearing views of the fragment_draw layout and offers
 * static entry points that create a FragmentDrawBinding for that layout. The inflate overloads
 * build a fresh view tree through ViewDataBinding.inflateInternal, while bind wraps a tree that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Every view field is final and is assigned once by the
 * protected constructor, which a concrete subclass calls after it has located each view.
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

import com.caldedor.basemodel.widget.BubbleTextView;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.widger.ExtractFloatView;
import com.caldedor.shortplay.widger.RedCircleProgress;

public abstract class FragmentDrawBinding extends ViewDataBinding {

    @NonNull
    public final BubbleTextView btRedHint;

    @NonNull
    public final ExtractFloatView efw;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flOpenRed;

    @NonNull
    public final FrameLayout flRed;

    @NonNull
    public final ImageView ivOpenRed;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final LinearLayout llOpenNum;

    @NonNull
    public final LinearLayout llRed;

    @NonNull
    public final LinearLayout llTen;

    @NonNull
    public final RedCircleProgress rcp;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvExperience;

    /**
     * Parameters come in alphabetical field order, not layout order, so each argument must be the
     * view with the matching id. _localFieldCount tells the base class how many observable fields
     * it must watch.
     */
    protected FragmentDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BubbleTextView btRedHint, ExtractFloatView efw, FrameLayout flContainer,
        FrameLayout flOpenRed, FrameLayout flRed, ImageView ivOpenRed, ImageView ivRed,
        LinearLayout llOpenNum, LinearLayout llRed, LinearLayout llTen, RedCircleProgress rcp,
        TextView tvAll, TextView tvCurrent, TextView tvExperience) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btRedHint = btRedHint;
      this.efw = efw;
      this.flContainer = flContainer;
      this.flOpenRed = flOpenRed;
      this.flRed = flRed;
      this.ivOpenRed = ivOpenRed;
      this.ivRed = ivRed;
      this.llOpenNum = llOpenNum;
      this.llRed = llRed;
      this.llTen = llTen;
      this.rcp = rcp;
      this.tvAll = tvAll;
      this.tvCurrent = tvCurrent;
      this.tvExperience = tvExperience;
    }

  /**
   * With attachToRoot true, the inflated tree is added to root as a child. With root null, the
   * layout's top view is inflated without a parent to size its layout params against.
   */
  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_draw and returns the binding created for that
    // tree. The component may be null.
    return ViewDataBinding.<FragmentDrawBinding>inflateInternal(inflater, R.layout.fragment_draw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawBinding>inflateInternal(inflater, R.layout.fragment_draw, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_draw. The argument must be that layout's top
   * view, not a child inside it.
   */
  public static FragmentDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the base ViewDataBinding type for the view and layout id,
    // so the cast narrows it back to this class.
    return (FragmentDrawBinding)bind(component, view, R.layout.fragment_draw);
  }
}
