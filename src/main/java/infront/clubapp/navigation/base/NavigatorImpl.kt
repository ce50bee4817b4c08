/*
 * A base navigator that finds a NavController from the holder's view and runs navigation lambdas
 * on it. It returns null when no holder or view is set.
 */
package infront.clubapp.navigation.base

import androidx.navigation.NavController
import androidx.navigation.findNavController

abstract class NavigatorImpl : Navigator {
    private var holder: NavigationContainerHolder? = null

    val navigationContainerHolder: NavigationContainerHolder?
        get() = holder

    fun <T> navigate(delegate: (NavController) -> T?): T? {
        return holder?.view?.findNavController()?.let(delegate)
    }

    fun <T> safeNavigate(delegate: (NavController) -> T?): T? {
        val controller = holder?.view?.findNavController() ?: return null
        return try {
            delegate(controller)
        } catch (error: Exception) {
            null
        }
    }

    override fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder) {
        holder = navigationContainerHolder
    }

    override fun back(): Boolean {
        // Returns popBackStack's result, and false when there is no controller or the lambda
        // throws.
        return safeNavigate { it.popBackStack() } ?: false
    }
}
