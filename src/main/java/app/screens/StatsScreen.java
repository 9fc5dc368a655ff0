/*
 * Parcelable destination titled "Statistics" that creates a new StatsFragment on demand. It keeps
 * one placeholder string, which defaults to "Statistics", and uses only that string for
 * parcelling, equality and hashing.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.StatsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StatsScreen extends Screen{
    /**
     * Required by the Parcelable contract; restores a StatsScreen from the one string
     * writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new StatsScreenCreator();

    public final String placeholder;

    @Override
    public String getTitle() {
        return "Statistics";
    }

    @Override
    public Fragment createFragment() {
        return new StatsFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.placeholder);
    }

    // Bit 0 of mask selects the default placeholder.
    public StatsScreen(String placeholder, int mask) {
        // StatsScreen("x", 1) holds "Statistics" and StatsScreen("x", 0) holds "x"; only bit 0 is
        // read, so higher bits make no difference.
        this((mask & 1) != 0 ? "Statistics" : placeholder);
    }

    public StatsScreen() {
        // Through mask 1 the no-argument screen gets "Statistics", never a null placeholder.
        this(null, 1);
    }

    public StatsScreen(String placeholder) {
        super();
        this.placeholder = placeholder;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StatsScreen) {
                StatsScreen other = (StatsScreen) o;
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
        // Returns 0 for a null placeholder, so equal screens, null ones included, get equal hash
        // codes.
        return placeholder != null ? placeholder.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StatsScreen(placeholder=" + placeholder + ")";
    }

    public static final class StatsScreenCreator implements Parcelable.Creator {
        @Override
        public final StatsScreen createFromParcel(Parcel in) {
            return new StatsScreen(in.readString());
        }

        @Override
        public final StatsScreen[] newArray(int size) {
            return new StatsScreen[size];
        }
    }



}
