/*
 * Provides the typed entry points for the activity_novel layout and exposes a single TextView,
 * tvContent, which the subclass fills from its mapped views. The inflate overloads create
 * activity_novel through ViewDataBinding.inflateInternal, and the bind overloads wrap an already
 * inflated view. The non-deprecated forms add DataBindingUtil's default component and forward to
 * the deprecated ones.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caldedor.shortplay.R;

public abstract class ActivityNovelBinding extends ViewDataBinding {
  /**
   * The TextView comes from bindings slot 1; its root, a ScrollView, is kept privately in the
   * subclass.
   */
  @NonNull
  public final TextView tvContent;

  protected ActivityNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNovelBinding>inflateInternal(inflater, R.layout.activity_novel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityNovelBinding>inflateInternal(inflater, R.layout.activity_novel, null, false, component);
  }

  public static ActivityNovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNovelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_novel, since the library picks the
    // binding class by layout id.
    return (ActivityNovelBinding)bind(component, view, R.layout.activity_novel);
  }
}
