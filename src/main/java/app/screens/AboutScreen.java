/*
 * Parcelable destination for the about page, titled "About us", that builds a fresh AboutFragment
 * on each createFragment call. Its only state is the placeholder string, which is the single value
 * parcelled and the only thing equals and hashCode look at.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.AboutFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AboutScreen extends Screen {
    /**
     * Looked up by name when unparcelling; rebuilds the screen from the one string writeToParcel
     * stores.
     */
    public static final Parcelable.Creator CREATOR = new AboutScreenCreator();

    public final String placeholder;

    public AboutScreen(String placeholder) {
        super();
        this.placeholder = placeholder;
    }

    // Bit 0 of mask selects the default placeholder.
    public AboutScreen(String placeholder, int mask) {
        // Example: AboutScreen("x", 1) gets placeholder "", while AboutScreen("x", 0) keeps "x";
        // mask 2 also keeps "x" since only the low bit counts.
        this((mask & 1) != 0 ? "" : placeholder);
    }

    public AboutScreen() {
        this(null, 1);
    }

    @Override
    public String getTitle() {
        return "About us";
    }

    @Override
    public Fragment createFragment() {
        return new AboutFragment();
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
            if (o instanceof AboutScreen) {
                AboutScreen other = (AboutScreen) o;
                // areEqual treats two null placeholders as equal, which matches hashCode returning
                // 0 for null.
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
        return "AboutScreen(placeholder=" + placeholder + ")";
    }


    public static final class AboutScreenCreator implements Parcelable.Creator {
        @Override
        public final AboutScreen createFromParcel(Parcel in) {
            return new AboutScreen(in.readString());
        }

        @Override
        public final AboutScreen[] newArray(int size) {
            return new AboutScreen[size];
        }
    }


}
