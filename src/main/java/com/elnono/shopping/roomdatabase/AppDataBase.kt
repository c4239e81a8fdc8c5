/*
 * Defines the Room database over six entity tables at schema version 10 and hands out four
 * generated DAOs from one process-wide instance. The instance is built lazily under a class lock
 * with a second null check, and every caller gets the same object afterwards. Opening a version-9
 * database runs MIGRATION_9_10. Any other upgrade without a migration path drops and recreates the
 * tables, so stored rows are lost.
 */
package com.elnono.shopping.roomdatabase

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.Context
import com.elnono.shopping.cartdataBase.AddToCartDao

@Database(entities = [HomepageTable::class,
                     RecentSearchListData::class,
                     RecentViewedEntity::class,
                     BrowseCategoryTable::class,
                     SearchListData::class,
                     AddToCartProduct::class],
                     version = 10)
abstract class AppDataBase : RoomDatabase() {

    abstract fun getHomeDao() : HomeDao

    abstract fun getDao() : RoomDao

    abstract fun getRecentSearchDao() : RecentSearchDao

    abstract fun getAddToCartDao() : AddToCartDao

    companion object {
        /**
         * Volatile so the unlocked first check sees an instance fully written by another thread.
         */
        @Volatile
        private var mINSTANCE: AppDataBase? = null

        fun getAppDataBaseInstance(mContext : Context): AppDataBase {
            if (mINSTANCE == null) {
                synchronized(AppDataBase::class) {
                    // applicationContext keeps the singleton from holding an Activity.
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing. A thread that waited for the lock finds the instance already built.
                    if (mINSTANCE == null) mINSTANCE = Room.databaseBuilder(mContext.applicationContext, AppDataBase::class.java,"roomDataBase")
                        .addMigrations(MIGRATION_9_10)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                }
            }
            return mINSTANCE!!
        }

        @JvmField
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks the table against RecentViewedEntity after migrating, so this
                // column's name and type must match that entity. Existing rows get NULL in the new
                // column.
                database.execSQL("ALTER TABLE recentViewed ADD domiantColor TEXT")
            }
        }
    }
}
