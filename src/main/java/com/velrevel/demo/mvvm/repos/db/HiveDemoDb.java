/*
 * Room database type with one DAO accessor each for results, media and categories; HiveDemoDb_Impl
 * supplies the instances.
 */
package com.velrevel.demo.mvvm.repos.db;

import app.storage.CategoryDao;
import app.storage.MediaDao;
import app.storage.ResultDao;

import androidx.room.RoomDatabase;

public abstract class HiveDemoDb extends RoomDatabase {

    public abstract ResultDao resultDao();

    public abstract MediaDao mediaDao();

    public abstract CategoryDao categoryDao();

}
