package infront.clubapp.shared.data.utils

import infront.clubapp.shared.data.config.ConfigStorage
import infront.clubapp.shared.domain.utils.ExactTime

/**
 * The device clock corrected by the offset to the server's clock that the last config load
 * measured.
 */
class ExactTimeImpl(private val storage: ConfigStorage) : ExactTime {
    /**
     * Example: device 10:00:00.000 with timeDiff 1500 gives 10:00:01.500.
     */
    override fun getTimeInMillis(): Long = System.currentTimeMillis() + storage.timeDiff
}
