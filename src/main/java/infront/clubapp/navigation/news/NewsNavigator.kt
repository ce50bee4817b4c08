/*
 * Navigation contract with one action: opening the details of a news entity.
 */
package infront.clubapp.navigation.news

import infront.clubapp.navigation.base.Navigator
import infront.clubapp.shared.domain.models.media.gallery.NewsEntity

interface NewsNavigator : Navigator {
    fun openNewsDetails(news: NewsEntity)
}
