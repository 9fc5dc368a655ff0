/*
 * Shows a bundled HTML page, picked by an intent extra, in a themed WebView with a banner ad and a
 * preloaded interstitial. Each creation adds one to the stored reader_count value and sends the
 * reader count to analytics as a user property. On back, the WebView history is walked first. Once
 * it is used up, the reader count decides whether to open MoreAppsActivity and whether to show the
 * interstitial, and then the activity finishes. Views are looked up through a cache that is
 * created on first use.
 */
package soltelin.waecintersci.activities;

import soltelin.waecintersci.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.prefs.AppPrefs;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    public AppPrefs userPrefs;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Back steps through earlier pages first and leaves the activity only when the WebView has
        // no page to return to.
        if (((WebView) findCachedViewById(R.id.webView)).canGoBack()) {
            ((WebView) findCachedViewById(R.id.webView)).goBack();
        } else {
            // Both checks use the same count, so a count of 10 only opens MoreAppsActivity, 14
            // only tries the interstitial, and 35 or 0 does both.
            if (userPrefs.getReaderCount() % 5 == 0) {
                Intent intent = new Intent(this, MoreAppsActivity.class);
                startActivity(intent);
            }
            if (userPrefs.getReaderCount() % 7 == 0) {
                // asks the remote ad object whether the interstitial is loaded
                // This stays false when there is no remote ad object or the remote call fails, so
                // the ad is then skipped rather than shown unloaded.
                boolean isLoaded = interstitialAd.isLoaded();
                if (isLoaded) {
                    interstitialAd.show();
                } else {
                    Log.d(WebViewActivity.class.getName(), "The interstitial wasn't loaded yet.");
                }
            }
            // The activity finishes whatever the count, even just after MoreAppsActivity has been
            // started.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPrefs(this);
        // The theme is chosen from AppPrefs before setContentView so that the layout inflates with
        // it.
        String theme = userPrefs.getTheme();
        if (Intrinsics.areEqual(theme, getString(R.string.theme_light))) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }
        setContentView(R.layout.activity_webview);
        MobileAds.initialize(this, NoOpAdListener.INSTANCE);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());
        // The interstitial is requested while the page opens, so it may already be loaded by the
        // time back reaches a multiple of 7.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fs1id));
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        interstitialAd.loadAd(interstitialRequestBuilder.build());
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPreferences.Editor editor = userPrefs.prefs.edit();
        editor.putInt("reader_count", userPrefs.getReaderCount() + 1);
        editor.apply();
        FirebaseAnalytics analytics = userPrefs.getAnalytics();
        String readerCount = String.valueOf(userPrefs.getReaderCount());
        analytics.setUserProperty("READER_COUNT", readerCount);
        String url = "file:///android_asset/html/" + getIntent().getStringExtra(getString(R.string.unit)).toLowerCase() + ".html";
        WebSettings webSettings = ((WebView) findCachedViewById(R.id.webView)).getSettings();
        webSettings.setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setSupportZoom(false);
        // Zoom support and the built-in zoom controls are both turned off, so the page stays at a
        // fixed scale.
        WebSettings settings = ((WebView) findCachedViewById(R.id.webView)).getSettings();
        settings.setBuiltInZoomControls(false);
        ((WebView) findCachedViewById(R.id.webView)).loadUrl(url);
    }

    /**
     * Maps a boxed view id to its View, and stays null until the first lookup.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view when there is one, otherwise looks it up and stores it; a lookup
     * that finds nothing is stored as null, so the next call searches again.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


}
