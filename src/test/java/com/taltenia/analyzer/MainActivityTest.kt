package com.taltenia.analyzer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.taltenia.analyzer.ui.SecurityScanFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainActivityTest {

    /** The start command: App and MainActivity start as Android starts them; the first screen goes to target/. */
    @Test
    fun startsOnTheWifiTabAndSavesAPicture() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity.application, App.application)
        assertTrue(File(activity.filesDir, "mmkv").isDirectory)
        assertTrue(activity.findViewById<View>(R.id.search_wifi).isSelected)
        assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is WifiFragment)
        val receivers = { shadowOf(activity.application).registeredReceivers.filter { it.broadcastReceiver is WifiBroadcastReceiver } }
        assertEquals(4, receivers().single().intentFilter.countActions())

        val root = activity.window.decorView
        root.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(640, MeasureSpec.EXACTLY))
        root.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        controller.destroy()
        assertTrue(receivers().isEmpty())
    }

    @Test
    fun tabsKeepTheirFragmentsAndTheSecurityShortcutOpensTheFirstTab() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val tab = { id: Int -> activity.findViewById<TextView>(id) }
            val fragments = { activity.supportFragmentManager.fragments.filter { it is WifiFragment || it is SettingFragment } }
            val wifi = fragments().single()
            tab(R.id.tv_mine).performClick()
            tab(R.id.search_wifi).performClick()
            shadowOf(activity.mainLooper).idle()
            assertEquals(wifi, fragments()[0])
            assertTrue(wifi.isVisible && fragments()[1].isHidden)
            assertEquals(activity.getColor(R.color.main_color), tab(R.id.search_wifi).currentTextColor)
            assertEquals(activity.getColor(R.color.default_color), tab(R.id.tv_mine).currentTextColor)

            tab(R.id.tv_security).performClick()
            shadowOf(activity.mainLooper).idle()
            assertTrue(tab(R.id.tv_vpn).isSelected)
            assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is SecurityScanFragment)
        }
    }
}
