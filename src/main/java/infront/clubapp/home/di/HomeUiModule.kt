/*
 * Koin module that registers the home screen's cell mappers as factories, so each request builds a
 * new mapper. Every factory takes its click listener as a definition parameter supplied by the
 * caller and resolves its other collaborators with get(). The match mapper is the only one that
 * expects a MatchClickListener instead of a MediaClickListener.
 */
package infront.clubapp.home.di

import infront.clubapp.home.mappers.HomeGalleryCellMapper
import infront.clubapp.home.mappers.HomeHeaderCellsMapper
import infront.clubapp.home.mappers.HomeMatchesCellMapper
import infront.clubapp.home.mappers.HomeNewsCellMapper
import infront.clubapp.home.mappers.HomeVideoCellMapper
import infront.clubapp.matchui.utils.MatchClickListener
import infront.clubapp.mediaui.MediaClickListener
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val homeUiModule = module {
    // Callers must pass the MediaClickListener with parametersOf, and resolution fails if that
    // parameter is missing.
    factory { (listener: MediaClickListener) ->
        HomeVideoCellMapper(
            moreButtonMapper = get(),
            videoUiMapper = get(),
            mediaClickListener = listener,
            context = get()
        )
    }

    // The listener is not used by this mapper directly. It is forwarded as the parameter when
    // resolving newsCellsMapper.
    factory { (listener: MediaClickListener) ->
        HomeNewsCellMapper(
            context = get(),
            moreButtonMapper = get(),
            newsCellsMapper = get(parameters = { parametersOf(listener) })
        )
    }

    factory { (listener: MediaClickListener) ->
        HomeGalleryCellMapper(
            galleryUiMapper = get(),
            moreButtonMapper = get(),
            decorationMapper = get(),
            mediaClickListener = listener,
            context = get()
        )
    }

    // This factory expects a MatchClickListener parameter, so callers must supply that type here
    // rather than a media listener.
    factory { (listener: MatchClickListener) ->
        HomeMatchesCellMapper(
            context = get(),
            matchClickListener = listener,
            matchUiMapper = get()
        )
    }

    // The header mapper receives the same kind of media listener along with an injected date
    // mapper.
    factory { (listener: MediaClickListener) ->
        HomeHeaderCellsMapper(
            dateUiMapper = get(),
            mediaClickListener = listener
        )
    }
}
