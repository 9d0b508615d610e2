// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize, not served here): an activity
// marked with it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
