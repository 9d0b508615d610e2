/*
 * Base screen that creates its ViewModel from the subclass's first type argument, inflates its
 * data binding, sets that as content, then hands over to doInit. Subclasses supply only the
 * binding and setup.
 */
package com.caldedor.basemodel.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VM : ViewModel, B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B
        protected set
    protected var vm: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vm is ready before getViewBinding and doInit run, so both may use it.
        vm = getViewModel()
        binding = getViewBinding()
        // Lets LiveData bound in the layout update while this activity is active.
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        doInit()
    }

    abstract fun doInit()

    // Resolves the ViewModel class from the first generic argument of the subclass
    protected open fun getViewModel(): VM? {
        // Only the direct superclass is inspected; a subclass of a subclass without its own type
        // arguments gets null here.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val modelClass = type.actualTypeArguments[0]
            return ViewModelProvider(this)[modelClass as Class<VM>]
        }
        return null
    }

    abstract fun getViewBinding(): B
}
