package com.cyrivia.bombprank.database.dataclass

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * New items default to unlocked and not in the backpack.
 */
@Entity(tableName = "crackScreenData")
data class CrackScreen(
    val image: String,
    @ColumnInfo(name = "isSave")
    val isSaveToBackPack: Boolean = false,
    @ColumnInfo(name = "isUnlockedYet")
    val isUnlock: Boolean = true
){
    /** The list queries sort on it; nothing sets it, so equal keys keep the seed order. */
    var idRes: Int = 0

    /**
     * An id of 0 lets Room assign the next key on insert. Being outside the constructor, id is
     * left out of equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
