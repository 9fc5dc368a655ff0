/*
 * Parcelable destination titled "Questions" whose createFragment returns a new FlashCardFragment
 * each time. One placeholder string is its whole state: writeToParcel stores it, equals compares
 * it and hashCode uses it, and it defaults to empty.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.FlashCardFragment;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionsScreen extends Screen {
    public static final Parcelable.Creator CREATOR = new QuestionsScreenCreator();

    public final String placeholder;

    public QuestionsScreen(String placeholder) {
        super();
        this.placeholder = placeholder;
    }

    // Bit 0 of mask selects the default placeholder.
    public QuestionsScreen(String placeholder, int mask) {
        // For example mask 3 has bit 0 set and yields "", whereas mask 0 or 2 keeps whatever
        // placeholder was passed.
        this((mask & 1) != 0 ? "" : placeholder);
    }

    public QuestionsScreen() {
        // The null here is ignored because mask 1 forces the default.
        this(null, 1);
    }

    @Override
    public String getTitle() {
        return "Questions";
    }

    @Override
    public Fragment createFragment() {
        return new FlashCardFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null placeholder survives the round trip, since Parcel writes and reads null strings
        // as null.
        parcel.writeString(this.placeholder);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QuestionsScreen) {
                QuestionsScreen other = (QuestionsScreen) o;
                // Compared with null-safe equality, so a screen holding null matches another
                // holding null.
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
        return "QuestionsScreen(placeholder=" + placeholder + ")";
    }


    public static final class QuestionsScreenCreator implements Parcelable.Creator {
        @Override
        public final QuestionsScreen createFromParcel(Parcel in) {
            return new QuestionsScreen(in.readString());
        }

        @Override
        public final QuestionsScreen[] newArray(int size) {
            return new QuestionsScreen[size];
        }
    }
}
