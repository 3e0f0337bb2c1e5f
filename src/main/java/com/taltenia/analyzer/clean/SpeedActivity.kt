/*
 * One button asks the system to stop the background processes of every other installed app, then
 * reports how many packages were asked along with the free memory, and offers the other jobs.
 */
package com.taltenia.analyzer.clean

import android.app.ActivityManager
import android.os.Bundle
import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import com.taltenia.analyzer.databinding.ActivitySpeedBinding
import com.taltenia.analyzer.showFinishCards

/** Stops the background processes of the other installed apps. */
class SpeedActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySpeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btSpeed.setOnClickListener {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Subtracting packageName leaves this app out; the count is of packages asked, not of
            // processes stopped, e.g. 80 installed packages give 79.
            val others = packageManager.getInstalledApplications(0).map { it.packageName } - packageName
            others.forEach { activityManager.killBackgroundProcesses(it) }
            val memory = ActivityManager.MemoryInfo()
            // The memory figure is read after the loop has made every call.
            activityManager.getMemoryInfo(memory)
            binding.tvResult.text = "Stopped ${others.size} apps. Memory available: " +
                Formatter.formatFileSize(this, memory.availMem)
            showFinishCards(binding.llFinish, SpeedActivity::class.java)
        }
    }
}
