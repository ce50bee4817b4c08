/*
 * An error message given as an Android string resource id.
 */
package com.galvimex.coreui.viewmodel

import androidx.annotation.StringRes

class ResourceErrorMessage(@StringRes val id: Int) : ErrorMessage()
