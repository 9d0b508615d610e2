/*
 * Observer for an add-user request that ignores the success result.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseObserver

class AddUserObserver : BaseObserver<Any>(){
    override fun onSuccess(data: Any?) {
    }

}
