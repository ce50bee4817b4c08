package infront.clubapp.mediaui

import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.sampdoria.di.appConfigModule
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MediaDateUiMapperTest {

    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun datesFollowTheAppLanguageNotAnUnsupportedDeviceLanguage() {
        stopKoin()
        startKoin { modules(appConfigModule) }
        Locale.setDefault(Locale.GERMAN)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

        // 14 Nov 2023 22:13 UTC; the app supports Italian only.
        assertEquals("14 novembre 2023", MediaDateUiMapper().mapDayMonth(1_700_000_000_000L))
    }
}
