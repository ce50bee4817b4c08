/*
 * Identifies menu items by fixed string keys, with every social entry sharing the social_ prefix.
 */
package infront.clubapp.shared.domain.models.menu

enum class MenuId(internal val key: String) {
    FACEBOOK("social_facebook"),
    TIKTOK("social_tiktok"),
    TWITTER("social_twitter"),
    INSTAGRAM("social_instagram"),
    TELEGRAM("social_telegram"),
    DUGOUT("social_dugout"),
    TWITCH("social_twitch"),
    LINKEDIN("social_linkedin"),
    YOUTUBE("social_youtube"),
    /**
     * Same key as DestinationId.PRIVACY.
     */
    PRIVACY("privacy"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    /**
     * Only entry whose key is not a lowercase word.
     */
    UNKNOWN("")
}
