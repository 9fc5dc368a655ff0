/*
 * Base for parcelable navigation destinations: subclasses give a title and a fresh Fragment, and
 * toFragment packs the screen into that fragment's arguments.
 */
package app.screens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public abstract class Screen implements Parcelable {

    public abstract Fragment createFragment();

    public abstract String getTitle();

    public final Fragment toFragment() {
        Fragment fragment = this.createFragment();
        // Store this screen in the fragment's arguments under FRAGMENT_KEY.
        Bundle args = fragment.getArguments();
        // Reuses any arguments the fragment already has, so its own keys survive beside
        // FRAGMENT_KEY.
        if (args == null) {
            args = new Bundle();
        }
        args.putParcelable("FRAGMENT_KEY", this);
        fragment.setArguments(args);
        return fragment;
    }

}
