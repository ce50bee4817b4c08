/*
 * Holds a category id with its names, keyed by string.
 */
package infront.clubapp.shared.domain.models.config

data class CategoryEntity(val id: String, val name: HashMap<String, String>)
