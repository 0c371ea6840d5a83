/*
 * Room data access for electricTouchData: rows are inserted as a list, counted, read whole or
 * filtered by isSave, and have their isSave and isUnlockedYet flags set one id at a time.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.ElectricTouch

@Dao
interface ElectricTouchDao {
    /**
     * Unlocked rows come first because true is stored as 1; ties go by id.
     */
    @Query("select * from electricTouchData where isSave = :mIsSaveToBackPack order by isUnlockedYet desc, id")
    fun getAllItemElectricTouchSaved(mIsSaveToBackPack: Boolean): List<ElectricTouch>

    @Query("select * from electricTouchData order by idRes")
    fun getAllItemElectricTouch(): List<ElectricTouch>

    @Query("update electricTouchData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemElectricTouchUnlocked(id: Int, isUnlock: Boolean)

    @Query("update electricTouchData set isSave = :isSaved where id = :id")
    fun updateItemElectricTouchSaved(id: Int, isSaved: Boolean)

    @Query("select * from electricTouchData where id = :id")
    fun getItemElectricTouchById(id: Int): ElectricTouch

    @Insert
    fun insertListElectricTouch(listElectricTouch: List<ElectricTouch>)

    /**
     * Clears every row, so a following insertListElectricTouch rebuilds the table from scratch.
     */
    @Query("delete from electricTouchData")
    fun deleteAllItemElectricTouch()

    @Query("select count(*) from electricTouchData")
    fun getSizeItemElectricTouch(): Int
}
