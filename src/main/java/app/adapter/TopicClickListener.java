/*
 * Marks a topic as read and opens it: the row's topic is added to the adapter's TopicList, that
 * list is saved as JSON in preferences, and WebViewActivity starts with the topic name.
 */
package app.adapter;

import soltelin.waecintersci.R;
import soltelin.waecintersci.activities.WebViewActivity;
import app.model.TopicList;
import app.prefs.AppPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.GsonBuilder;

public final class TopicClickListener implements View.OnClickListener {
    public final TopicsAdapter adapter;
    public final int position;

    public TopicClickListener(TopicsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        TopicList topicsItem = adapter.topicsItem;
        String topic = adapter.topics.get(position);
        // Each topic is stored at most once. CollectionsKt.plus returns a new list with the topic
        // appended rather than changing the old one.
        if (!topicsItem.topics.contains(topic)) {
            topicsItem.topics = kotlin.collections.CollectionsKt.plus(topicsItem.topics, topic); //prevent double adds
        }

        AppPrefs userPrefs = adapter.userPrefs;
        // The whole TopicList is rewritten under read_topics on every click. apply saves in the
        // background, so the write may still be pending when the activity starts.
        String json = new GsonBuilder().create().toJson(adapter.topicsItem);
        SharedPreferences.Editor editor = userPrefs.prefs.edit();
        editor.putString("read_topics", json);
        editor.apply();

        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra(adapter.context.getString(R.string.unit),
            adapter.topics.get(position));
        adapter.context.startActivity(intent);
    }
}
