/*
 * Groups the gallery, exclusive content and news category lists together.
 */
package infront.clubapp.shared.domain.models.config

data class AppCategoriesEntity(
    val gallery: List<CategoryEntity>,
    val exclusiveContent: List<CategoryEntity>,
    val news: List<CategoryEntity>
)
