/*
 * Parcelable destination for the start page: it is titled "Inter Science" and each createFragment
 * call returns a new MainFragment. Equality, hashing and parcelling all depend only on the
 * placeholder string, which defaults to empty.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.MainFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreen extends Screen {
    /**
     * Android reads this static field when unparcelling a MainScreen; its creator passes the
     * stored string to the one-argument constructor.
     */
    public static final Parcelable.Creator CREATOR = new MainScreenCreator();

    public final String placeholder;

    public MainScreen(String placeholder) {
        super();
        this.placeholder = placeholder;
    }

    // Bit 0 of mask selects the default placeholder.
    public MainScreen(String placeholder, int mask) {
        // With the low bit set the default "" wins, so MainScreen(null, 1) holds "" rather than
        // null; with the low bit clear the argument is kept as given.
        this((mask & 1) != 0 ? "" : placeholder);
    }

    public MainScreen() {
        this(null, 1);
    }

    @Override
    public String getTitle() {
        return "Inter Science";
    }

    @Override
    public Fragment createFragment() {
        return new MainFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.placeholder);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MainScreen) {
                MainScreen other = (MainScreen) o;
                // A screen of another type never matches here, even with the same placeholder,
                // because of the instanceof check.
                if (Intrinsics.areEqual(placeholder, other.placeholder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String placeholder = this.placeholder;
        return placeholder != null ? placeholder.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MainScreen(placeholder=" + placeholder + ")";
    }


    public static final class MainScreenCreator implements Parcelable.Creator {
        @Override
        public final MainScreen createFromParcel(Parcel in) {
            return new MainScreen(in.readString());
        }

        @Override
        public final MainScreen[] newArray(int size) {
            return new MainScreen[size];
        }
    }
}
