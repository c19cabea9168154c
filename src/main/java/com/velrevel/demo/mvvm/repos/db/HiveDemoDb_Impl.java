package com.velrevel.demo.mvvm.repos.db;

import app.storage.CategoryDao;
import app.storage.CategoryDaoImpl;
import app.storage.MediaDao;
import app.storage.MediaDaoImpl;
import app.storage.ResultDao;
import storage.ResultDaoImpl;

import d1.h0_2;

import h1.i_2;
import h1.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation; the schema SQL here must match the identity hash and validation below or
 * opening the database fails.
 */
public final class HiveDemoDb_Impl extends HiveDemoDb {

    /**
     * Volatile so the unsynchronized first check in each DAO getter sees a fully built instance.
     */
    public volatile ResultDao _resultDao;
    public volatile MediaDao _mediaDao;
    public volatile CategoryDao _categoryDao;


    @Override
    public j_2 h(d1.f_2 config) {
        // Schema version 1; the two hashes identify the current and legacy schema and must change
        // together with any table definition.
        final h0_2 _openCallback = new h0_2(config, new h0_2.b_2(1) {
            @Override
            public void a(i_2 _db) {
                // Composite key: one result per file and endpoint pair.
                _db.m("CREATE TABLE IF NOT EXISTS `result` (`filePath` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `input` TEXT NOT NULL, `output` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `resultUrl` TEXT NOT NULL, PRIMARY KEY(`filePath`, `endpoint`))");
                // Composite key on src and endpoint; poster is the only nullable column.
                _db.m("CREATE TABLE IF NOT EXISTS `media` (`endpoint` TEXT NOT NULL, `src` TEXT NOT NULL, `data` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `poster` TEXT, `clickTime` INTEGER NOT NULL, `mediaSource` TEXT NOT NULL, PRIMARY KEY(`src`, `endpoint`))");
                _db.m("CREATE TABLE IF NOT EXISTS `category` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `allowUserSubmission` INTEGER NOT NULL, `acceptedMediaTypes` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash Room compares on every open to detect schema
                // drift.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af125cc173ccbc1406fc3c9866a4efd8')");
            }

            @Override
            public void b(i_2 _db) {
                // Destructive migration path: all data in these tables is lost.
                _db.m("DROP TABLE IF EXISTS `result`");
                _db.m("DROP TABLE IF EXISTS `media`");
                _db.m("DROP TABLE IF EXISTS `category`");
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(i_2 _db) {
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(i_2 _db) {
                // Stores the opened handle before callbacks run so DAO queries inside them see an
                // open database.
                HiveDemoDb_Impl.this.a = _db;
                v(_db);
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(i_2 _db) {
            }

            @Override
            public void f(i_2 _db) {
                // Runs before migration so constraints are not enforced while tables are rebuilt.
                f1.b_2.a(_db);
            }

            // Compares each expected table with the one found in the database
            @Override
            public h0_2.c_2 g(i_2 _db) {
                // Expected column map; the integer after the nullability flag is the position in
                // the primary key, 0 meaning not part of it.
                final HashMap<String, f1.d_2.a_2> _columnsResult = new HashMap<String, f1.d_2.a_2>(6);
                _columnsResult.put("filePath", new f1.d_2.a_2("filePath", "TEXT", true, 1, null, 1));
                _columnsResult.put("endpoint", new f1.d_2.a_2("endpoint", "TEXT", true, 2, null, 1));
                _columnsResult.put("input", new f1.d_2.a_2("input", "TEXT", true, 0, null, 1));
                _columnsResult.put("output", new f1.d_2.a_2("output", "TEXT", true, 0, null, 1));
                _columnsResult.put("imageUrl", new f1.d_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
                _columnsResult.put("resultUrl", new f1.d_2.a_2("resultUrl", "TEXT", true, 0, null, 1));
                final HashSet<f1.d_2.c_2> _foreignKeysResult = new HashSet<f1.d_2.c_2>(0);
                final HashSet<f1.d_2.e_2> _indicesResult = new HashSet<f1.d_2.e_2>(0);
                final f1.d_2 _infoResult = new f1.d_2("result", _columnsResult, _foreignKeysResult, _indicesResult);
                final f1.d_2 _existingResult = f1.d_2.a(_db, "result");
                // Any difference in columns, keys or indices fails the open with both descriptions
                // in the message.
                if (!_infoResult.equals(_existingResult)) {
                    return new h0_2.c_2(false, "result(com.velrevel.demo.mvvm.repos.db.entities.Result).\n"
                            + " Expected:\n" + _infoResult + "\n"
                            + " Found:\n" + _existingResult);
                }
                final HashMap<String, f1.d_2.a_2> _columnsMedia = new HashMap<String, f1.d_2.a_2>(7);
                _columnsMedia.put("endpoint", new f1.d_2.a_2("endpoint", "TEXT", true, 2, null, 1));
                _columnsMedia.put("src", new f1.d_2.a_2("src", "TEXT", true, 1, null, 1));
                _columnsMedia.put("data", new f1.d_2.a_2("data", "TEXT", true, 0, null, 1));
                _columnsMedia.put("mediaType", new f1.d_2.a_2("mediaType", "TEXT", true, 0, null, 1));
                _columnsMedia.put("poster", new f1.d_2.a_2("poster", "TEXT", false, 0, null, 1));
                _columnsMedia.put("clickTime", new f1.d_2.a_2("clickTime", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("mediaSource", new f1.d_2.a_2("mediaSource", "TEXT", true, 0, null, 1));
                final HashSet<f1.d_2.c_2> _foreignKeysMedia = new HashSet<f1.d_2.c_2>(0);
                final HashSet<f1.d_2.e_2> _indicesMedia = new HashSet<f1.d_2.e_2>(0);
                final f1.d_2 _infoMedia = new f1.d_2("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final f1.d_2 _existingMedia = f1.d_2.a(_db, "media");
                if (!_infoMedia.equals(_existingMedia)) {
                    return new h0_2.c_2(false, "media(com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                final HashMap<String, f1.d_2.a_2> _columnsCategory = new HashMap<String, f1.d_2.a_2>(6);
                _columnsCategory.put("title", new f1.d_2.a_2("title", "TEXT", true, 1, null, 1));
                _columnsCategory.put("description", new f1.d_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsCategory.put("type", new f1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsCategory.put("endpoint", new f1.d_2.a_2("endpoint", "TEXT", true, 0, null, 1));
                _columnsCategory.put("allowUserSubmission", new f1.d_2.a_2("allowUserSubmission", "INTEGER", true, 0, null, 1));
                _columnsCategory.put("acceptedMediaTypes", new f1.d_2.a_2("acceptedMediaTypes", "TEXT", true, 0, null, 1));
                final HashSet<f1.d_2.c_2> _foreignKeysCategory = new HashSet<f1.d_2.c_2>(0);
                final HashSet<f1.d_2.e_2> _indicesCategory = new HashSet<f1.d_2.e_2>(0);
                final f1.d_2 _infoCategory = new f1.d_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final f1.d_2 _existingCategory = f1.d_2.a(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new h0_2.c_2(false, "category(com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // Reached only when all three tables match.
                return new h0_2.c_2(true, null);
            }
        }, "af125cc173ccbc1406fc3c9866a4efd8", "9ef8a370df2083edc65dfe27d8eb8d27");
        // Passes name, callback and context into the helper factory supplied by the builder
        // config.
        final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
        final j_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public androidx.room.c_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Listed tables are the ones invalidation tracking watches for change notifications.
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "result", "media", "category");
    }

    @Override
    public List<e1.a_2> j(Map<Class<Object>, Object> dao_impl) {
        // No automatic migrations are defined, so the list is always empty.
        return new ArrayList<e1.a_2>();
    }

    @Override
    public Set<Class<Object>> o() {
        final Set<Class<Object>> _supportedSpecs = new HashSet<Class<Object>>();
        return _supportedSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Tells Room which type converters each DAO needs so they are instantiated before DAO use.
        _typeConvertersMap.put(ResultDao.class, ResultDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MediaDao.class, MediaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: one DAO per database instance even under concurrent first calls.
     */
    @Override
    public ResultDao resultDao() {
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
