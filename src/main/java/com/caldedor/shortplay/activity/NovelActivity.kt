/*
 * Shows the text of a novel linked to a red packet group. The launching intent carries a
 * RedGroupBean, its id is sent to first_red_share, and the returned content fills tvContent.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.NovelBean
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.databinding.ActivityNovelBinding
import com.caldedor.shortplay.fragment.RedPackGroupFragment

class NovelActivity : BaseMVVMActivity<BaseViewModel, ActivityNovelBinding>() {
    override fun getViewBinding(): ActivityNovelBinding =
        ActivityNovelBinding.inflate(layoutInflater)

    override fun doInit() {
        // A missing extra, or an object of another type, loads nothing and leaves tvContent as the
        // layout sets it.
        intent?.getSerializableExtra(RedPackGroupFragment.KEY_REDGROUPBEAN)?.run {
            if(this is RedGroupBean){
                getData(id)
            }
        }
    }

    private fun getData(id:Int){
        ApiFactory.getApi().first_red_share(id)
            .switchThread()
            .subscribeWith(object : BaseObserver<NovelBean>(){
                override fun onSuccess(data: NovelBean?) {
                    // A null result sets the text to null.
                    binding.tvContent.text = data?.content
                }
            })
            .addIntoComposite(disposable)
    }
}
