/*
 * Provides a placeholder recommend screen: it inflates its binding, leaves initView and
 * initDrawWidget empty, and is created through newInstance.
 */
package com.caldedor.shortplay.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.shortplay.databinding.FragmentDramaRecommendBinding

class DramaRecommendFragment : BaseDanceFragment<BaseViewModel, FragmentDramaRecommendBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDramaRecommendBinding {
        // Inflating without the container means the layout's root params are not resolved against
        // a parent.
        return FragmentDramaRecommendBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initDrawWidget() {
    }


    companion object {
        private const val TAG = "DramaRecommendFragment"
        fun newInstance(): Fragment {
            return DramaRecommendFragment()
        }
    }

}
