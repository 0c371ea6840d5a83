/*
 * Defines the Room database that holds six prank item tables and hands out one shared instance per
 * process. Callers go through getDatabase, which builds the database on first use and returns the
 * same object afterwards. Each abstract accessor returns the DAO that Room generates for one
 * table. The builder lets queries run on the main thread. If the version is raised with no
 * migration, every table is dropped and recreated, which loses the saved and unlocked flags.
 */
package com.cyrivia.bombprank.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyrivia.bombprank.database.dataclass.CrackScreen
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.database.interfaces.CrackScreenDao
import com.cyrivia.bombprank.database.interfaces.ElectricTouchDao
import com.cyrivia.bombprank.database.interfaces.LightSaberDao
import com.cyrivia.bombprank.database.interfaces.RealGunDao
import com.cyrivia.bombprank.database.interfaces.TaserGunDao
import com.cyrivia.bombprank.database.interfaces.TimeBombDao

@Database(entities = [TimeBomb::class, TaserGun::class, LightSaber::class, CrackScreen::class, RealGun::class, ElectricTouch::class], version = 1)
abstract class BombPrankDatabase : RoomDatabase() {
    abstract fun timeBombDao(): TimeBombDao
    abstract fun taserGunDao(): TaserGunDao
    abstract fun lightSaberDao(): LightSaberDao
    abstract fun crackScreenDao(): CrackScreenDao
    abstract fun realGunDao(): RealGunDao
    abstract fun electricTouchDao(): ElectricTouchDao

    companion object {
        /**
         * Volatile, so an instance written inside the lock is seen by threads that read it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: BombPrankDatabase? = null
        fun getDatabase(context: Context): BombPrankDatabase {
            // Checked again inside the lock, so two callers that race past the first check build
            // one database between them.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // The application context is stored, so the long-lived database keeps no activity
                // alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    BombPrankDatabase::class.java,
                    "prank_database"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
