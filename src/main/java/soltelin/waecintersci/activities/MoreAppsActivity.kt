/*
 * Lists other apps. After applying the stored theme and a fixed toolbar title, it reads two string
 * arrays of names and links and hands both to MoreAppsAdapter, which fills a vertical
 * RecyclerView.
 */
package soltelin.waecintersci.activities

import soltelin.waecintersci.R

import app.adapter.MoreAppsAdapter
import app.prefs.AppPrefs

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MoreAppsActivity : AppCompatActivity() {
    /**
     * Set at the start of onCreate and used only for the theme choice.
     */
    lateinit var prefs: AppPrefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = AppPrefs(this)
        // The theme must be applied before setContentView so inflated views pick it up.
        if (prefs.getTheme() == getString(R.string.theme_light)) setTheme(R.style.AppTheme)
        else setTheme(R.style.DarkTheme)
        setContentView(R.layout.activity_recyclerview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val title = toolbar.findViewById<TextView>(R.id.toolbar_title)
        title.text = "More Apps"
        title.setTextColor(ContextCompat.getColor(this, R.color.white))
        // setSupportActionBar has just installed the toolbar, so the non-null assertion holds;
        // only the custom title view is displayed.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // Names and links are two arrays in the same order: a name's link is at its index.
        val names = resources.getStringArray(R.array.more_apps_names).asList()
        val links = resources.getStringArray(R.array.more_apps_links).asList()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // LinearLayoutManager defaults to a vertical list, giving one app per row.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = MoreAppsAdapter(this, names, links)
    }
}
