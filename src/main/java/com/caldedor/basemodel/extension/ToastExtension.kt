package com.caldedor.basemodel.extension

import com.hjq.toast.Toaster

/**
 * Toast 拓展
 */

/**
 * 显示 Toast 短时间
 */
fun toast(msg: Int) = Toaster.showShort(msg)

/**
 * Short duration, same as the Int resource overload above.
 */
fun toast(msg: CharSequence) = Toaster.showShort(msg)

/**
 * 显示 Toast 长时间
 */
fun toastLong(msg: Int) = Toaster.showLong(msg)

/**
 * Long duration, same as the Int resource overload above.
 */
fun toastLong(msg: CharSequence) = Toaster.showLong(msg)

/**
 * Extension form, `"…".toast()`: short duration.
 */
@JvmName("toastThis")
fun CharSequence.toast() = toast(this)
