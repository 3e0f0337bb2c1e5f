/*
 * Lists each installed app whose external cache folder has entries, with its total size, lets the
 * user uncheck apps and deletes the checked ones' contents. caches is the one shared list:
 * listCaches replaces it and notifies the adapter, the adapter reads it and writes each checkbox
 * back into it, and clean reads the checks and then rebuilds the list. Every app starts checked,
 * and each rebuild checks all rows again.
 */
package com.taltenia.analyzer.clean

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltenia.analyzer.databinding.ActivityAppCacheBinding
import com.taltenia.analyzer.databinding.ItemAppCacheBinding
import com.taltenia.analyzer.showFinishCards
import java.io.File

/** Cleans the checked apps' caches on external storage. */
class AppCacheActivity : AppCompatActivity() {

    /**
     * checked is the only mutable field, written by the row's checkbox; size is measured once,
     * when the list is built.
     */
    private class AppCache(val app: ApplicationInfo, val dir: File, val size: Long, var checked: Boolean = true)

    private lateinit var binding: ActivityAppCacheBinding
    private var caches = listOf<AppCache>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter goes on before the list is built, because listCaches notifies it.
        binding.reAppCache.adapter = CacheAdapter()
        listCaches()
        binding.btClean.setOnClickListener { clean() }
    }

    private fun listCaches() {
        // One folder per installed app, under the external storage root.
        caches = packageManager.getInstalledApplications(0).mapNotNull { app ->
            val dir = File(Environment.getExternalStorageDirectory(), "Android/data/${app.packageName}/cache")
            // A missing or unreadable folder gives null from list() and counts as empty, so the
            // app is left out. Size sums only regular files at any depth, e.g. files of 1 KB and 3
            // KB in a subfolder give 4 KB.
            if (dir.list().isNullOrEmpty()) null
            else AppCache(app, dir, dir.walk().filter { it.isFile }.sumOf { it.length() })
        }
        binding.reAppCache.adapter!!.notifyDataSetChanged()
    }

    private fun clean() {
        // The freed total comes from the sizes of the last listing, not from a count of what
        // deletion removed.
        val cleaned = caches.filter { it.checked }
        if (cleaned.isEmpty()) {
            binding.tvResult.text = "Nothing to clean"
            return
        }
        // Deletes the folder's contents but keeps the cache folder itself; listFiles is null for
        // an unreadable folder, and that app is skipped.
        cleaned.forEach { cache -> cache.dir.listFiles()?.forEach { it.deleteRecursively() } }
        binding.tvResult.text = "Freed " + Formatter.formatFileSize(this, cleaned.sumOf { it.size })
        // Rebuilding drops apps whose folders are now empty and checks the remaining rows again.
        listCaches()
        showFinishCards(binding.llFinish, AppCacheActivity::class.java)
    }

    private inner class CacheAdapter : RecyclerView.Adapter<CacheAdapter.Holder>() {

        inner class Holder(val binding: ItemAppCacheBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemAppCacheBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = caches.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cache = caches[position]
            holder.binding.imgCacheIcon.setImageDrawable(cache.app.loadIcon(packageManager))
            holder.binding.tvAppName.text = cache.app.loadLabel(packageManager)
            holder.binding.tvCacheSize.text = Formatter.formatFileSize(this@AppCacheActivity, cache.size)
            // The old listener comes off first; otherwise setting isChecked on a recycled row
            // would write into the cache that row showed before.
            holder.binding.checkBt.setOnCheckedChangeListener(null)
            holder.binding.checkBt.isChecked = cache.checked
            holder.binding.checkBt.setOnCheckedChangeListener { _, checked -> cache.checked = checked }
        }
    }
}
