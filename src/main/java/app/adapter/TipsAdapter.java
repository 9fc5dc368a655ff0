/*
 * Lists FlashCard tips as coloured cards in a RecyclerView and opens a detail dialog when one is
 * tapped. onCreateViewHolder inflates a tips_card and caches its views in TipsHolder.
 * onBindViewHolder fills the title and body from the tip at that position, picks a background by
 * position, and attaches a TipDialogClickListener. That listener reads this adapter's public
 * context and tips fields, so both must stay set for as long as cards can be clicked.
 */
package app.adapter;

import soltelin.waecintersci.R;
import app.model.FlashCard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsHolder> {
    /**
     * Used to resolve the gradient drawables here and to build the dialog in
     * TipDialogClickListener.
     */
    public Context context;
    public List<FlashCard> tips;

    public TipsAdapter(Context context, List<FlashCard> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public TipsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.tips_card, viewGroup, false);

        return new TipsHolder(v);
    }

    @Override
    public void onBindViewHolder(TipsHolder viewHolder, int position) {
        viewHolder.cardTitle.setText(tips.get(position).question);
        viewHolder.cardInfo.setText(tips.get(position).answer);
        // Only positions 0 to 4 get a gradient, one colour each. From position 5 on, no case
        // matches and the holder keeps whatever background it already has, which for a recycled
        // holder is the one from its earlier row.
        switch (position) {
            case 0:
                viewHolder.cardLinearParent.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.blue_gradient));
                break;

            case 1:
                viewHolder.cardLinearParent.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.green_gradient));
                break;

            case 2:
                viewHolder.cardLinearParent.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.orange_gradient));
                break;

            case 3:
                viewHolder.cardLinearParent.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.purple_gradient));
                break;

            case 4:
                viewHolder.cardLinearParent.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.red_gradient));
                break;
        }
        // A new listener is made on each bind so it carries this row's position, replacing the one
        // from any earlier row.
        viewHolder.cardView.setOnClickListener(new TipDialogClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public static final class TipsHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final LinearLayout cardLinearParent;
        public final TextView cardTitle;
        public final TextView cardInfo;

        public TipsHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cardView);
            cardLinearParent = v.findViewById(R.id.card_linear_parent);
            cardTitle = v.findViewById(R.id.card_title);
            cardInfo = v.findViewById(R.id.card_info);
        }
    }
}
