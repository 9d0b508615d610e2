package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityRedGroupBinding
import com.caldedor.shortplay.fragment.RedPackGroupFragment

class RedPackGroupActivity :
    BaseMVVMActivity<BaseViewModel, ActivityRedGroupBinding>() {

    override fun getViewBinding(): ActivityRedGroupBinding {
        return ActivityRedGroupBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // The fragment is added once; a recreated activity keeps the one the system restored.
        // commitAllowingStateLoss lets the commit proceed even after state is saved, at the cost
        // of losing it on restore.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        val fragment = RedPackGroupFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }
}
