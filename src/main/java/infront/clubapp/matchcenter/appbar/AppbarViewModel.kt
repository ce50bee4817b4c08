/*
 * Holds collapse values in a public LiveData that any holder of this view model can post to or
 * observe.
 */
package infront.clubapp.matchcenter.appbar

import androidx.lifecycle.MutableLiveData

import com.galvimex.coreui.viewmodel.BaseViewModel

class AppbarViewModel : BaseViewModel() {
	val data: MutableLiveData<AppbarCollapseValue> = MutableLiveData()
}
