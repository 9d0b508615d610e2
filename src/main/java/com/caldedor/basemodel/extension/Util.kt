/*
 * Adds dp, sp and px conversions on any Number through DensityUtils, and copies a DPDrama into a
 * new MyDramaBean.
 */
package com.caldedor.basemodel.extension

import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.basemodel.util.DensityUtils

/**
 * 尽可能的少使用扩展 防止第三方库污染项目
 */

fun Number.dp2px() = DensityUtils.dp2px(this.toFloat())

fun Number.sp2px() = DensityUtils.sp2px(toFloat())

/**
 * toInt truncates toward zero, so 1.9 dp becomes 1.
 */
fun Number.px2dp() = DensityUtils.px2dp(toFloat()).toInt()

fun Number.px2sp() = DensityUtils.px2sp(toFloat()).toInt()

fun DPDrama.toMyDPDrama():MyDramaBean{
    // Fields are copied one by one, so any DPDrama field not assigned below is left at its
    // MyDramaBean default.
    val bean=MyDramaBean()
    bean.id=id
    bean.title=title
    bean.coverImage=coverImage
    bean.status=status
    bean.total=total
    bean.index=index
    bean.type=type
    bean.desc=desc
    bean.scriptName=scriptName
    bean.scriptAuthor=scriptAuthor
    bean.createTime=createTime
    bean.actionTime=actionTime
    return bean
}
