/*
 * Koin module for core UI helpers: factory entries build a new instance on every lookup, while
 * ActivityHolder and DayNightManager are single shared instances.
 */
package com.galvimex.coreui.di

import com.galvimex.coreui.utils.DayNightManager
import com.galvimex.coreui.utils.ResourceProvider
import com.galvimex.coreui.utils.mappers.PlayerPositionMapper
import com.galvimex.coreui.utils.web.ActivityHolder
import com.galvimex.coreui.utils.web.WebUtilsImpl
import infront.clubapp.shared.utils.WebUtils
import org.koin.dsl.module

val coreUiModule = module {
    factory<WebUtils> { WebUtilsImpl(get(), get()) }
    single { ActivityHolder() }
    factory { ResourceProvider(get()) }
    single { DayNightManager(get()) }

    factory { PlayerPositionMapper(get()) }
}
