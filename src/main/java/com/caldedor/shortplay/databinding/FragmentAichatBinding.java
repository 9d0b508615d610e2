/*
 * Gives typed access to the fragment_aichat layout and exposes an ImageView and a RecyclerView as
 * public final fields. The static inflate and bind methods resolve a binding component, defaulting
 * to DataBindingUtil.getDefaultComponent(), and pass R.layout.fragment_aichat to ViewDataBinding,
 * which builds the concrete subclass that fills these fields from the mapped views.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caldedor.shortplay.R;

public abstract class FragmentAichatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * ivAddressBook comes before rvChat. The two have different types, so a swapped call does not
   * compile.
   */
  protected FragmentAichatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressBook,
      RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressBook = ivAddressBook;
    this.rvChat = rvChat;
  }

  @NonNull
  public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without custom adapters can omit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a fragment, root is usually the container and attachToRoot false, so the view only takes
    // root's layout parameters.
    return ViewDataBinding.<FragmentAichatBinding>inflateInternal(inflater, R.layout.fragment_aichat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentAichatBinding>inflateInternal(inflater, R.layout.fragment_aichat, null, false, component);
  }

  public static FragmentAichatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAichatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_aichat.
    return (FragmentAichatBinding)bind(component, view, R.layout.fragment_aichat);
  }
}
