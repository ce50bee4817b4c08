package infront.clubapp.mediaui

import com.galvimex.coreui.di.coreUiModule
import infront.clubapp.mediaui.di.mediaUiModule
import infront.clubapp.mediaui.mappers.news.NewsCellsMapper
import infront.clubapp.mediaui.mappers.video.VideoListCellsMapper
import infront.clubapp.sampdoria.di.appConfigModule
import infront.clubapp.shared.domain.models.media.MediaEntity
import infront.clubapp.shared.domain.models.media.video.VideoEntity
import infront.clubapp.shared.domain.models.media.video.VideoImageEntity
import infront.clubapp.shared.domain.models.media.video.VideoThumbnailsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaMappersTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun videoAndNewsCellsAsTheAppWiresTheirMappers() {
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appConfigModule, coreUiModule, mediaUiModule)
        }.koin
        val listener = object : MediaClickListener {
            override fun onMediaClick(entity: MediaEntity) = Unit
        }
        val video = VideoEntity(
            "v", "Highlights", "", 0L,
            VideoThumbnailsEntity(null, null, VideoImageEntity("file:///sdcard/v.jpg", null, null), null, null)
        )
        val report = news("n", "Report").copy(horizontalThumbnail = "file:///sdcard/h.jpg")

        val videoUi = koin.get<VideoListCellsMapper> { parametersOf(listener) }.mapFrom(listOf(video)).single().data
        val newsUi = koin.get<NewsCellsMapper> { parametersOf(listener) }.mapVerticalCells(listOf(report)).single().data as MediaUi

        // Without a high thumbnail the video falls back to maxres for both images.
        assertEquals(listOf(true, "file:///sdcard/v.jpg", "file:///sdcard/v.jpg"),
            listOf(videoUi.hasPlayIcon, videoUi.horizontalImage, videoUi.verticalImage))
        assertEquals(listOf(false, "file:///sdcard/h.jpg", ""),
            listOf(newsUi.hasPlayIcon, newsUi.horizontalImage, newsUi.verticalImage))
    }
}
