/*
 * Marker annotation for classes with no parameters, kept at runtime so it can be read by
 * reflection.
 */
package com.galvimex.rooibos

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SwiftEnum
