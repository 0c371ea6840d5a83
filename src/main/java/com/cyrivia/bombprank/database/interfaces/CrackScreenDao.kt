/*
 * Room data access for the crackScreenData table: seed it with insertListCrackScreen, check
 * getSizeItemCrackScreen to see whether it holds rows, then read lists and flip the isSave and
 * isUnlockedYet flags one id at a time.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.CrackScreen

@Dao
interface CrackScreenDao {
    /**
     * Room stores Boolean as 0 or 1, so descending order puts unlocked rows first, with ties
     * ordered by idRes.
     */
    @Query("select * from crackScreenData where isSave = :mIsSaveToBackPack order by isUnlockedYet desc, idRes")
    fun getAllItemCrackScreenSaved(mIsSaveToBackPack: Boolean): List<CrackScreen>

    @Query("select * from crackScreenData order by idRes")
    fun getAllItemCrackScreen(): List<CrackScreen>

    @Query("update crackScreenData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemCrackScreenUnlocked(id: Int, isUnlock: Boolean)

    @Query("update crackScreenData set isSave = :isSaved where id = :id")
    fun updateItemCrackScreenSaved(id: Int, isSaved: Boolean)

    @Query("select * from crackScreenData where id = :id")
    fun getItemCrackScreenById(id: Int): CrackScreen

    @Insert
    fun insertListCrackScreen(listCrackScreen: List<CrackScreen>)

    @Query("select count(*) from crackScreenData")
    fun getSizeItemCrackScreen(): Int

}
