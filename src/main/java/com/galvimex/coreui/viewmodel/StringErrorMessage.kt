/*
 * An error message given as ready text rather than a resource.
 */
package com.galvimex.coreui.viewmodel

class StringErrorMessage(val message: String) : ErrorMessage()
