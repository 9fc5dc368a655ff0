/*
 * On click, parses the owner's secondaryItems entry at the captured position as a Uri and starts
 * an ACTION_VIEW intent, letting the system choose an app to show it.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    public final MoreAppsAdapter owner;
    public final int position;

    public LinkClickListener(MoreAppsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        owner.context.startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(owner.secondaryItems.get(position))));
    }
}
