package app.flashcard;

import soltelin.waecintersci.R;
import app.screens.Screen;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Wraps the host given at construction in a public, mutable field.
 */
public class ScreenHolder {
    public FragmentActivity host;

    public ScreenHolder(FragmentActivity host, int flags){
        this.host = host;
    }

    /**
     * Replaces the host's current screen with screen. A screen that replaces another goes on the
     * back stack, so back returns to the one before.
     */
    public void show(Screen screen) {
        FragmentManager manager = host.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction()
                .replace(R.id.container, screen.toFragment());
        if (manager.findFragmentById(R.id.container) != null) {
            transaction.addToBackStack(screen.getTitle());
        }
        transaction.commit();
    }
}
