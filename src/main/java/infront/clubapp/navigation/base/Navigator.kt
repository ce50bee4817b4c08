/*
 * Navigators are given a container holder and report whether going back worked.
 */
package infront.clubapp.navigation.base

interface Navigator {
    fun setNavigationContainerHolder(navigationContainerHolder: NavigationContainerHolder)
    fun back(): Boolean
}
