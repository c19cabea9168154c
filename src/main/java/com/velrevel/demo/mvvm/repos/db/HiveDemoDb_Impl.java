/*
 * Implements HiveDemoDb on Room's runtime. createOpenHelper builds the SQLite helper whose
 * delegate creates, drops and checks the result, media and category tables. Each DAO accessor
 * lazily builds a single instance bound to this database. When the database opens, the delegate
 * stores the connection and starts invalidation tracking before user callbacks run.
 * createInvalidationTracker lists the same three tables so observers hear about writes.
 * clearAllTables empties them in one transaction, and getRequiredTypeConverters reports what
 * converters each DAO needs.
 */
package com.velrevel.demo.mvvm.repos.db;

import app.storage.CategoryDao;
import app.storage.CategoryDaoImpl;
import app.storage.MediaDao;
import app.storage.MediaDaoImpl;
import app.storage.ResultDao;
import storage.ResultDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HiveDemoDb_Impl extends HiveDemoDb {

    /**
     * Volatile so the unlocked null check in each accessor sees a fully built DAO published by
     * another thread.
     */
    public volatile ResultDao _resultDao;
    public volatile MediaDao _mediaDao;
    public volatile CategoryDao _categoryDao;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version; RoomOpenHelper compares the two hash strings
        // passed below with the identity hash stored in the database to detect a schema change.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Rows are keyed by the pair (filePath, endpoint), so one file can have a separate
                // row for each endpoint.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `result` (`filePath` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `input` TEXT NOT NULL, `output` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `resultUrl` TEXT NOT NULL, PRIMARY KEY(`filePath`, `endpoint`))");
                // Keyed by (src, endpoint); poster is the only nullable column in the whole
                // schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`endpoint` TEXT NOT NULL, `src` TEXT NOT NULL, `data` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `poster` TEXT, `clickTime` INTEGER NOT NULL, `mediaSource` TEXT NOT NULL, PRIMARY KEY(`src`, `endpoint`))");
                // Keyed by title alone, so a second category with the same title conflicts with
                // the first; the boolean-like allowUserSubmission is stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `allowUserSubmission` INTEGER NOT NULL, `acceptedMediaTypes` TEXT NOT NULL, PRIMARY KEY(`title`))");
                // Stores the identity hash that Room reads back on later opens; INSERT OR REPLACE
                // keeps a single row under the fixed id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af125cc173ccbc1406fc3c9866a4efd8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the three entity tables, then tells each registered callback that a
                // destructive migration took place.
                _db.execSQL("DROP TABLE IF EXISTS `result`");
                _db.execSQL("DROP TABLE IF EXISTS `media`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                // The callback list may be null, so each loop in this delegate checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Hands creation of a new database on to each registered callback.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters here: the connection and invalidation tracker are set up before
                // the user callbacks run, so a callback that queries or observes the database
                // finds them ready.
                HiveDemoDb_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops the FTS sync triggers before the tables are rebuilt.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each expected table with the one found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected result columns. The fourth argument is the primary-key position: 1 for
                // filePath and 2 for endpoint, matching PRIMARY KEY(filePath, endpoint), and 0 for
                // columns outside the key.
                final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(6);
                _columnsResult.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
                _columnsResult.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
                _columnsResult.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
                _columnsResult.put("output", new TableInfo.Column("output", "TEXT", true, 0, null, 1));
                _columnsResult.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                _columnsResult.put("resultUrl", new TableInfo.Column("resultUrl", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResult = new TableInfo("result", _columnsResult, _foreignKeysResult, _indicesResult);
                // TableInfo.read inspects the table as it exists on disk; equals compares columns,
                // foreign keys and indices, so a changed type, nullability or key fails the check.
                final TableInfo _existingResult = TableInfo.read(_db, "result");
                // Validation stops at the first table that differs, and the message names the
                // entity class with both the expected and the found layouts, so the failed open
                // reports a readable reason.
                if (!_infoResult.equals(_existingResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "result(com.velrevel.demo.mvvm.repos.db.entities.Result).\n"
                            + " Expected:\n" + _infoResult + "\n"
                            + " Found:\n" + _existingResult);
                }
                // Expected media columns. src has key position 1 and endpoint has 2 even though
                // endpoint is put first, because only the recorded positions count and HashMap
                // order does not.
                final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(7);
                _columnsMedia.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 2, null, 1));
                _columnsMedia.put("src", new TableInfo.Column("src", "TEXT", true, 1, null, 1));
                _columnsMedia.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsMedia.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
                // Expected nullable (notNull false), matching poster being the only column without
                // NOT NULL in the CREATE statement.
                _columnsMedia.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, 1));
                _columnsMedia.put("clickTime", new TableInfo.Column("clickTime", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("mediaSource", new TableInfo.Column("mediaSource", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final TableInfo _existingMedia = TableInfo.read(_db, "media");
                if (!_infoMedia.equals(_existingMedia)) {
                    return new RoomOpenHelper.ValidationResult(false, "media(com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                // Expected category columns, with title as the only key column; endpoint has
                // position 0 here, unlike in result and media.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsCategory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsCategory.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, 1));
                _columnsCategory.put("allowUserSubmission", new TableInfo.Column("allowUserSubmission", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("acceptedMediaTypes", new TableInfo.Column("acceptedMediaTypes", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // All three tables matched, so the open can go on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "af125cc173ccbc1406fc3c9866a4efd8", "9ef8a370df2083edc65dfe27d8eb8d27");
        // The helper takes the configured name and the open callback above, so creation, migration
        // and validation all go through the delegate; the configured factory supplies the actual
        // SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Runs the deletes in one transaction so either all three tables are emptied or none are;
        // rows are removed but the tables and room_master_table remain.
        runInTransaction(() -> {
            final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
            _db.execSQL("DELETE FROM `result`");
            _db.execSQL("DELETE FROM `media`");
            _db.execSQL("DELETE FROM `category`");
        });
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps are empty; the three names that
        // follow are the tables the tracker watches.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "result", "media", "category");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this list is empty and no migration specs are
        // required below.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _supportedSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _supportedSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation says it needs, so
        // Room can match them against converters given to the database builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ResultDao.class, ResultDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MediaDao.class, MediaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ResultDao resultDao() {
        // Double-checked lazy init. The fast path skips the lock once the DAO exists, and the
        // repeated null check inside the lock makes two racing threads still create only one
        // instance. All three accessors lock on this.
        if (_resultDao != null) {
            return _resultDao;
        } else {
            synchronized (this) {
                if (_resultDao == null) {
                    _resultDao = new ResultDaoImpl(this);
                }
                return _resultDao;
            }
        }
    }

    @Override
    public MediaDao mediaDao() {
        // Same pattern as resultDao: a single MediaDaoImpl is built on first use and then shared.
        if (_mediaDao != null) {
            return _mediaDao;
        } else {
            synchronized (this) {
                if (_mediaDao == null) {
                    _mediaDao = new MediaDaoImpl(this);
                }
                return _mediaDao;
            }
        }
    }

    @Override
    public CategoryDao categoryDao() {
        // Same pattern again, so every caller gets the one CategoryDaoImpl bound to this database.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }
}
