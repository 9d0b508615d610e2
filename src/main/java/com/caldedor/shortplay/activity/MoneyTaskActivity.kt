/*
 * Full-screen host that places MoneyTaskV3Fragment into fl_container and then hides the fragment's
 * title.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityMoneyTaskBinding
import com.caldedor.shortplay.fragment.MoneyTaskV3Fragment

class MoneyTaskActivity : BaseMVVMActivity<BaseViewModel, ActivityMoneyTaskBinding>() {

    override fun getViewBinding(): ActivityMoneyTaskBinding =
        ActivityMoneyTaskBinding.inflate(layoutInflater)

    override fun doInit() {
        val fragment = MoneyTaskV3Fragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment)
            .show(fragment).commitNowAllowingStateLoss()
        // The add is committed synchronously, so the fragment is attached here, but hideTitle is
        // deferred through UIHandler's post instead of running now.
        UIHandler.get().post {
            fragment.hideTitle()
        }
    }

}
