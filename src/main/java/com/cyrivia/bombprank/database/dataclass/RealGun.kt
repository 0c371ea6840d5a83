package com.cyrivia.bombprank.database.dataclass

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores each instance as one row of table realGunData; the constructor fields become columns,
 * and isSaveToBackPack and isUnlock default to false and true when omitted.
 */
@Entity(tableName = "realGunData")
data class RealGun (var name : String,
                    var numberBullet : Int,
                    var imageLink: String,
                    var fireSound: Int,
                    var type: String,
                    var placeOfOrigin: String,
                    var inService: String,
                    var weight: String,
                    var length: String,
                    var flarePositionRatio: Float,
                    @ColumnInfo(name = "isHasBurst")
                    var isHasBurstMode : Boolean,
                    @ColumnInfo(name = "isSave")
                    val isSaveToBackPack: Boolean = false,
                    @ColumnInfo(name = "isUnlockedYet")
                    val isUnlock : Boolean = true){
    /** The list queries sort on it; nothing sets it, so equal keys keep the seed order. */
    var idRes: Int = 0

    /**
     * Declared outside the constructor, so id is left out of equals, hashCode and copy; 0 lets
     * Room assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
}
