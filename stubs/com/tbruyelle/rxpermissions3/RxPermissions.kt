// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no registry here serves.
package com.tbruyelle.rxpermissions3

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

class RxPermissions(private val fragment: Fragment) {

    /** Asks Android for the permissions and emits whether all were granted; at once when they are. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val launcher = fragment.requireActivity().activityResultRegistry.register(
            "rxpermissions" + System.identityHashCode(emitter), RequestMultiplePermissions()
        ) { result ->
            emitter.onNext(result.isNotEmpty() && result.values.all { it })
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        // With no permissions this stub emits false, while RxPermissions throws
        // IllegalArgumentException for an empty list.
        launcher.launch(arrayOf(*permissions))
    }
}
