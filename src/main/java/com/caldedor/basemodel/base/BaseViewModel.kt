/*
 * ViewModel base that runs response observables off the main thread, delivers results on it, and
 * collects every subscription in one container that is disposed when the ViewModel is cleared.
 */
package com.caldedor.basemodel.base

import androidx.lifecycle.ViewModel
import com.caldedor.basemodel.extension.addIntoComposite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Each instance gets its own container unless one is passed in.
 */
open class BaseViewModel(val compositeDisposable: CompositeDisposable = CompositeDisposable()) :
    ViewModel() {


    open fun <T> addSubscribe(
        observable: Observable<BaseResponse<T>>,
        observer: BaseObserver<out T>
    ) {
        // Each call subscribes on a fresh thread, and the returned observer is added to the
        // container.
        observable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith<BaseObserver<out T>>(observer)
            .addIntoComposite(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Dispose, unlike clear, leaves the container unusable, so subscriptions added afterwards
        // are disposed at once.
        compositeDisposable.dispose()
    }
}
