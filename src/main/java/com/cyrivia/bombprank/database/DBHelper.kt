/*
 * Gives the rest of the app one entry point to the six item tables. Each call is forwarded to the
 * matching DAO with its arguments unchanged, and the DAO's result is returned as is. Building a
 * DBHelper fetches the shared database and its DAOs once, so every helper reads and writes the
 * same tables. Each item kind gets the same set of calls: insert a list, set the unlocked or saved
 * flag by id, read all, read by saved flag, read one by id, and count. Calls block the calling
 * thread, which the database allows even on the main thread.
 */
package com.cyrivia.bombprank.database

import android.content.Context
import com.cyrivia.bombprank.database.dataclass.CrackScreen
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.database.interfaces.CrackScreenDao
import com.cyrivia.bombprank.database.interfaces.ElectricTouchDao
import com.cyrivia.bombprank.database.interfaces.LightSaberDao
import com.cyrivia.bombprank.database.interfaces.RealGunDao
import com.cyrivia.bombprank.database.interfaces.TaserGunDao
import com.cyrivia.bombprank.database.interfaces.TimeBombDao

class DBHelper(context: Context) {
    /**
     * This is not a separate database: getDatabase returns the process-wide instance, so creating
     * many helpers opens nothing new.
     */
    private val dbBombPrank = BombPrankDatabase.getDatabase(context)
    private val timeBombDao: TimeBombDao = dbBombPrank.timeBombDao()
    private val taserGunDao: TaserGunDao = dbBombPrank.taserGunDao()
    private val lightSaberDao: LightSaberDao = dbBombPrank.lightSaberDao()
    private val crackScreenDao: CrackScreenDao = dbBombPrank.crackScreenDao()
    private val electricTouchDao: ElectricTouchDao = dbBombPrank.electricTouchDao()
    private val realGunDao: RealGunDao = dbBombPrank.realGunDao()

    /**
     * What happens when an inserted row clashes with an existing one is decided by the DAO, not
     * here.
     */
    fun insertListTimeBomb(mListItemPrank: List<TimeBomb>){
        timeBombDao.insertListTimeBomb(mListItemPrank)
    }

    /**
     * isUnlock is forwarded as given, so the same call passes both true and false on to the DAO.
     */
    fun updateItemTimeBombUnlocked(id: Int, isUnlock: Boolean){
        timeBombDao.updateItemTimeBombUnlocked(id, isUnlock)
    }

    fun updateItemTimeBombSaved(id: Int, isSaved: Boolean){
        timeBombDao.updateItemTimeBombSaved(id, isSaved)
    }

    fun getAllItemTimeBomb(): List<TimeBomb>{
        return timeBombDao.getAllItemTimeBomb()
    }

    fun getAllItemTimeBombSaved(isSaved: Boolean): List<TimeBomb>{
        return timeBombDao.getAllItemTimeBombSaved(isSaved)
    }

    /**
     * Declared non-null, so no null check guards an unknown id here; whatever the DAO does in that
     * case reaches the caller unchanged.
     */
    fun getItemTimeBombById(id: Int): TimeBomb {
        return timeBombDao.getItemTimeBombById(id)
    }

    fun getSizeItemTimeBomb(): Int {
        return timeBombDao.getSizeItemTimeBomb()
    }



    fun insertListTaserGun(mListTaserGun: List<TaserGun>){
        taserGunDao.insertListTaserGun(mListTaserGun)
    }

    fun updateItemTaserGunUnlocked(id: Int, isUnlock: Boolean){
        taserGunDao.updateItemTaserGunUnlocked(id, isUnlock)
    }

    fun updateItemTaserGunSaved(id: Int, isSaved: Boolean){
        taserGunDao.updateItemTaserGunSaved(id, isSaved)
    }

    fun getAllItemTaserGun(): List<TaserGun>{
        return taserGunDao.getAllItemTaserGun()
    }

    fun getAllItemTaserGunSaved(isSaved: Boolean): List<TaserGun>{
        return taserGunDao.getAllItemTaserGunSaved(isSaved)
    }

    fun getItemTaserGunById(id: Int): TaserGun {
        return taserGunDao.getItemTaserGunById(id)
    }

    fun getSizeItemTaserGun(): Int {
        return taserGunDao.getSizeItemTaserGun()
    }



    fun insertListLightSaber(mListLightSaber: List<LightSaber>){
        lightSaberDao.insertListLightSaber(mListLightSaber)
    }

    fun updateItemLightSaberUnlocked(id: Int, isUnlock: Boolean){
        lightSaberDao.updateItemLightSaberUnlocked(id, isUnlock)
    }

    fun updateItemLightSaberSaved(id: Int, isSaved: Boolean){
        lightSaberDao.updateItemLightSaberSaved(id, isSaved)
    }

