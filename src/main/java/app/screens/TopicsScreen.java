/*
 * Parcelable destination titled "Topics" that builds a new TopicsFragment per request and carries
 * a selectedSection string. That string, which defaults to "Section", is the only parcelled state
 * and the only input to equals and hashCode.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.TopicsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsScreen extends Screen {
    public static final Parcelable.Creator CREATOR = new TopicsScreenCreator();

    /**
     * Final and set once in the one-argument constructor, which every other constructor reaches.
     */
    public final String selectedSection;

    @Override
    public String getTitle() {
        return "Topics";
    }

    @Override
    public Fragment createFragment() {
        return new TopicsFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with createFromParcel, which reads this same single string back.
        parcel.writeString(this.selectedSection);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TopicsScreen) {
                TopicsScreen other = (TopicsScreen) o;
                if (Intrinsics.areEqual(selectedSection, other.selectedSection)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String selectedSection = this.selectedSection;
        return selectedSection != null ? selectedSection.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TopicsScreen(selectedSection=" + selectedSection + ")";
    }


    public static final class TopicsScreenCreator implements Parcelable.Creator {
        @Override
        public final TopicsScreen createFromParcel(Parcel in) {
            // readString returns null where a null was written, so a null section round-trips
            // unchanged.
            return new TopicsScreen(in.readString());
        }

        @Override
        public final TopicsScreen[] newArray(int size) {
            return new TopicsScreen[size];
        }
    }

    public TopicsScreen(String selectedSection) {
        super();
        this.selectedSection = selectedSection;
    }

    // Bit 0 of mask selects the default section.
    public TopicsScreen(String selectedSection, int mask) {
        // Mask 1 gives "Section" whatever is passed; mask 0 keeps the given section, so
        // TopicsScreen(null, 0) holds null.
        this((mask & 1) != 0 ? "Section" : selectedSection);
    }

    public TopicsScreen() {
        // Equal to new TopicsScreen("Section"), since both end up with that section.
        this(null, 1);
    }
}
