package com.velrevel.demo.mvvm.repos.db;

import androidx.room.RoomDatabase;

/**
 * The callback the database is built with.
 */
public final class HiveDbCallback extends RoomDatabase.Callback {
}
