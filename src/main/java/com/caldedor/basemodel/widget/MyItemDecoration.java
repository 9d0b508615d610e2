/*
 * RecyclerView decoration that gives every item a fixed gap below it and an optional equal margin
 * on the left and right.
 */
package com.caldedor.basemodel.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    int height;
    int marginSide = 0;

    public MyItemDecoration(int height) {
        this.height = height;
    }


    public MyItemDecoration(int height, int marginSide) {
        this.height = height;
        this.marginSide = marginSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No top offset is set, so each item, including the last one, gets its gap only
        // underneath.
        outRect.set(marginSide, 0, marginSide, height);
    }
}
