/*
 * Room data access for lightSaberData, with the same shape as the other item tables: bulk insert,
 * row count, full and saved lists, and per-id flag updates.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.LightSaber

@Dao
interface LightSaberDao {
    @Query("select * from lightSaberData where isSave = :mIsSaveToBackPack order by isUnlockedYet desc, id ")
    fun getAllItemLightSaberSaved(mIsSaveToBackPack: Boolean): List<LightSaber>

    @Query("select * from lightSaberData order by idRes")
    fun getAllItemLightSaber(): List<LightSaber>

    /**
     * Changes only the row whose id matches; an unknown id updates nothing.
     */
    @Query("update lightSaberData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemLightSaberUnlocked(id: Int, isUnlock: Boolean)

    @Query("update lightSaberData set isSave = :isSaved where id = :id")
    fun updateItemLightSaberSaved(id: Int, isSaved: Boolean)

    @Query("select * from lightSaberData where id = :id")
    fun getItemLightSaberById(id: Int): LightSaber


    @Insert
    fun insertListLightSaber(listLightSaber: List<LightSaber>)

    @Query("select count(*) from lightSaberData")
    fun getSizeItemLightSaber(): Int
}
