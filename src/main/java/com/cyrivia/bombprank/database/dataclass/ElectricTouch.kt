package com.cyrivia.bombprank.database.dataclass

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * res defaults to 0 when no resource is given. New rows start unlocked and not saved to the
 * backpack.
 */
@Entity(tableName = "electricTouchData")
data class ElectricTouch(
    val image: String,
    val res: Int = 0,
    @ColumnInfo(name = "isSave")
    val isSaveToBackPack: Boolean = false,
    @ColumnInfo(name = "isUnlockedYet")
    val isUnlock: Boolean = true
){
    /** The list queries sort on it; nothing sets it, so equal keys keep the seed order. */
    var idRes: Int = 0

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0    }
