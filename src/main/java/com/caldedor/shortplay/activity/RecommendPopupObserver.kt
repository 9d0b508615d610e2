/*
 * Observer that turns a list of dramas into a recommendation popup on the main activity. The
 * guess-like popup gets the whole list, while the hot-broadcast popup gets only its last entry.
 */
package com.caldedor.shortplay.activity

import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.shortplay.dialog.GuessLikePopView
import com.caldedor.shortplay.dialog.HotBroadcastPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class RecommendPopupObserver(private val like: Boolean,private val activity: MainActivity) : BaseObserver<List<MyDramaBean>>() {
    override fun onSuccess(data: List<MyDramaBean>?) {
            data?.run {
                // A null or empty list shows no popup and, in the like case, writes no record.
                if (isNotEmpty()) {
                    if (like) {
                        // Before the popup opens, marks today as shown in the preferences file
                        // named after the activity class plus _guess, keyed by the date from the
                        // activity's formatter.
                        SPUtils.getInstance(activity.javaClass.simpleName + "_guess")
                            .put(activity.simpleDateFormat.format(System.currentTimeMillis()), true)
                        XPopup.Builder(activity)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(
                                GuessLikePopView(activity, this)
                            )
                            .show()
                    } else {
                        XPopup.Builder(activity)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(HotBroadcastPopView(activity, last()))
                            .show()
                    }
                }
            }
    }

}
