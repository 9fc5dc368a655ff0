/*
 * Reads quiz counters from the app-private "quiz_prefs" preferences file, and each getter returns
 * the int stored under its key, or 0 if that key was never written. The constructor also fetches
 * the FirebaseAnalytics singleton, which the getters do not touch.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class QuizStats {

    public final SharedPreferences prefs;

    public FirebaseAnalytics analytics;

    public QuizStats(final Context context) {
        prefs = context.getSharedPreferences(
                "quiz_prefs", Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public int getQuizAttempts() {
        // The second argument is the fallback, so a fresh install reports 0 attempts.
        int attempts = this.prefs.getInt("quiz_attempts", 0);
        return attempts;
    }

    public int getQuizPasses() {
        int passes = this.prefs.getInt("quiz_passes", 0);
        return passes;
    }

    public int getQuizScore() {
        int score = this.prefs.getInt("quiz_score_high", 0);
        return score;
    }

    public int getCompleteAttempts() {
        int completeAttempts = this.prefs.getInt("complete_attempts", 0);
        return completeAttempts;
    }
}
