/*
 * Shows six quiz statistics read from preferences: attempts, completed attempts, passes, fails,
 * best score and worst score. onCreateView builds a QuizStats from the fragment's context, keeps
 * it in quizPrefs, and writes each value into its own text view as a decimal string. Four values
 * come through QuizStats getters, while fails and the low score are read directly from its prefs
 * under "quiz_fails" and "quiz_score_low", with 0 when nothing was stored. Nothing in this class
 * writes a statistic; it only displays them.
 */
package app.flashcard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import soltelin.waecintersci.R;
import app.prefs.AppPrefs;
import app.prefs.QuizStats;
import kotlin.jvm.internal.Intrinsics;

public final class StatsFragment extends BaseFragment {
    /**
     * Replaced on every onCreateView; this fragment only reads from it.
     */
    public QuizStats quizPrefs;

    /**
     * Each value is read once, when the view is created, and does not refresh while the view stays
     * open. A null inflater or a null getContext() result ends in a throw.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View rootView = layoutInflater.inflate(R.layout.fragment_stats, viewGroup, false);
            Context context = getContext();
            AppPrefs appPrefs = context != null ? new AppPrefs(context) : null;
            // A null context stops the method here, before any QuizStats is made.
            if (appPrefs != null) {
                Context context2 = getContext();
                QuizStats quizStats = context2 != null ? new QuizStats(context2) : null;
                if (quizStats != null) {
                    this.quizPrefs = quizStats;
                    TextView tvAttempts = (TextView) rootView.findViewById(R.id.tv_attempts);
                    Intrinsics.checkExpressionValueIsNotNull(tvAttempts, "tvAttempts");
                    QuizStats quizStats2 = this.quizPrefs;
                    if (quizStats2 != null) {
                        // String.valueOf is needed because TextView.setText(int) would look the
                        // number up as a string resource id instead of showing it.
                        tvAttempts.setText(String.valueOf(quizStats2.getQuizAttempts()));
                        TextView tvAttemptsComplete = (TextView) rootView.findViewById(R.id.tv_attempts_complete);
                        Intrinsics.checkExpressionValueIsNotNull(tvAttemptsComplete, "tvAttemptsComplete");
                        QuizStats quizStats3 = this.quizPrefs;
                        if (quizStats3 != null) {
                            // Completed attempts come from getCompleteAttempts, a separate count
                            // from the attempts shown above.
                            tvAttemptsComplete.setText(String.valueOf(quizStats3.getCompleteAttempts()));
                            TextView tvPasses = (TextView) rootView.findViewById(R.id.tv_passes);
                            Intrinsics.checkExpressionValueIsNotNull(tvPasses, "tvPasses");
                            QuizStats quizStats4 = this.quizPrefs;
                            if (quizStats4 != null) {
                                tvPasses.setText(String.valueOf(quizStats4.getQuizPasses()));
                                TextView tvFails = (TextView) rootView.findViewById(R.id.tv_fails);
                                Intrinsics.checkExpressionValueIsNotNull(tvFails, "tvFails");
                                QuizStats quizStats5 = this.quizPrefs;
                                if (quizStats5 != null) {
                                    // Read by key rather than through a getter; 0 when the key is
                                    // absent.
                                    tvFails.setText(String.valueOf(quizStats5.prefs.getInt("quiz_fails", 0)));
                                    TextView tvBest = (TextView) rootView.findViewById(R.id.tv_best);
                                    Intrinsics.checkExpressionValueIsNotNull(tvBest, "tvBest");
                                    QuizStats quizStats6 = this.quizPrefs;
                                    if (quizStats6 != null) {
                                        // getQuizScore supplies the best-score view.
                                        tvBest.setText(String.valueOf(quizStats6.getQuizScore()));
                                        TextView tvWorst = (TextView) rootView.findViewById(R.id.tv_worst);
                                        Intrinsics.checkExpressionValueIsNotNull(tvWorst, "tvWorst");
                                        QuizStats quizStats7 = this.quizPrefs;
                                        if (quizStats7 != null) {
                                            // The lowest score is read by key as well and shows 0
                                            // until something stores a value under it.
                                            tvWorst.setText(String.valueOf(quizStats7.prefs.getInt("quiz_score_low", 0)));
                                            // The only normal exit; every other path throws.
                                            return rootView;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStopHook() {
    }
}
