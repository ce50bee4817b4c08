/*
 * Keeps this device's Firebase Cloud Messaging topic subscriptions in line with the user's
 * notification settings. init replays the five stored toggles through the handle*Subscription
 * methods, then syncs one language topic and subscribes to the build topic. The public handlers
 * can also be called on their own when a toggle changes. Every completion listener is empty, so
 * outcomes are not checked.
 */
package infront.clubapp.messaging

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import infront.clubapp.shared.domain.utils.LocaleManager
import infront.clubapp.shared.utils.prefs.PrefsUtils

/**
 * topicPrefix is put in front of the five toggle topics only; the language and build topics are
 * used as they are.
 */
class FirebaseNotificationManager(
        private val prefs: PrefsUtils,
        private val localeManager: LocaleManager,
        private val buildTopic: String,
        private val topicPrefix: String) {


    fun init() {
        with(prefs) {
            handleNewsSubscription(isBreakingNewsNotif)
            handleGallerySubscription(isGalleriesNotif)
            handleGeneralSubscription(isGeneralNotif)
            handleGoalsSubscription(isGoalsNotif)
            handleEventsSubscription(isEventsNotif)
        }
        subscribeLang()
        subscribeBuildTopic()
    }

    private fun subscribeBuildTopic() {
        Firebase.messaging.subscribeToTopic(buildTopic)
                .addOnCompleteListener{ }
    }

    fun handleNewsSubscription(isChecked: Boolean) {
        handleSubscription(EXCLUSIVE_CONTENT_TOPIC, isChecked)
    }

    fun handleGallerySubscription(isChecked: Boolean) {
        handleSubscription(GALLERY_TOPIC, isChecked)
    }

    fun handleGeneralSubscription(isChecked: Boolean) {
        handleSubscription(MATCHES_GENERAL_TOPIC, isChecked)
    }

    fun handleGoalsSubscription(isChecked: Boolean) {
        handleSubscription(MATCHES_GOALS_TOPIC, isChecked)
    }

    fun handleEventsSubscription(isChecked: Boolean) {
        handleSubscription(MATCHES_EVENTS_TOPIC, isChecked)
    }

    private fun subscribeLang() {
        val lang = localeManager.getCurrentLang()
        // Only "it" maps to the Italian topic; any other value, such as "fr", gets the English
        // topic.
        val currLangTopic = if (lang == "it") ITALIAN_LANG_TOPIC else ENGLISH_LANG_TOPIC
        var prefLangTopic = prefs.currentLangNotifTopic
        // Returning early when the stored topic already matches skips a repeat unsubscribe and
        // subscribe on every init.
        if (currLangTopic == prefLangTopic) return
        // On first run the stored topic is null, so only the subscribe happens; switching from
        // English to Italian drops "english" and adds "italian".
        prefLangTopic?.let {
            Firebase.messaging.unsubscribeFromTopic(it).addOnCompleteListener{ }
        }
        // The preference is written before the subscribe task completes, so it holds the requested
        // topic, not a confirmed one.
        prefs.currentLangNotifTopic = currLangTopic
        Firebase.messaging.subscribeToTopic(currLangTopic).addOnCompleteListener { }
    }

    private fun handleSubscription(topic: String, isChecked: Boolean) {
        // Both parts are non-null Strings, so listOfNotNull keeps both; with a prefix of "club",
        // GALLERY_TOPIC becomes "club_gallerycontent".
        val currTopic = listOfNotNull(topicPrefix, topic).joinToString(separator = "")
        if (isChecked) {
            Firebase.messaging.subscribeToTopic(currTopic)
                    .addOnCompleteListener { }

        } else {
            Firebase.messaging.unsubscribeFromTopic(currTopic)
                    .addOnCompleteListener { }
        }
    }

    companion object {
        /**
         * These suffixes begin with an underscore because they are joined straight onto
         * topicPrefix with no separator.
         */
        const val  EXCLUSIVE_CONTENT_TOPIC = "_exclusivecontent"
        const val  GALLERY_TOPIC = "_gallerycontent"
        const val  MATCHES_GENERAL_TOPIC = "_matches_general"
        const val  MATCHES_GOALS_TOPIC = "_matches_goals"
        const val  MATCHES_EVENTS_TOPIC = "_matches_events"
        const val  ITALIAN_LANG_TOPIC = "italian"
        const val  ENGLISH_LANG_TOPIC = "english"
    }
}
