/*
 * Shows a per-question breakdown of the last saved quiz. onCreate applies the saved theme before
 * inflating the layout, then sets the toolbar title and loads a banner ad. It then parses the Quiz
 * JSON stored by QuizStats with Gson and passes its questions to QuizResultAdapter.
 */
package soltelin.waecintersci.activities

import soltelin.waecintersci.R

import app.adapter.QuizResultAdapter
import app.model.Quiz
import app.prefs.AppPrefs
import app.prefs.QuizStats

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.GsonBuilder

import com.google.android.gms.ads.MobileAds

class ResultsAnalysisActivity : AppCompatActivity() {
    lateinit var prefs: AppPrefs
    lateinit var resultStore: QuizStats
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = AppPrefs(this)
        // The theme must be set before setContentView so inflated views use it. Any saved value
        // other than the light theme string selects the dark theme.
        if (prefs.getTheme() == getString(R.string.theme_light)) setTheme(R.style.AppTheme)
        else setTheme(R.style.DarkTheme)
        setContentView(R.layout.activity_recyclerview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val title = toolbar.findViewById<TextView>(R.id.toolbar_title)
        title.text = "Quiz Analysis"
        title.setTextColor(ContextCompat.getColor(this, R.color.white))
        // Replacing the display options with only the custom flag hides the default title, leaving
        // just toolbar_title visible.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // The ads SDK is initialized before the first ad request, and its completion callback does
        // nothing.
        MobileAds.initialize(this, NoOpListener())
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        resultStore = QuizStats(this)
        // Expects a Quiz saved as JSON under quiz_result before this screen opens. A missing
        // key becomes the text "null" here, not a Kotlin null.
        val quizjson = "${resultStore.prefs.getString("quiz_result", null)}"
        val builder = GsonBuilder()
        val gson = builder.create()
        val result = gson.fromJson(quizjson, Quiz::class.java)
        val questions = result.questions
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // The RecyclerView shows no rows until it has a layout manager, here a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Rows are shown in the order they appear in the saved Quiz.
        recyclerView.adapter = QuizResultAdapter(recyclerView.context, questions)
    }
}
