/*
 * Kotlin helpers for getting ViewModels from an activity, a fragment or its parent fragment, and
 * for observing LiveData while skipping nulls. Each getViewModel variant builds a
 * ViewModelProvider through getViewModelProvider, which uses the default factory unless a
 * factoryBlock is given, then asks it by class or by key plus class. A given block is wrapped by
 * getFactory and passed the Application. The provider returns an instance already stored under the
 * key, so the block runs only when none exists yet.
 */
package com.galvimex.arch.extensions

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> FragmentActivity.getViewModel(key: String? = null,
                                                                          noinline factoryBlock: ((Application) -> ViewModel)? = null): VM {
    // Without a key the provider uses a default key built from the class name, so two calls with
    // the same VM type share one instance; a key lets one owner hold several of that type.
    return if (null == key) {
        getViewModelProvider(factoryBlock).get(VM::class.java)
    } else {
        getViewModelProvider(factoryBlock).get(key, VM::class.java)
    }
}

inline fun <reified VM : ViewModel> Fragment.getViewModel(key: String? = null,
                                                                  noinline factoryBlock: ((Application) -> ViewModel)? = null): VM {
    return if (null == key) {
        getViewModelProvider(factoryBlock).get(VM::class.java)
    } else {
        getViewModelProvider(factoryBlock).get(key, VM::class.java)
    }
}

inline fun <reified VM : ViewModel> Fragment.getParentFragmentModel(key: String? = null,
                                                                            noinline factoryBlock: ((Application) -> ViewModel)? = null): VM {
    return if (null == key) {
        // requireParentFragment throws if this fragment has no parent fragment; the ViewModel is
        // stored with the parent, so sibling fragments can share it.
        requireParentFragment().getViewModelProvider(factoryBlock).get(VM::class.java)
    } else {
        requireParentFragment().getViewModelProvider(factoryBlock).get(key, VM::class.java)
    }
}

inline fun <reified VM : ViewModel> Fragment.getActivityViewModel(key: String? = null,
                                                                          noinline factoryBlock: ((Application) -> ViewModel)? = null): VM {
    return if (null == key) {
        requireActivity().getViewModelProvider(factoryBlock).get(VM::class.java)
    } else {
        requireActivity().getViewModelProvider(factoryBlock).get(key, VM::class.java)
    }
}

fun Fragment.getViewModelProvider(factoryBlock: ((Application) -> ViewModel)? = null) =
        factoryBlock?.let {
            ViewModelProvider(this, getFactory(requireActivity().application, factoryBlock))
        } ?: run {
            ViewModelProvider(this)
        }

fun FragmentActivity.getViewModelProvider(factoryBlock: ((Application) -> ViewModel)? = null) =
        factoryBlock?.let {
            ViewModelProvider(this, getFactory(this@getViewModelProvider.application, factoryBlock))
        } ?: run {
            ViewModelProvider(this)
        }

@JvmName("getViewModelProviderOf")
fun getViewModelProvider(fragment: Fragment, factoryBlock: ((Application) -> ViewModel)? = null): ViewModelProvider =
        fragment.getViewModelProvider(factoryBlock)

inline fun <reified VM : ViewModel> ViewModelProvider.getVM(key: String? = null): VM {
    return if (null == key) {
        this.get(VM::class.java)
    } else {
        this.get(key, VM::class.java)
    }
}

@Suppress("UNCHECKED_CAST")
fun getFactory(app: Application, factoryBlock: (Application) -> ViewModel) = object : ViewModelProvider.Factory {
    // modelClass is ignored, so the block itself must build the type the caller requests.
    override fun <T : ViewModel> create(modelClass: Class<T>) = factoryBlock(app) as T
}

@Suppress("UNCHECKED_CAST")
fun <T> nonNullObserver(observer: (t: T) -> Unit) = Observer<T> {
    // Nulls, whether an explicit null or a call() from SingleLiveEvent, never reach the lambda.
    it?.let(observer)
}

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) =
        observe(owner, nonNullObserver(observer))
