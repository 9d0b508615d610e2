/*
 * Expands macro placeholders in an ad-related template string into concrete values drawn from the
 * optional MacroBean, the system clock and device identifiers. Each token is the literal name of a
 * MacroKey constant, or the literal text ${AUCTION_PRICE}. Each block checks contains and then
 * replaces every occurrence, all working on one running string in a fixed order. Tokens whose data
 * is absent are handled per macro: several bean-based ones stay in the text, screen-coordinate
 * ones become -999, IP and UA become empty, and event times fall back to the current clock.
 */
package com.caldedor.basemodel.util

import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils
import com.caldedor.basemodel.bean.MacroBean
import com.caldedor.basemodel.constant.MacroKey

import java.util.Locale

object MacroReplace {
    /**
     * A null macroBean is allowed; macros that read it then either stay unexpanded or take the
     * fallbacks described below.
     */
    fun replaceAll(source: String, macroBean: MacroBean? = null): String {

        // Each block reassigns this variable, so later blocks see the result of earlier
        // replacements.
        var inputValue = source

        if (TextUtils.isEmpty(inputValue)) {
            return source
        }

        /**
         * 广告组件类型，此处固定为 1
         */
        if (inputValue.contains(MacroKey.__COMPONENT_TYPE__.name)) {
            val type = "1"
            inputValue = inputValue.replace(MacroKey.__COMPONENT_TYPE__.name, type)
        }

        /**
         * 不喜欢规则ID，原样保留不做处理
         */
        if (inputValue.contains(MacroKey.__DISLIKE_RULE_ID__.name)) {
        }

        /**
         * 不喜欢标签，原样保留不做处理
         */
        if (inputValue.contains(MacroKey.__DISLIKE_TAG__.name)) {
        }

        /**
         * 事件发生的时间戳毫秒级（按下时间，未按下时取当前时间）
         */
        if (inputValue.contains(MacroKey.__EVENT_TIME_START__.name)) {
            // takeIf keeps only positive times, so a null bean, a null field or a value of 0 all
            // fall back to the clock; e.g. startTime 0 gives now, startTime 1700 gives 1700.
            val startTime = macroBean?.startTime?.takeIf { it > 0 } ?: System.currentTimeMillis()
            inputValue = inputValue.replace(MacroKey.__EVENT_TIME_START__.name, "$startTime")
        }
        /**
         * 事件发生的结束的时间戳毫秒级（抬起时间，未抬起时取当前时间）
         */
        if (inputValue.contains(MacroKey.__EVENT_TIME_END__.name)) {
            // Reads the clock separately from the start block, so when both fall back the end
            // value can be a millisecond or more later than the start.
            val endTime = macroBean?.endTime?.takeIf { it > 0 } ?: System.currentTimeMillis()
            inputValue = inputValue.replace(MacroKey.__EVENT_TIME_END__.name, "$endTime")
        }

        /**
         * 点击位置相对广告左上角的X轴坐标
         */
        if (inputValue.contains(MacroKey.__OFFSET_X__.name) && macroBean != null) {
            // The offset comes from upPoint, the same point __UP_X__ uses, so both macros give the
            // same x; if upPoint or the bean is null the token stays in the string.
            macroBean.upPoint?.run {
                inputValue = inputValue.replace(MacroKey.__OFFSET_X__.name, "${this.x}")
            }
        }

        /**
         * 点击位置相对广告左上角的Y轴坐标
         */
        if (inputValue.contains(MacroKey.__OFFSET_Y__.name) && macroBean != null) {
            macroBean.upPoint?.run {
                inputValue = inputValue.replace(MacroKey.__OFFSET_Y__.name, "${this.y}")
            }
        }


        /**
         * 广告请求时广告位高（单位px）
         */
        if (inputValue.contains(MacroKey.__REQ_HEIGHT__.name) && macroBean != null) {
            // Height reads requestPoint.y and width reads requestPoint.x; __WIDTH__ and __HEIGHT__
            // below reuse the same point, so request size and slot size always match.
            macroBean.requestPoint?.run {
                inputValue = inputValue.replace(MacroKey.__REQ_HEIGHT__.name, "${this.y}")
            }
        }

        /**
         * 广告请求时广告位宽（单位px）
         */
        if (inputValue.contains(MacroKey.__REQ_WIDTH__.name) && macroBean != null) {
            macroBean.requestPoint?.run {
                inputValue = inputValue.replace(MacroKey.__REQ_WIDTH__.name, "${this.x}")
            }
        }

        /**
         * 广告位宽（单位px）
         */
        if (inputValue.contains(MacroKey.__WIDTH__.name) && macroBean != null) {
            macroBean.requestPoint?.run {
                inputValue = inputValue.replace(MacroKey.__WIDTH__.name, "${this.x}")
            }
        }

        /**
         * 广告位高（单位px）
         */
        if (inputValue.contains(MacroKey.__HEIGHT__.name) && macroBean != null) {
            macroBean.requestPoint?.run {
                inputValue = inputValue.replace(MacroKey.__HEIGHT__.name, "${this.y}")
            }
        }

        /**
         * 按下时的 Y 坐标（像素）
         */
        if (inputValue.contains(MacroKey.__DOWN_Y__.name) && macroBean != null) {
            // These read the bean's own down and up points, unlike the __SC_ macros further down,
            // which read rawDownPoint and rawUpPoint and never leave their token in place.
            macroBean.downPoint?.run {
                inputValue = inputValue.replace(MacroKey.__DOWN_Y__.name, "${this.y}")
            }
        }

        /**
         * 按下时的 X 坐标（像素）
         */
        if (inputValue.contains(MacroKey.__DOWN_X__.name) && macroBean != null) {
            macroBean.downPoint?.run {
                inputValue = inputValue.replace(MacroKey.__DOWN_X__.name, "${this.x}")
            }
        }

        /**
         * 抬起时的 Y 坐标（像素）
         */
        if (inputValue.contains(MacroKey.__UP_Y__.name) && macroBean != null) {
            macroBean.upPoint?.run {
                inputValue = inputValue.replace(MacroKey.__UP_Y__.name, "${this.y}")
            }
        }

        /**
         * 抬起时的 X 坐标（像素）
         */
        if (inputValue.contains(MacroKey.__UP_X__.name) && macroBean != null) {
            macroBean.upPoint?.run {
                inputValue = inputValue.replace(MacroKey.__UP_X__.name, "${this.x}")
            }
        }


        /**
         * 秒级时间戳
         */
        if (inputValue.contains(MacroKey.__TIMESTAMP__.name)) {
            // Integer division truncates, e.g. 1700000123456 ms becomes 1700000123 s.
            val second = System.currentTimeMillis() / 1000
            inputValue = inputValue.replace(MacroKey.__TIMESTAMP__.name, "$second")
        }

        /**
         * 毫秒级时间戳
         */
        if (inputValue.contains(MacroKey.__TS__.name)) {
            val millisecond = System.currentTimeMillis()
            inputValue = inputValue.replace(MacroKey.__TS__.name, "$millisecond")
        }

        /**
         * 成交价
         */
        if (inputValue.contains(MacroKey.__AUCTION_PRICE__.name) && macroBean != null) {
            /**
             * 成交价 透传中标价
             */
            macroBean.run {
                // The price is scaled by 100 before conversion to text and encryption, so the
                // token receives the encrypted scaled value rather than the raw price.
                val value = AESUtils.encrypt((this.price * 100).toString())
                inputValue = inputValue.replace(MacroKey.__AUCTION_PRICE__.name, value)
            }
        }

        /**
         * 成交价
         */
        if (inputValue.contains("\${AUCTION_PRICE}") && macroBean != null) {
            /**
             * 成交价 透传中标价
             */
            macroBean.run {
                // The escaped dollar makes the check match the literal text ${AUCTION_PRICE}, a
                // token separate from the MacroKey one; it is filled from the unscaled price
                // through WinnoticeUtil.encrytPrice.
                val value = WinnoticeUtil.encrytPrice(this.price.toString())
                inputValue = inputValue.replace("\${AUCTION_PRICE}", value)
            }
        }

        /**
         * 终端操作系统 OS类别（0:Android，1:iOS）单值
         */
        if (inputValue.contains(MacroKey.__OS__.name)) {
            //替换关键字   android
            inputValue = inputValue.replace(MacroKey.__OS__.name,"0")
        }

        /**
         * IMEI设备号
         */
        if (inputValue.contains(MacroKey.__IMEI__.name)) {
            // Whatever getImei returns, including an empty string, replaces the token, so this
            // token never survives the block.
            val value: String = TelephoneUtil.getImei()
            inputValue = inputValue.replace(MacroKey.__IMEI__.name, value)
        }

        /**
         * MAC地址，转大写并去掉冒号
         */
        if (inputValue.contains(MacroKey.__MAC__.name)) {
            // Only a non-empty value is reformatted, e.g. aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF;
            // an empty value is substituted as is.
            val tempMac = TelephoneUtil.getMacAddress()
            var value = if (!TextUtils.isEmpty(tempMac)) {
                tempMac.uppercase(Locale.getDefault()).replace(":", "")
            } else {
                tempMac
            }

            inputValue = inputValue.replace(MacroKey.__MAC__.name, value)
        }

        /**
         * OAID 安卓设备ID
         */
        if (inputValue.contains(MacroKey.__OAID__.name)) {
            val oaid = TelephoneUtil.getOaid()
            inputValue = inputValue.replace(MacroKey.__OAID__.name, oaid)
        }


        /**
         * 设备IP
         */
        if (inputValue.contains(MacroKey.__IP__.name)) {
            val ip = TelephoneUtil.getIPAddress()
            // A null IP still removes the token by replacing it with an empty string, so the macro
            // name never stays in the output.
            ip?.run {
                inputValue = inputValue.replace(MacroKey.__IP__.name, ip)
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__IP__.name, "")
            }

        }


