/*
 * Opens a title-less, cancelable dialog showing the full question and answer of the tip at the
 * captured position in the adapter's tips list. The tip is read when the click happens, so it
 * reflects the list at that moment. The OK button closes the dialog through DismissDialogListener.
 */
package app.adapter;

import soltelin.waecintersci.R;
import app.model.FlashCard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public final class TipDialogClickListener implements View.OnClickListener {
    public final TipsAdapter adapter;
    public final int position;

    public TipDialogClickListener(TipsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FlashCard tip = adapter.tips.get(position);
        Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tips_dialog);
        dialog.setCancelable(true);
        // These lookups must come after setContentView, or they find no views.
        TextView title = dialog.findViewById(R.id.title);
        TextView info = dialog.findViewById(R.id.info);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        title.setText(tip.question);
        info.setText(tip.answer);
        btnOk.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
