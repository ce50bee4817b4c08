/*
 * Navigation actions reachable from news details, addressed by identifier strings.
 */
package infront.clubapp.navigation.news

import infront.clubapp.navigation.base.Navigator

interface NewsDetailsNavigator : Navigator {
    fun openNews()
    fun openNewsDetails(id: String, isExclusive: Boolean)
    fun openGalleryDetails(id: String)
}
