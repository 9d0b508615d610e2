/*
 * Splits fragment resumes into a first resume, resumes while the host activity is still only
 * STARTED, and other later resumes, each routed to an overridable hook. It also clears its
 * disposable container when the view goes away.
 */
package com.caldedor.basemodel.base

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {

    val disposable by lazy {
        CompositeDisposable()
    }

    val TAG by lazy { this.javaClass.simpleName }

    private var resumedOnce = false
    override fun onResume() {
        super.onResume()
        // The first resume returns early, so it is never logged and never reaches
        // onActivityResume.
        if (!resumedOnce) {
            resumedOnce = true
            onFragmentResume(true)
            return
        } else if (activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            // A later resume while the host lifecycle is exactly STARTED goes to onActivityResume;
            // any other state falls to onFragmentResume(false).
            onActivityResume()
        } else {
            onFragmentResume(false)
        }
        Log.d("AppTrace", "onResume:${this.javaClass.simpleName} ")
    }

    protected open fun onActivityResume() {

    }

    protected open fun onFragmentResume(isFirstResume: Boolean) {

    }

    override fun onPause() {
        super.onPause()
        Log.d("AppTrace", "onPause:${this.javaClass.simpleName} ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view rather than the fragment, since the fragment can outlive its view
        // and build a new one.
        disposable.clear()
    }
}
