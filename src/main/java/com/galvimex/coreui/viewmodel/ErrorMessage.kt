/*
 * The closed set of error message kinds a data state can show.
 */
package com.galvimex.coreui.viewmodel

sealed class ErrorMessage
