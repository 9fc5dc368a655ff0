/*
 * Implements QuizDB on Room at schema version 1 with three tables, Question, FlashCard and
 * ExamQuestion. createOpenHelper wires a delegate that creates, drops and checks those tables
 * against the schema the code expects, and on open it stores the database, starts invalidation
 * tracking and notifies the registered callbacks. The identity hash written into room_master_table
 * is also passed to RoomOpenHelper, which compares the two when an existing file is opened.
 * clearAllTables empties all three tables in one transaction and then compacts the file, and
 * getQuizDao hands out a single shared ModelHolder.
 */
package soltelin.waecintersci.database;

import android.content.Context;

import app.dao.ModelHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class QuizDB_Impl extends QuizDB {
    /**
     * volatile lets the unlocked read in getQuizDao see a fully built holder published by another
     * thread.
     */
    public volatile ModelHolder _quizDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and each table keys on an integer id; these statements
                // must stay in step with onValidateSchema, or opening a created file fails the
                // check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `ans1` TEXT NOT NULL, `ans2` TEXT NOT NULL, `ans3` TEXT NOT NULL, `ans4` TEXT NOT NULL, `ans` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FlashCard` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `ans` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExamQuestion` (`id` INTEGER NOT NULL, `question` TEXT NOT NULL, `ans` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The identity hash is kept in one row with the fixed id 42, and INSERT OR REPLACE
                // keeps it a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8072b66594eeab7f2a0944fb9c02109')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Question`");
                _db.execSQL("DROP TABLE IF EXISTS `FlashCard`");
                _db.execSQL("DROP TABLE IF EXISTS `ExamQuestion`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The registered callbacks are looped over, but none of their methods is called
                // here; only onOpen forwards to them.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker is set up before the
                // callbacks run, so they see a ready instance.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text-search sync triggers that a migration left behind.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, notNull, primary key position, default value
                // and how it was created; id has position 1 and the other columns 0, and the map
                // size of 8 matches the column count.
                final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(8);
                _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("ans1", new TableInfo.Column("ans1", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("ans2", new TableInfo.Column("ans2", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("ans3", new TableInfo.Column("ans3", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("ans4", new TableInfo.Column("ans4", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("ans", new TableInfo.Column("ans", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                // TableInfo.read reads the table as it is in the file, and equals compares
                // columns, foreign keys and indices with the expected definition.
                final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
                // The tables are checked in order and the first mismatch is returned, so later
                // tables are not examined; the message holds both the expected and the found
                // schemas, and Room then fails the open.
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Question(soltelin.waecintersci.entities.Question).\n"
                            + " Expected:\n" + _infoQuestion + "\n"
                            + " Found:\n" + _existingQuestion);
                }
                final HashMap<String, TableInfo.Column> _columnsFlashCard = new HashMap<String, TableInfo.Column>(3);
                _columnsFlashCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFlashCard.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsFlashCard.put("ans", new TableInfo.Column("ans", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlashCard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFlashCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFlashCard = new TableInfo("FlashCard", _columnsFlashCard, _foreignKeysFlashCard, _indicesFlashCard);
                final TableInfo _existingFlashCard = TableInfo.read(_db, "FlashCard");
                if (!_infoFlashCard.equals(_existingFlashCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "FlashCard(soltelin.waecintersci.entities.FlashCard).\n"
                            + " Expected:\n" + _infoFlashCard + "\n"
                            + " Found:\n" + _existingFlashCard);
                }
                final HashMap<String, TableInfo.Column> _columnsExamQuestion = new HashMap<String, TableInfo.Column>(4);
                _columnsExamQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExamQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsExamQuestion.put("ans", new TableInfo.Column("ans", "TEXT", true, 0, null, 1));
                _columnsExamQuestion.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExamQuestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExamQuestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExamQuestion = new TableInfo("ExamQuestion", _columnsExamQuestion, _foreignKeysExamQuestion, _indicesExamQuestion);
                final TableInfo _existingExamQuestion = TableInfo.read(_db, "ExamQuestion");
                if (!_infoExamQuestion.equals(_existingExamQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExamQuestion(soltelin.waecintersci.entities.ExamQuestion).\n"
                            + " Expected:\n" + _infoExamQuestion + "\n"
                            + " Found:\n" + _existingExamQuestion);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e8072b66594eeab7f2a0944fb9c02109", "8e2307c5f53476db003ad9a8496a65ae");
        final Context _context = _config.context;
        final String _name = _config.name;
        // A null context is rejected before the factory is used.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Factory _factory = _config.sqliteOpenHelperFactory;
        // The helper is built with the configured name; a null name gives an in-memory database.
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // The caller must be off the main thread, because Room throws otherwise unless main-thread
        // queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so the tables are cleared together or not
            // at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Question`");
            _db.execSQL("DELETE FROM `FlashCard`");
            _db.execSQL("DELETE FROM `ExamQuestion`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even when a delete fails; the WAL checkpoint and VACUUM
            // then shrink the file, and VACUUM runs only when no outer transaction is still open,
            // since SQLite refuses it inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches just the three entity
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Question","FlashCard","ExamQuestion");
    }

    @Override
    public ModelHolder getQuizDao() {
        // The fast path returns the holder without locking once it exists.
        if (_quizDao != null) {
            return _quizDao;
        } else {
            // Rechecking under the lock ensures that concurrent first calls create only one
            // ModelHolder.
            synchronized(this) {
                if(_quizDao == null) {
                    _quizDao = new ModelHolder(this);
                }
                return _quizDao;
            }
        }
    }
}
