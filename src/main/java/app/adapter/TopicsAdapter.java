/*
 * Lists topic names as text rows in a RecyclerView and tracks which ones the user opens.
 * onBindViewHolder sets a row's title and attaches a TopicClickListener with that position. The
 * listener reads the public context, topics, topicsItem and userPrefs fields, so these four make
 * up the state the two classes share.
 */
package app.adapter;

import soltelin.waecintersci.R;
import app.model.TopicList;
import app.prefs.AppPrefs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicsHolder> {
    public Context context;
    public List<String> topics;
    /**
     * Holds the topics already read; the click listener replaces its topics list and saves this
     * object.
     */
    public TopicList topicsItem;
    public AppPrefs userPrefs;

    public TopicsAdapter(Context context, List<String> topics, TopicList topicsItem, AppPrefs userPrefs) {
        this.context = context;
        this.topics = topics;
        this.topicsItem = topicsItem;
        this.userPrefs = userPrefs;
    }

    @Override
    public TopicsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.text_item, viewGroup, false);

        return new TopicsHolder(v);
    }

    @Override
    public void onBindViewHolder(TopicsHolder viewHolder, int position) {
        viewHolder.title.setText(topics.get(position));

        // The click target is the whole row layout, not just the title text.
        viewHolder.llTextItem.setOnClickListener(new TopicClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static final class TopicsHolder extends RecyclerView.ViewHolder {
        public final LinearLayout llTextItem;
        public final TextView title;

        public TopicsHolder(View v) {
            super(v);
            llTextItem = v.findViewById(R.id.ll_text_item);
            title = v.findViewById(R.id.title);
        }
    }
}
