package infront.clubapp.shared.utils.prefs;

import androidx.annotation.Nullable;

/**
 * The user's app settings: theme, notification topics and whether onboarding was shown. A Java
 * interface, so Kotlin callers may use each flag both as a property and as a call.
 */
public interface PrefsUtils {

    /**
     * Kotlin pairs each is-getter with its setter as one var named like the getter:
     * prefs.isNightMode = true calls setNightMode(true).
     */
    boolean isNightMode();

    void setNightMode(boolean value);

    boolean isBreakingNewsNotif();

    void setBreakingNewsNotif(boolean value);

    boolean isGalleriesNotif();

    void setGalleriesNotif(boolean value);

    boolean isGeneralNotif();

    void setGeneralNotif(boolean value);

    boolean isGoalsNotif();

    void setGoalsNotif(boolean value);

    boolean isEventsNotif();

    void setEventsNotif(boolean value);

    /**
     * The language topic the device is subscribed to, null before the first subscription.
     */
    @Nullable
    String getCurrentLangNotifTopic();

    void setCurrentLangNotifTopic(@Nullable String value);

    boolean isOnboardingShown();

    void setOnboardingShown(boolean value);
}
