// Stand-in for MMKV: the served library loads only with Android's native libraries.
package com.tencent.mmkv

import android.content.Context
import java.io.File

object MMKV {
    /** Makes MMKV's folder under the app's files folder and returns its path. */
    @JvmStatic
    fun initialize(context: Context): String {
        val root = File(context.filesDir, "mmkv")
        root.mkdirs()
        return root.absolutePath
    }
}
