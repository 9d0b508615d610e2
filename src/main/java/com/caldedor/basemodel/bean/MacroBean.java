package com.caldedor.basemodel.bean;

import android.graphics.Point;

/**
 * Values an ADX ad's tracking urls get through their macros (MacroReplace): the requested and the
 * delivered size, the touch down/up points in the view and on the screen (raw), the bid price and
 * the times of the touch.
 */
public class MacroBean {
    public Point requestPoint;
    public Point responsePoint;
    public Point downPoint;
    public Point rawDownPoint;
    public Point upPoint;
    public Point rawUpPoint;
    /**
     * The bid price of the AdxBean the tracking urls report.
     */
    public int price;
    public long startTime;
    public long endTime;
}
