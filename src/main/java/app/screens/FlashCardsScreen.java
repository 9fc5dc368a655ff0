/*
 * Parcelable destination titled "FlashCards" that shows a new FlashcardFragment. It holds one
 * placeholder string, which defaults to "FlashCards" when built without arguments, and that string
 * alone is parcelled, compared and hashed.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.flashcard.FlashcardFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FlashCardsScreen extends Screen {
    public static final Parcelable.Creator CREATOR = new FlashCardsScreenCreator();

    public final String placeholder;

    public FlashCardsScreen(String placeholder) {
        super();
        this.placeholder = placeholder;
    }

    // Bit 0 of mask selects the default placeholder.
    public FlashCardsScreen(String placeholder, int mask) {
        // Mask 1 replaces any argument with "FlashCards"; mask 0 passes the argument through
        // unchanged, null included.
        this((mask & 1) != 0 ? "FlashCards" : placeholder);
    }

    public FlashCardsScreen() {
        // So new FlashCardsScreen() equals new FlashCardsScreen("FlashCards"), since both hold the
        // same placeholder.
        this(null, 1);
    }

    @Override
    public String getTitle() {
        return "FlashCards";
    }

    @Override
    public Fragment createFragment() {
        return new FlashcardFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes exactly one string, which createFromParcel below reads back in the same order;
        // adding a field means updating both.
        parcel.writeString(placeholder);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FlashCardsScreen) {
                FlashCardsScreen other = (FlashCardsScreen) o;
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
        // Null maps to 0, so a null placeholder hashes without throwing and stays consistent with
        // equals.
        return placeholder != null ? placeholder.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FlashCardsScreen(placeholder=" + placeholder + ")";
    }


    public static final class FlashCardsScreenCreator implements Parcelable.Creator {
        @Override
        public final FlashCardsScreen createFromParcel(Parcel in) {
            return new FlashCardsScreen(in.readString());
        }

        @Override
        public final FlashCardsScreen[] newArray(int size) {
            return new FlashCardsScreen[size];
        }
    }
}
