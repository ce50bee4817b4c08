/*
 * Helpers that find the nearest IFlowFragment ancestor and take shared objects from its view model
 * provider. These objects are navigators from Koin wired to that fragment's
 * NavigationContainerHolder, any requested view model, and the SystemUiManager.
 */
package infront.clubapp.navigation.base

import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.galvimex.arch.extensions.getViewModelProvider
import infront.clubapp.navigation.base.systemui.SystemUiManager
import infront.clubapp.navigation.base.systemui.SystemUiViewModel
import org.koin.android.ext.android.getKoin

inline fun <reified T : Navigator> Fragment.findNavigator() = findParentFlowFragment().run {
    val navigator = this@findNavigator.getKoin().get<T>()
    navigator.setNavigationContainerHolder(getViewModelProvider().get(NavigationContainerHolder::class.java))

    navigator
}

inline fun <reified R : ViewModel> Fragment.getFlowFragmentViewModel(): R =
    findParentFlowFragment().getViewModelProvider().get(R::class.java)

fun Fragment.findParentFlowFragment(): Fragment {
    var parent: Fragment = this

    // The walk returns the fragment itself when it is a flow fragment; if no ancestor is one,
    // requireParentFragment throws once it reaches the top.
    while (parent !is IFlowFragment) {
        parent = parent.requireParentFragment()
    }

    return parent
}

fun NavController.safeNavigate(@IdRes resId: Int) {
    try {
        // A failed navigation is only logged here, so the caller gets no signal that nothing
        // happened.
        navigate(resId)
    } catch (error: Exception) {
        Log.e("Navigation", error.message ?: "")
    }
}

fun Fragment.getSystemUiManager(): SystemUiManager {
    return findParentFlowFragment().getViewModelProvider()
        .get(SystemUiViewModel::class.java)
        .systemUiManager
}
