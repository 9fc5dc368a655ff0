/*
 * Reads app settings from the private SharedPreferences file share_pref and falls back to a
 * default whenever a key is absent. Flags are stored as the strings yes or no rather than as
 * booleans.
 */
package app.prefs

import soltelin.waecintersci.R

import android.content.Context
import android.content.SharedPreferences

import app.model.TopicList

import com.google.firebase.analytics.FirebaseAnalytics

import com.google.gson.GsonBuilder

class AppPrefs(private val context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE)
    var analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun getTopics(): TopicList {
        // "No Topics" marks that nothing was saved, and an empty TopicList is returned then.
        val topicReadJson = prefs.getString("read_topics", "No Topics").toString()
        val topics: TopicList
        if (topicReadJson == "No Topics") {
            topics = TopicList()
        } else {
            topics = GsonBuilder().create().fromJson(topicReadJson, TopicList::class.java)
        }
        return topics
    }

    fun getTheme(): String {
        // A fresh install with no saved theme gets the light theme string.
        return prefs.getString("theme", context.getString(R.string.theme_light)).toString()
    }

    fun getReaderCount(): Int {
        return prefs.getInt("reader_count", 0)
    }

    fun isIntroShown(): Boolean {
        // Any stored value other than exactly "yes", including a missing key, counts as false.
        return prefs.getString("intro_shown", "no") == "yes"
    }

    fun isPaid(): Boolean {
        return prefs.getString("paid", "no") == "yes"
    }
}
