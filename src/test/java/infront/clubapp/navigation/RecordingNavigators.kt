package infront.clubapp.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import infront.clubapp.navigation.base.NavigationContainerHolder

/**
 * Stands in for the fragment navigator: keeps the graphs' fragment destinations on the back stack
 * without creating the fragments, so a graph can be walked without its screens.
 */
@Navigator.Name("fragment")
class RecordingFragmentNavigator : Navigator<NavDestination>() {
    /**
     * Plain destinations need no fragment class behind them.
     */
    override fun createDestination() = NavDestination(this)

    /**
     * Returning the destination puts it on the back stack without creating anything.
     */
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
        destination

    /**
     * Nothing was created, so there is nothing to pop.
     */
    override fun popBackStack() = true
}

/** A NavController on [graphId] and a container holder whose view carries it, as a FlowFragment sets up. */
fun navigationContainer(context: Context, graphId: Int): Pair<NavController, NavigationContainerHolder> {
    val controller = NavController(context).apply {
        // The navigator is registered before setGraph, because inflating the graph's "fragment"
        // destinations needs a navigator under that name.
        navigatorProvider.addNavigator(RecordingFragmentNavigator())
        setGraph(graphId)
    }
    val view = View(context).also { Navigation.setViewNavController(it, controller) }
    val owner = object : LifecycleOwner {
        // The lifecycle is held at RESUMED, as a shown screen's would be. It is never moved
        // afterwards.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
    return controller to NavigationContainerHolder().apply { setNavigatorContainer(view, owner.lifecycle) }
}
