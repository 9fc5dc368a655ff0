/*
 * Launches MainActivity under Robolectric and checks the first screen: the toolbar title, a tips
 * list of five rows, and a dialog already showing.
 */
package soltelin.waecintersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import soltelin.waecintersci.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsHomeWithTipsAndNotice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper during setup, so the list and the notice dialog
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals("Inter Science", title.getText().toString());
        RecyclerView tips = activity.findViewById(R.id.recyclerview);
        assertEquals(5, tips.getAdapter().getItemCount());
        // Takes the most recently shown dialog, so the notice must be the last dialog opened at
        // start.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
    }
}
