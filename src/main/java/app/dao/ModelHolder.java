package app.dao;

import androidx.room.RoomDatabase;

/**
 * Holds one RoomDatabase instance; the reference cannot change after construction.
 */
public final class ModelHolder {

    public final RoomDatabase model;

    public ModelHolder(final RoomDatabase model) {
        this.model = model;
    }
}
