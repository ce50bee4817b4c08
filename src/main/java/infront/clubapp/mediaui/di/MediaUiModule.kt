/*
 * Registers the media UI mappers with Koin as factories, so each injection builds a fresh instance
 * whose constructor arguments are resolved from the container with get(). The two cell mappers
 * also take a MediaClickListener that the caller supplies.
 */
package infront.clubapp.mediaui.di

import infront.clubapp.mediaui.MediaClickListener
import infront.clubapp.mediaui.mappers.MediaDateUiMapper
import infront.clubapp.mediaui.mappers.MediaMoreButtonMapper
import infront.clubapp.mediaui.mappers.decoration.MediaHorizontalDecorationMapper
import infront.clubapp.mediaui.mappers.decoration.MediaVerticalDecorationMapper
import infront.clubapp.mediaui.mappers.gallery.GalleryUiMapper
import infront.clubapp.mediaui.mappers.news.NewsCellsMapper
import infront.clubapp.mediaui.mappers.news.NewsUiMapper
import infront.clubapp.mediaui.mappers.video.VideoListCellsMapper
import infront.clubapp.mediaui.mappers.video.VideoUiMapper
import org.koin.dsl.module

val mediaUiModule = module {
    factory { VideoUiMapper(get()) }
    factory { NewsUiMapper(get()) }
    factory { MediaDateUiMapper() }
    factory { MediaVerticalDecorationMapper(get()) }
    factory { MediaHorizontalDecorationMapper(get()) }
    // The listener is not looked up in the container, so callers must pass it through parametersOf
    // when requesting VideoListCellsMapper.
    factory { (listener: MediaClickListener) -> VideoListCellsMapper(get(), listener, get()) }
    factory { GalleryUiMapper(get()) }
    factory { MediaMoreButtonMapper(get()) }
    // The listener is the fourth argument here but the second for VideoListCellsMapper, so each
    // factory's order must match its own constructor.
    factory { (listener: MediaClickListener) -> NewsCellsMapper(get(), get(), get(), listener) }
}
