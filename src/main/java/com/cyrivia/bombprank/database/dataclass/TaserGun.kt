package com.cyrivia.bombprank.database.dataclass

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table taserGunData; new rows start out of the backpack and unlocked unless the flags are
 * passed.
 */
@Entity(tableName = "taserGunData")
data class TaserGun (val name: String,
                     val image: String,
                     @ColumnInfo(name = "isSave")
                     val isSaveToBackPack: Boolean = false,
                     @ColumnInfo(name = "isUnlockedYet")
                     val isUnlock : Boolean = true){
    /** The list queries sort on it; nothing sets it, so equal keys keep the seed order. */
    var idRes: Int = 0

    /**
     * Left at 0, Room generates the key on insert; it is outside equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
}
