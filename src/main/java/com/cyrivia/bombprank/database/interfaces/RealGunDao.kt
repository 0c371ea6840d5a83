/*
 * Room data access for realGunData; its saved list narrows rows by burst capability and a type
 * string as well as by the saved flag.
 */
package com.cyrivia.bombprank.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyrivia.bombprank.database.dataclass.RealGun

@Dao
interface RealGunDao {
    /**
     * All three filters must match; mType is compared as an exact string, and unlocked rows sort
     * ahead, then by id.
     */
    @Query("select * from realGunData where isSave = :mIsSaveToBackPack and isHasBurst = :isHasBurst and type = :mType order by isUnlockedYet desc, id")
    fun getAllItemRealGunSaved(
        mIsSaveToBackPack: Boolean,
        isHasBurst: Boolean,
        mType: String,
    ): List<RealGun>

    @Query("select * from realGunData order by idRes")
    fun getAllItemRealGun(): List<RealGun>

    @Query("update realGunData set isUnlockedYet = :isUnlock where id = :id")
    fun updateItemRealGunUnlocked(id: Int, isUnlock: Boolean)

    @Query("update realGunData set isSave = :isSaved where id = :id")
    fun updateItemRealGunSaved(id: Int, isSaved: Boolean)

    @Query("select * from realGunData where id = :id")
    fun getItemRealGunById(id: Int): RealGun

    @Insert
    fun insertListRealGun(listRealGun: List<RealGun>)

    /**
     * Zero means the table is empty.
     */
    @Query("select count(*) from realGunData")
    fun getSizeItemRealGun(): Int
}
