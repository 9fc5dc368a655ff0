/*
 * Shows the topic titles in a vertical RecyclerView next to a banner ad. onCreateView starts the
 * ad SDK and loads the banner, reads the saved read-topics record through AppPrefs, takes the
 * titles from the R.array.topics resource, and passes titles, record and preferences to a
 * TopicsAdapter that draws the rows. The record is read once each time the view is created.
 */
package app.flashcard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import soltelin.waecintersci.R;
import app.adapter.TopicsAdapter;
import app.model.TopicList;
import app.prefs.AppPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsFragment extends BaseFragment {
    /**
     * Taken from AppPrefs.getTopics when the view is created; the adapter receives this same
     * object.
     */
    public TopicList readTopics;
    /**
     * Set twice in onCreateView: a second AppPrefs replaces the first after readTopics is read,
     * and the adapter gets the second one.
     */
    public AppPrefs userPrefs;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View rootView = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
            // The initialization result is ignored, and the banner is requested straight after.
            MobileAds.initialize(getContext(), TopicsAdInitListener.instance);
            View adView = rootView.findViewById(R.id.adView);
            Intrinsics.checkExpressionValueIsNotNull(adView, "rootView.findViewById(R.id.adView)");
            ((AdView) adView).loadAd(new AdRequest.Builder().build());
            Context context = getContext();
            AppPrefs appPrefs = null;
            AppPrefs appPrefs2 = context != null ? new AppPrefs(context) : null;
            if (appPrefs2 != null) {
                this.userPrefs = appPrefs2;
                AppPrefs appPrefs3 = this.userPrefs;
                if (appPrefs3 != null) {
                    // getTopics runs on the first AppPrefs instance, before userPrefs is replaced
                    // below.
                    this.readTopics = appPrefs3.getTopics();
                    Context context2 = getContext();
                    if (context2 != null) {
                        appPrefs = new AppPrefs(context2);
                    }
                    if (appPrefs != null) {
                        this.userPrefs = appPrefs;
                        // Titles are taken in the order the string array resource lists them.
                        String[] stringArray = getResources().getStringArray(R.array.topics);
                        Intrinsics.checkExpressionValueIsNotNull(stringArray, "(resources.getStringArray(R.array.topics))");
                        List topics = ArraysKt.asList(stringArray);
                        View listView = rootView.findViewById(R.id.recyclerview);
                        Intrinsics.checkExpressionValueIsNotNull(listView, "rootView.findViewById(R.id.recyclerview)");
                        RecyclerView recyclerView = (RecyclerView) listView;
                        // LinearLayoutManager lays items out vertically by default.
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        // The adapter is built with the RecyclerView's own context rather than the
                        // fragment's.
                        Context recyclerContext = recyclerView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(recyclerContext, "context");
                        TopicList topicList = this.readTopics;
                        if (topicList != null) {
                            AppPrefs appPrefs4 = this.userPrefs;
                            if (appPrefs4 != null) {
                                recyclerView.setAdapter(new TopicsAdapter(recyclerContext, topics, topicList, appPrefs4));
                                // The only normal exit; a null context or field on the way throws
                                // instead.
                                return rootView;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("readTopics");
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                throw null;
            }
            // getContext() returned null, so no preferences could be built.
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
