/*
 * Each request method subscribes through the base class's addSubscribe. On a non-null reply it
 * saves the data to UserManage, posts it to one LiveData, or both; a null reply changes nothing.
 * The profile, newcomer and sign-in requests return at once when no user is logged in, so their
 * LiveData keeps its last value or stays empty. getInit only stores the app init data and
 * publishes nothing.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AppInitBean
import com.caldedor.basemodel.bean.MainSign
import com.caldedor.basemodel.bean.NewUserBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.TelephoneUtil
import com.caldedor.basemodel.util.UserManage

/**
 * State of the main screen: app init, device activation, user profile, newcomer and sign-in checks.
 */
class MainViewModel : BaseViewModel() {
    /**
     * The backing fields are private and mutable; the getters below expose them only as read-only
     * LiveData.
     */
    private val newUser = MutableLiveData<Boolean>()
    private val loginData = MutableLiveData<Any>()
    private val userMesBean = MutableLiveData<UserMesBean>()
    private val needSign = MutableLiveData<Boolean>()

    fun isNewUser(): LiveData<Boolean> = newUser
    fun getLoginData(): LiveData<Any> = loginData
    fun getUserMesBean(): LiveData<UserMesBean> = userMesBean
    fun isNeedSign(): LiveData<Boolean> = needSign

    fun getInit() {
        addSubscribe(ApiFactory.getApi().commonInit(), object : BaseObserver<AppInitBean>() {
            override fun onSuccess(data: AppInitBean?) {
                data?.let { UserManage.getInstance().saveAppInit(it) }
            }
        })
    }

    /**
     * Reports the device identifiers to the activation service; the reply is published as-is.
     */
    fun getuc() {
        // The map accepts null values, so an identifier that comes back null is still put in, as
        // null.
        val map = HashMap<String, Any?>()
        map["oaid"] = TelephoneUtil.getOaid()
        map["imei"] = TelephoneUtil.getImei()
        map["android_id"] = TelephoneUtil.getAndroidId()
        addSubscribe(ApiFactory.getUc().activeReg(map), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                // value is assigned directly, so this callback has to run on the main thread, as
                // LiveData requires for setValue.
                data?.let { loginData.value = it }
            }
        })
    }

    fun user() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        // The id comes from the cached user info and is read only after the login check has
        // passed.
        val id = UserManage.getInstance().userinfo.id
        addSubscribe(ApiFactory.getApi().user(id), object : BaseObserver<UserMesBean>() {
            override fun onSuccess(data: UserMesBean?) {
                data?.let {
                    // The profile is saved before it is published, so observers that read
                    // UserManage get the new data.
                    UserManage.getInstance().saveUserMes(it)
                    userMesBean.value = it
                }
            }
        })
    }

    /**
     * new_type 100 marks a new user (as in MainActivity.showNewType).
     */
    fun newUser() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        addSubscribe(ApiFactory.getApi().new_user(), object : BaseObserver<NewUserBean>() {
            override fun onSuccess(data: NewUserBean?) {
                // Only 100 publishes true; any other new_type, for example 0, publishes false.
                data?.let { newUser.value = it.new_type == 100 }
            }
        })
    }

    /**
     * A statis of 0 means today is not signed yet.
     */
    fun isSign() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        addSubscribe(ApiFactory.getApi().sign_is(), object : BaseObserver<MainSign>() {
            override fun onSuccess(data: MainSign?) {
                // Only 0 publishes true; any other value, for example 1, publishes false.
                data?.let { needSign.value = it.statis == 0 }
            }
        })
    }
}
