/*
 * Room data access for timeBombData, read whole or filtered by isSave, with flags changed per id
 * and rows added in bulk.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.TimeBomb

@Dao
interface TimeBombDao {
    /**
     * Passing false lists the unsaved rows instead; in both cases unlocked rows lead, then
     * ascending id.
     */
    @Query("select * from timeBombData where isSave = :mIsSaveToBackPack order by isUnlockedYet desc, id ")
    fun getAllItemTimeBombSaved(mIsSaveToBackPack: Boolean): List<TimeBomb>

    @Query("select * from timeBombData order by idRes")
    fun getAllItemTimeBomb(): List<TimeBomb>

    @Query("update timeBombData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemTimeBombUnlocked(id: Int, isUnlock: Boolean)

    /**
     * Sets isSave, which decides whether getAllItemTimeBombSaved(true) returns the row.
     */
    @Query("update timeBombData set isSave = :isSaved where id = :id")
    fun updateItemTimeBombSaved(id: Int, isSaved: Boolean)

    @Query("select * from timeBombData where id = :id")
    fun getItemTimeBombById(id: Int): TimeBomb


    @Insert
    fun insertListTimeBomb(listTimeBomb: List<TimeBomb>)

    @Query("select count(*) from timeBombData")
    fun getSizeItemTimeBomb(): Int
}
