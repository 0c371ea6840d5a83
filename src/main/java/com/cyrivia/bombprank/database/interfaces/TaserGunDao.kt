/*
 * Room data access for taserGunData: list inserts, a row count, the whole table by idRes, saved
 * rows with unlocked ones first, and per-id updates of isSave and isUnlockedYet.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.TaserGun

@Dao
interface TaserGunDao {
    @Query("select * from taserGunData where isSave = :mIsSaveToBackPack order by isUnlockedYet desc, id")
    fun getAllItemTaserGunSaved(mIsSaveToBackPack: Boolean): List<TaserGun>

    @Query("select * from taserGunData order by idRes")
    fun getAllItemTaserGun(): List<TaserGun>

    @Query("update taserGunData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemTaserGunUnlocked(id: Int, isUnlock: Boolean)

    @Query("update taserGunData set isSave = :isSaved where id = :id")
    fun updateItemTaserGunSaved(id: Int, isSaved: Boolean)

    /**
     * Looks up by id, not idRes; these are separate columns, and the list queries order by each
     * independently.
     */
    @Query("select * from taserGunData where id = :id")
    fun getItemTaserGunById(id: Int): TaserGun

    @Insert
    fun insertListTaserGun(listTaserGun: List<TaserGun>)

    @Query("select count(*) from taserGunData")
    fun getSizeItemTaserGun(): Int
}
