package com.cyrivia.bombprank.database.dataclass

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table TaserGun; new rows start out of the backpack and unlocked unless the flags are
 * passed.
 */
@Entity(tableName = "TaserGun")
data class TaserGun (val name: String,
                     val image: String,
                     val isSaveToBackPack: Boolean = false,
                     val isUnlock : Boolean = true){
    /**
     * Left at 0, Room generates the key on insert; it is outside equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
}
