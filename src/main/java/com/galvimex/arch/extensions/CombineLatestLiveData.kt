/*
 * Merges two LiveData into one whose value is recomputed from the latest value of both whenever
 * either emits. The abstract base registers both as MediatorLiveData sources and passes the pair
 * to updateValue, which the builders override to compute either on the main thread or on an RxJava
 * scheduler, posting the result. Sources only feed it while it has an active observer.
 */
package com.galvimex.arch.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import io.reactivex.Scheduler

private abstract class CombineLatestLiveData<A, B, RESULT>(aLiveData: LiveData<A>, bLiveData: LiveData<B>) : MediatorLiveData<RESULT>() {

    init {
        addSource(aLiveData) {
            // The other source may not have emitted yet, so combiner can receive null for it.
            updateValue(aLiveData.value, bLiveData.value)
        }

        addSource(bLiveData) {
            updateValue(aLiveData.value, bLiveData.value)
        }
    }


    abstract fun updateValue(a: A?, b: B?)
}

fun <A, B, RESULT> combineLatest(aLiveData: LiveData<A>,
                                 bLiveData: LiveData<B>,
                                 combiner: (A?, B?) -> RESULT): LiveData<RESULT> {
    return object : CombineLatestLiveData<A, B, RESULT>(aLiveData, bLiveData) {
        override fun updateValue(a: A?, b: B?) {
            value = combiner(a, b)
        }
    }
}

fun <A, B, RESULT> LiveData<A>.combineLatestWith(bLiveData: LiveData<B>,
                                                 combiner: (A?, B?) -> RESULT): LiveData<RESULT> {
    return combineLatest(this, bLiveData, combiner)
}

fun <A, B, RESULT> combineLatestInBg(aLiveData: LiveData<A>,
                                     bLiveData: LiveData<B>,
                                     scheduler: Scheduler,
                                     combiner: (A?, B?) -> RESULT): LiveData<RESULT> {
    return object : CombineLatestLiveData<A, B, RESULT>(aLiveData, bLiveData) {
        override fun updateValue(a: A?, b: B?) {
            // postValue keeps only the latest pending result, so quick successive runs may
            // collapse into one, and their order may follow the scheduler rather than emission
            // order.
            scheduler.scheduleDirect {
                postValue(combiner(a, b))
            }
        }
    }
}

fun <A, B, RESULT> LiveData<A>.combineLatestWithInBg(bLiveData: LiveData<B>,
                                                     scheduler: Scheduler,
                                                     combiner: (A?, B?) -> RESULT): LiveData<RESULT> {
    return combineLatestInBg(this, bLiveData, scheduler, combiner)
}
