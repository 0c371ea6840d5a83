package com.cyrivia.bombprank.database.dataclass

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both name and image are required. New rows default to unlocked and not saved.
 */
@Entity(tableName = "lightSaberData")
data class LightSaber(
    val name: String,
    val image: String,
    @ColumnInfo(name = "isSave")
    val isSaveToBackPack: Boolean = false,
    @ColumnInfo(name = "isUnlockedYet")
    val isUnlock: Boolean = true
){
    /** The list queries sort on it; nothing sets it, so equal keys keep the seed order. */
    var idRes: Int = 0

    /**
     * Room assigns this key when the row is inserted with id 0. Two sabers with equal fields
     * compare equal even if their ids differ.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
