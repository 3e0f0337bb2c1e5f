/*
 * Robolectric tests for the cache-cleaning and speed-up screens. Each test registers fake packages
 * through the shadow package manager first. It then builds the screen through its whole start-up
 * lifecycle, presses the action button and checks the effect: the files left on external storage,
 * or the package handed to the shadow ActivityManager. It also checks the result text, then clicks
 * the first card in ll_finish and reads which screen that card started.
 */
package com.taltenia.analyzer

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltenia.analyzer.clean.AppCacheActivity
import com.taltenia.analyzer.clean.SpeedActivity
import com.taltenia.analyzer.databinding.ItemAppCacheBinding
import java.io.File
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun install(name: String, cacheBytes: Int): File {
        val app = ApplicationInfo().apply { packageName = name }
        // this.app is the test's Application field, because the local app above shadows it and
        // holds the ApplicationInfo.
        shadowOf(this.app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = app })
        // Puts one file named data of cacheBytes zero bytes in the package's external cache folder
        // and returns that folder, so a cleaned app ends with an empty folder and a kept app still
        // lists data.
        return File(Environment.getExternalStorageDirectory(), "Android/data/$name/cache").also {
            it.mkdirs()
            File(it, "data").writeBytes(ByteArray(cacheBytes))
        }
    }

    @Test
    fun cleansTheCachesOfTheCheckedAppsAndShowsTheOtherFinishCards() {
        val kept = install("com.example.kept", 2048)
        val cleaned = install("com.example.cleaned", 1000)
        Robolectric.buildActivity(AppCacheActivity::class.java).setup().use {
            val activity = it.get()
            // Runs the work queued on the main looper so the list has its rows before they are
            // read.
            idle()
            val list = activity.findViewById<RecyclerView>(R.id.re_app_cache)
            val rows = (0 until list.childCount).map { ItemAppCacheBinding.bind(list.getChildAt(it)) }
            assertEquals(2, rows.size)
            // This click clears the kept app's box: com.example.cleaned is never clicked yet gets
            // cleaned, so rows start checked.
            rows.single { it.tvAppName.text == "com.example.kept" }.checkBt.performClick()
            activity.click(R.id.bt_clean)
            assertEquals(listOf(listOf("data"), listOf()), listOf(kept.list()!!.toList(), cleaned.list()!!.toList()))
            // Only the cleaned app's 1000 bytes count, formatted the way Formatter shows sizes for
            // this activity.
            assertEquals("Freed " + Formatter.formatFileSize(activity, 1000), activity.findViewById<TextView>(R.id.tv_result).text)
            activity.findViewById<ViewGroup>(R.id.ll_finish).getChildAt(0).performClick()
            assertEquals("com.taltenia.analyzer.ui.NetSecurityActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun speedUpStopsTheOtherAppsAndShowsTheOtherFinishCards() {
        install("com.example.other", 1)
        Robolectric.buildActivity(SpeedActivity::class.java).setup().use {
            val activity = it.get()
            activity.click(R.id.bt_speed)
            // The shadow records the package last passed to killBackgroundProcesses.
            assertEquals("com.example.other", shadowOf(activity.getSystemService(ActivityManager::class.java)).backgroundPackage)
            // One app is counted as stopped, so the test app's own package, which is also
            // installed, is left out.
            assertTrue(activity.findViewById<TextView>(R.id.tv_result).text.startsWith("Stopped 1 apps. Memory available: "))
            val cards = activity.findViewById<ViewGroup>(R.id.ll_finish)
            assertEquals(2, cards.childCount)
            cards.getChildAt(0).performClick()
            assertEquals("com.taltenia.analyzer.clean.AppCacheActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
