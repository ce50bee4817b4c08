/*
 * Hands out the current config by delegating each call to the wrapped ConfigRepository.
 */
package infront.clubapp.shared.data.config

import infront.clubapp.shared.domain.models.config.ConfigEntity
import infront.clubapp.shared.domain.repositories.config.ConfigRepository

class ConfigProvider(
    private val configRepository: ConfigRepository
) {
    fun getConfig(): ConfigEntity {
        return configRepository.getConfig()
    }
}
