/*
 * Asks the user to confirm deleting an AI session. Cancel only closes the popup, while delete
 * calls the callback's onSuccess first and then closes, so the callback runs while the popup is
 * still showing.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import com.caldedor.basemodel.myInterface.PopupCallback
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * @Description:删除AI 会话弹框
 */
class DeleteAiSessionPop constructor(context: Context, private val simpleCallback: PopupCallback?) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_delete_session
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_delete).setOnClickListener {
            simpleCallback?.onSuccess()
            dismiss()
        }
    }
}
