/*
 * Holds integer binding ids: zero for all, one for viewModel.
 */
package com.caldedor.shortplay;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
