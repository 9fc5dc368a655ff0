/*
 * Declares the Room database as an abstract base exposing one ModelHolder accessor, whose tables
 * and body QuizDB_Impl supplies.
 */
package soltelin.waecintersci.database;

import app.dao.ModelHolder;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.NotImplementedError;

public abstract class QuizDB extends RoomDatabase {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            throw new NotImplementedError("An operation is not implemented: " + "not implemented");
        }
    };

    /**
     * QuizDB_Impl builds one holder lazily for each database instance.
     */
    public abstract ModelHolder getQuizDao();
}
