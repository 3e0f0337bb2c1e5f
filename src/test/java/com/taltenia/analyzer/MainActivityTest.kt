/*
 * Robolectric tests of the main screen: its first state, tab switching that keeps one fragment per
 * tab through switches and recreation, and the shortcuts that start other screens. Graphics run
 * natively on a fixed 360 by 640 dp mdpi screen, where one dp is one pixel, so the first test can
 * draw the window into a 360 by 640 bitmap. The helpers idle, click, shown and withMainActivity
 * come from WifiFragmentTest.kt.
 */
package com.taltenia.analyzer

import android.Manifest.permission.*
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import android.widget.TextView
import com.taltenia.analyzer.ui.SecurityScanFragment
import java.io.File
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainActivityTest {

    /** The README's start: App and MainActivity start as on Android. */
    @Test
    fun startsOnTheWifiTabAndSavesAPicture() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity.application, App.application)
        // No location permission has been granted, so the hint asking for it is shown.
        assertEquals(listOf(true), activity.shown(R.id.tv_no_permission))
        assertTrue(activity.findViewById<TextView>(R.id.search_wifi).isSelected)
        // This is a lambda so the registered receivers are read afresh, once before destroy and
        // once after.
        val receivers = { shadowOf(activity.application).registeredReceivers.filter { it.broadcastReceiver is WifiBroadcastReceiver } }
        assertEquals(4, receivers().single().intentFilter.countActions())

        val root = activity.window.decorView
        // The window is measured and laid out by hand at the configured size so the draw below has
        // real bounds.
        root.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(640, MeasureSpec.EXACTLY))
        root.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working folder, and outputStream throws
        // FileNotFoundException when target does not exist.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.destroy()
        // Destroying the activity must unregister the Wi-Fi receiver.
        assertTrue(receivers().isEmpty())
    }

    @Test
    fun tabsKeepTheirFragmentsAndTheSecurityShortcutOpensTheFirstTab() = withMainActivity { activity ->
        val tab = { id: Int -> activity.findViewById<TextView>(id) }
        val fragments = { activity.supportFragmentManager.fragments.filter { it is WifiFragment || it is SettingFragment } }
        // Before the mine tab is first opened, only the Wi-Fi fragment exists.
        val wifi = fragments().single()
        activity.click(R.id.tv_mine)
        activity.click(R.id.search_wifi)
        // The same instance comes back, hidden and shown again rather than replaced.
        assertEquals(wifi, fragments()[0])
        assertTrue(wifi.isVisible && fragments()[1].isHidden)
        assertEquals(activity.getColor(R.color.main_color), tab(R.id.search_wifi).currentTextColor)
        assertEquals(activity.getColor(R.color.default_color), tab(R.id.tv_mine).currentTextColor)

        activity.click(R.id.tv_security)
        assertTrue(tab(R.id.tv_vpn).isSelected)
        assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is SecurityScanFragment)
    }

    @Test
    fun recreationKeepsOneFragmentPerTab() = Robolectric.buildActivity(MainActivity::class.java).setup().use {
        it.get().click(R.id.tv_mine)
        it.recreate().get().click(R.id.search_wifi)
        val fragments = it.get().supportFragmentManager.fragments
        // Had recreation added fragments beside the restored ones, the count would be more than
        // three.
        assertEquals(3, fragments.size)
        assertTrue(fragments.single { f -> f.isVisible } is WifiFragment)
    }

    @Test
    fun mineTabItemsStartTheirScreens() = withMainActivity {
        shadowOf(it.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        it.click(R.id.tv_mine)
        assertEquals("com.taltenia.analyzer.ui.NetWorkTestAct", it.click(R.id.item_network))
        assertEquals("com.taltenia.analyzer.clean.AppCacheActivity", it.click(R.id.img_clean_cache))
        assertEquals("com.taltenia.analyzer.ui.NetSecurityActivity", it.click(R.id.item_vpn))
        assertEquals("com.taltenia.analyzer.clean.SpeedActivity", it.click(R.id.item_speed))
        // This view is clicked directly, not through click, which would take the started intent
        // off the queue before it could be read.
        it.findViewById<TextView>(R.id.tv_privacy).performClick()
        assertEquals("http://policy.example/PrivacyPolicy.html", shadowOf(it).nextStartedActivity.dataString)
    }
}
