/*
 * Marker annotation for classes, kept in compiled class files but not visible to runtime
 * reflection.
 */
package com.galvimex.rooibos

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class SwiftEnumOption
