/*
 * Bindable property ids, which InnerBrLookup maps back to their names.
 */
package com.caldedor.basemodel;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
