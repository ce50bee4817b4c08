/*
 * Contract for requesting the next page of news items.
 */
package infront.clubapp.news.list

interface NewsListInteractor {
    fun loadNext()
}
