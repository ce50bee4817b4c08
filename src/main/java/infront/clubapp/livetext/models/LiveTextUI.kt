package infront.clubapp.livetext.models

import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType

/**
 * UI model for one live text entry; imageRes and teamLogo may be absent.
 */
data class LiveTextUI(
    val id: String,
    val imageRes: ImageRes?,
    val title: String,
    val description: String,
    val minute: String,
    val type: SoccerEventCommentType,
    val teamLogo: String?,
    val isMinutesVisible: Boolean,
    val isAppClub: Boolean
)
