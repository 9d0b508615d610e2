/*
 * Fragment counterpart of the MVVM activity: the ViewModel is resolved in onCreate from the first
 * type argument, the binding is built in onCreateView and the subclass's initView runs in
 * onViewCreated. Since binding is reassigned on each onCreateView, it always refers to the current
 * view, while vm lives as long as the fragment.
 */
package com.caldedor.basemodel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment() {
    lateinit var binding: B
        protected set
    protected var vm: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so vm survives view recreation.
        init()
    }

    private fun init() {
        vm = getViewModel()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built anew for every view, so binding is unset until the first onCreateView runs.
        binding = getViewBinding(inflater, container)
        // Bound to the view's lifecycle, so observers go with the view they update.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView returns, when binding already holds the view.
        initView()
    }

    abstract fun initView()

    // Resolves the ViewModel class from the first generic argument of the subclass
    protected open fun getViewModel(): VM? {
        // Only the direct superclass is inspected; without type arguments there vm stays null.
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val modelClass = type.actualTypeArguments[0]
            // Scoped to this fragment, not its activity, so other fragments get their own
            // instance.
            return ViewModelProvider(this)[modelClass as Class<VM>]
        }
        return null
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B
}
