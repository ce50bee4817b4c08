/*
 * Configuration contract with a suspending load that takes an optional millisecond timeout, and a
 * non-suspending getter.
 */
package infront.clubapp.shared.domain.repositories.config

import infront.clubapp.shared.domain.models.config.ConfigEntity

interface ConfigRepository {
    suspend fun loadConfig(timeoutInMillis: Long? = null): ConfigEntity
    fun getConfig(): ConfigEntity
}