        /**
         * 设备UA
         */
        if (inputValue.contains(MacroKey.__UA__.name)) {
            // The http.agent system property holds the default HTTP user agent; when it is absent
            // the token is replaced with an empty string.
            val ua = System.getProperty("http.agent")
            ua?.run {
                inputValue = inputValue.replace(MacroKey.__UA__.name, ua)
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__UA__.name, "")
            }

        }

        /**
         * 点击位置横坐标（屏幕坐标）
         */
        if (inputValue.contains(MacroKey.__SC_DOWN_X__.name)) {


            // A missing bean, a missing rawDownPoint or an x of exactly 0 all give -999; e.g.
            // rawDownPoint (0, 540) gives -999 here but 540 for __SC_DOWN_Y__.
            macroBean?.run {
                if (this.rawDownPoint == null || this.rawDownPoint.x == 0) {
                    inputValue = inputValue.replace(MacroKey.__SC_DOWN_X__.name, "-999")
                } else {
                    inputValue = inputValue.replace(MacroKey.__SC_DOWN_X__.name, rawDownPoint.x.toString())
                }
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__SC_DOWN_X__.name, "-999")
            }

        }

        /**
         * 点击位置纵坐标（屏幕坐标）
         */
        if (inputValue.contains(MacroKey.__SC_DOWN_Y__.name)) {

            // The same rule as the x block, checked on y alone, so the two coordinates are judged
            // independently.
            macroBean?.run {
                if (this.rawDownPoint == null || this.rawDownPoint.y == 0) {
                    inputValue = inputValue.replace(MacroKey.__SC_DOWN_Y__.name, "-999")
                } else {
                    inputValue = inputValue.replace(MacroKey.__SC_DOWN_Y__.name, rawDownPoint.y.toString())
                }
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__SC_DOWN_Y__.name, "-999")
            }

        }

        /**
         * 抬起位置横坐标（屏幕坐标）
         */
        if (inputValue.contains(MacroKey.__SC_UP_X__.name)) {

            // Up coordinates follow the down rule using rawUpPoint: a null point or a 0 coordinate
            // gives -999.
            macroBean?.run {
                if (this.rawUpPoint == null || this.rawUpPoint.x == 0) {
                    inputValue = inputValue.replace(MacroKey.__SC_UP_X__.name, "-999")
                } else {
                    inputValue = inputValue.replace(MacroKey.__SC_UP_X__.name, rawUpPoint.x.toString())
                }
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__SC_UP_X__.name, "-999")
            }


        }

        /**
         * 抬起位置纵坐标（屏幕坐标）
         */
        if (inputValue.contains(MacroKey.__SC_UP_Y__.name)) {

            macroBean?.run {
                if (this.rawUpPoint == null || this.rawUpPoint.y == 0) {
                    inputValue = inputValue.replace(MacroKey.__SC_UP_Y__.name, "-999")
                } else {
                    inputValue = inputValue.replace(MacroKey.__SC_UP_Y__.name, rawUpPoint.y.toString())
                }
            } ?: run {
                inputValue = inputValue.replace(MacroKey.__SC_UP_Y__.name, "-999")
            }


        }


        /**
         * 品牌名，例如：Xiaomi
         */
        if (inputValue.contains(MacroKey.__MANUFACTURER__.name)) {
            val manufacturer = DeviceUtils.getManufacturer()
            inputValue = inputValue.replace(MacroKey.__MANUFACTURER__.name, manufacturer)
        }

        // Unlike __EVENT_TIME_START__, startTime is used without the positive check or clock
        // fallback, so a startTime of 0 yields 0; without a bean the token stays in place.
        if (inputValue.contains(MacroKey.__UTC_TS__.name) && macroBean != null) {
            //时间戳
            val taskStartTime = macroBean.startTime
            inputValue = inputValue.replace(MacroKey.__UTC_TS__.name, "$taskStartTime")
        }

        // Works like __UTC_TS__ but with endTime, again with no fallback for 0.
        if (inputValue.contains(MacroKey.__UTC_END_TS__.name) && macroBean != null) {
            //时间戳
            val endTime = macroBean.endTime
            inputValue = inputValue.replace(MacroKey.__UTC_END_TS__.name, "$endTime")
        }

        // Any token not handled above, such as the dislike macros, is returned unchanged.
        return inputValue
    }
}
