/*
 * Holds two RxJava helpers. The first registers a Disposable in a CompositeDisposable so that it
 * is cleared along with the others. The second subscribes BaseResponse streams on a new thread and
 * delivers their results on the Android main thread.
 */
package com.caldedor.basemodel.extension

import com.caldedor.basemodel.base.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Rx 拓展
 */

/**
 * Disposable 添加到 composite
 */
fun Disposable.addIntoComposite(disposable: CompositeDisposable) {
    disposable.add(this)
}

/**
 * Observable 在新线程订阅，在主线程观察
 */
fun <T : BaseResponse<*>> Observable<T>.switchThread(): Observable<T> = this
    .subscribeOn(Schedulers.newThread())
    .observeOn(AndroidSchedulers.mainThread())