    fun getAllItemLightSaber(): List<LightSaber>{
        return lightSaberDao.getAllItemLightSaber()
    }

    fun getAllItemLightSaberSaved(isSaved: Boolean): List<LightSaber>{
        return lightSaberDao.getAllItemLightSaberSaved(isSaved)
    }

    fun getItemLightSaberById(id: Int): LightSaber {
        return lightSaberDao.getItemLightSaberById(id)
    }

    fun getSizeItemLightSaber(): Int {
        return lightSaberDao.getSizeItemLightSaber()
    }



    /**
     * CrackScreen objects built without flags go in unlocked and not saved, because of the
     * constructor defaults.
     */
    fun insertListCrackScreen(mListCrackScreen: List<CrackScreen>){
        crackScreenDao.insertListCrackScreen(mListCrackScreen)
    }

    /**
     * The id is the Room-generated primary key, so an object that has not been inserted still has
     * id 0 and matches no row.
     */
    fun updateItemCrackScreenUnlocked(id: Int, isUnlock: Boolean){
        crackScreenDao.updateItemCrackScreenUnlocked(id, isUnlock)
    }

    fun updateItemCrackScreenSaved(id: Int, isSaved: Boolean){
        crackScreenDao.updateItemCrackScreenSaved(id, isSaved)
    }

    fun getAllItemCrackScreen(): List<CrackScreen>{
        return crackScreenDao.getAllItemCrackScreen()
    }

    fun getAllItemCrackScreenSaved(isSaved: Boolean): List<CrackScreen>{
        return crackScreenDao.getAllItemCrackScreenSaved(isSaved)
    }

    fun getItemCrackScreenById(id: Int): CrackScreen {
        return crackScreenDao.getItemCrackScreenById(id)
    }

    fun getSizeItemCrackScreen(): Int {
        return crackScreenDao.getSizeItemCrackScreen()
    }



    fun insertListRealGun(mListRealGun: List<RealGun>){
        realGunDao.insertListRealGun(mListRealGun)
    }

    fun updateItemRealGunUnlocked(id: Int, isUnlock: Boolean){
        realGunDao.updateItemRealGunUnlocked(id, isUnlock)
    }

    fun updateItemRealGunSaved(id: Int, isSaved: Boolean){
        realGunDao.updateItemRealGunSaved(id, isSaved)
    }

    fun getAllItemRealGun(): List<RealGun>{
        return realGunDao.getAllItemRealGun()
    }

    /**
     * Unlike the other kinds, the RealGun query takes two more filters, isHasBurst and mType,
     * which are passed on in the order received.
     */
    fun getAllItemRealGunSaved(isSaved: Boolean, isHasBurst: Boolean, mType: String): List<RealGun>{
        return realGunDao.getAllItemRealGunSaved(isSaved, isHasBurst, mType)
    }

    fun getItemRealGunById(id: Int): RealGun {
        return realGunDao.getItemRealGunById(id)
    }

    fun getSizeItemRealGun(): Int {
        return realGunDao.getSizeItemRealGun()
    }



    /**
     * ElectricTouch rows also carry res, which is stored as given and defaults to 0.
     */
    fun insertListElectricTouch(mListElectricTouch: List<ElectricTouch>){
        electricTouchDao.insertListElectricTouch(mListElectricTouch)
    }

    fun updateItemElectricTouchUnlocked(id: Int, isUnlock: Boolean){
        electricTouchDao.updateItemElectricTouchUnlocked(id, isUnlock)
    }

    fun updateItemElectricTouchSaved(id: Int, isSaved: Boolean){
        electricTouchDao.updateItemElectricTouchSaved(id, isSaved)
    }

    fun getAllItemElectricTouch(): List<ElectricTouch>{
        return electricTouchDao.getAllItemElectricTouch()
    }

    fun getAllItemElectricTouchSaved(isSaved: Boolean): List<ElectricTouch>{
        return electricTouchDao.getAllItemElectricTouchSaved(isSaved)
    }

    fun getItemElectricTouchById(id: Int): ElectricTouch {
        return electricTouchDao.getItemElectricTouchById(id)
    }

    fun getSizeItemElectricTouch(): Int {
        return electricTouchDao.getSizeItemElectricTouch()
    }

    /**
     * This is the only delete in the helper. Because the primary key is autoGenerate, Room
     * declares it AUTOINCREMENT. So if three rows with ids 1 to 3 are cleared and three are
     * inserted again, the new rows get 4 to 6, and any id kept from before matches nothing.
     */
    fun deleteAllItemElectricTouch(){
        electricTouchDao.deleteAllItemElectricTouch()
    }

}
