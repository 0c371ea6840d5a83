/*
 * Checks DBHelper's time-bomb and real-gun tables on the Robolectric application's database.
 * Inserted lists come back in insertion order. The saved queries filter on the backpack flag, and
 * the real-gun query also matches burst and an exact type string.
 */
package com.cyrivia.bombprank.database

import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBHelperTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own DBHelper.
     */
    private val db = DBHelper(RuntimeEnvironment.getApplication())

    @Test
    fun seededRowsComeBackInSeedOrderAndTheSavedFilterPutsUnlockedFirst() {
        db.insertListTimeBomb(listOf(TimeBomb("Rocket", "img_1.png", false), TimeBomb("Toy Bomb", "img_2.png", false, false),
            TimeBomb("M84", "img_3.png", false, false), TimeBomb("RGD5", "img_4.png", false)))
        assertEquals(4, db.getSizeItemTimeBomb())
        val all = db.getAllItemTimeBomb()
        assertEquals(listOf("Rocket", "Toy Bomb", "M84", "RGD5"), all.map { it.name })

        db.updateItemTimeBombSaved(all[2].id, true)
        db.updateItemTimeBombSaved(all[3].id, true)
        db.updateItemTimeBombSaved(all[1].id, true)
        // Saved in the order M84, RGD5, Toy Bomb, they come back as RGD5, Toy Bomb, M84: RGD5,
        // built without the fourth argument, leads the two built with false there, and those two
        // keep insertion order.
        assertEquals(listOf("RGD5", "Toy Bomb", "M84"), db.getAllItemTimeBombSaved(true).map { it.name })
        assertEquals(listOf("Rocket"), db.getAllItemTimeBombSaved(false).map { it.name })

        db.updateItemTimeBombUnlocked(all[2].id, true)
        assertTrue(db.getItemTimeBombById(all[2].id).isUnlock)
        // Once M84 is unlocked it joins RGD5 ahead of Toy Bomb, and M84 comes first as the earlier
        // row.
        assertEquals(listOf("M84", "RGD5", "Toy Bomb"), db.getAllItemTimeBombSaved(true).map { it.name })
        // the DAO declares a non-null row: a missing id throws where the row is read
        assertThrows(NullPointerException::class.java) { db.getItemTimeBombById(999).name }
    }

    @Test
    fun theRealGunFilterMatchesSavedBurstAndType() {
        fun gun(name: String, type: String, burst: Boolean) =
            RealGun(name, 30, "$name.webp", 0, type, "", "", "", "", 0.5f, burst)
        db.insertListRealGun(listOf(gun("AK47", "Rifle", true), gun("AWM", "Sniper", false),
            gun("M416", "Rifle", true), gun("Colt", "Pistol", false)))
        // Every gun is saved except M416, so the queries below split on that flag.
        db.getAllItemRealGun().forEach { db.updateItemRealGunSaved(it.id, it.name != "M416") }
        assertEquals(listOf("AK47"), db.getAllItemRealGunSaved(true, true, "Rifle").map { it.name })
        assertEquals(listOf("AWM"), db.getAllItemRealGunSaved(true, false, "Sniper").map { it.name })
        assertEquals(listOf("M416"), db.getAllItemRealGunSaved(false, true, "Rifle").map { it.name })
        // Type matching is case-sensitive: "rifle" finds no row, though two are typed "Rifle".
        assertTrue(db.getAllItemRealGunSaved(true, true, "rifle").isEmpty())
    }
}
