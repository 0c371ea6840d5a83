/*
 * Holds app-wide values in one singleton. The const entries are fixed at compile time: numeric
 * type codes, key strings and gun names. The var entries can be overwritten by any code while the
 * process runs: the link domain, free-use allowances and feature switches. The root-link getters
 * rebuild their URLs from linkDomain on every read, so one assignment to linkDomain changes all of
 * them together. All var values return to these defaults whenever the process restarts.
 */
package com.cyrivia.bombprank.utils

object Constants {

    //advert type
    const val TYPE_ADS_OPEN: Int = 0
    const val TYPE_ADS_INTER = 1
    /**
     * CRACK, TIME_BOMB, GUN and TASER_GUN are numbered apart from the ad types, so CRACK and
     * TYPE_ADS_INTER both equal 1; compare a code only within its own set.
     */
    const val CRACK = 1
    const val TIME_BOMB = 0
    const val TASER_GUN = 3
    const val GUN = 2

    //ads key
    const val TYPE_SCREEN: String = "TYPE_SCREEN"
    const val SPLASH_ADS = "SPLASH_ADS"
    const val ENABLE_ADS = "ENABLE_ADS"
    const val INTER = "inter"
    const val REWARD_INTER = "reward_inter"
    const val REWARD = "reward"
    const val COLLAPSIBLE_BANNER = "collapsible_banner"
    const val BANNER = "banner"
    const val NATIVE = "native"
    const val OPEN = "open"
    const val AD_IMPRESSION = "cfvz4i"

    const val EVENT_CLICK = "Event_Click_"

    const val APP_NAME = "GUN_SIMULATOR"
    /**
     * This mutable position is shared process-wide with no synchronization, so every reader and
     * writer sees the same value, starting from 0.
     */
    var lastItemShowPosition = 0

    //for real gun key
    const val AK47 = "AK47"
    const val AK47_DINO = "AK47 DINO"
    const val AMIDA_M249 = "AMIDA M249"
    const val AWW_FOREST = "AWW FOREST"
    const val COLT_PYTHON_357 = "COLT PYTHON 357"
    const val COLT_PYTHON_357_SAKURA = "COLT PYTHON 357 SAKURA"

    const val GOLDEN_SCARL = "GOLDEN SCARL"
    const val GROZA = "GROZA"
    const val M249 = "M249"
    const val M416 = "M416"
    const val M416_PHANTOM_BEAST = "M416 PHANTOM BEAST"
    const val M82 = "M82"
    const val M24 = "M24"
    const val ROYAL_M82 = "ROYAL M82"
    const val SCARL = "SCAR"
    const val S686 = "S686"
    const val VECTOR = "VECTOR"
    const val VECTOR_ICE_PHOENIX = "VECTOR ICE PHOENIX"
    const val AWW = "AWW"
    const val TREASURE_GROZA = "TREASURE GROZA"
    const val PINKY_AWW = "PINKY AWW"

    /**
     * The strings from here on act as keys, so changing any of their text means lookups under the
     * old text no longer match.
     */
    const val PATH = "PATH"
    const val RESOURCE = "RESOURCE"
    const val ID_CURRENT_ITEM_PRANK = "ID_CURRENT_ITEM_PRANK"
    const val KEY_LANG = "keylang"
    const val IS_HAS_OPEN_APP = "IS_HAS_OPEN_APP"
    const val IS_SET_LANG = "isSetLang"
    const val HAS_SHOW_DIALOG_GUILDLINE = "HAS_SHOW_DIALOG_GUILDLINE"
    const val KEY_IS_RATING = "isRating"
    const val KEY_FLAG = "KEY_FLAG"
    const val RATING_EXIT = "RATING_EXIT"

    const val IS_SET_EFFECT = "IS_SET_EFFECT"
    const val IS_LIGHTNING = "IS_LIGHTNING"
    const val FIRST_TIME_RELOAD_BULLET = "FIRST_TIME_RELOAD_BULLET"
    const val FIRST_TIME_ADD_ITEM_IN_LIST_BACKPACK = "FIRST_TIME_ADD_ITEM_IN_LIST_BACKPACK"

    /**
     * These three start at 1 and are var, so other code can replace them at runtime.
     */
    var CURERENT_VERSION_CODE: Long = 1
    var MINIMUM_VERSION_CODE: Long = 1
    var RATING_EXIT_TIMES: Long = 1

    //ROOT_LINK
    var linkDomain = "https://cdn.example/app/"
    /**
     * These links are read from linkDomain each time, so they follow the value Remote Config sets.
     */
    val GUN_ROOT_LINK get() = "${linkDomain}gun/21gun/"
    val REAL_GUN_ROOT_LINK get() = "${linkDomain}bomb/gun/"
    val BOMB_ROOT_LINK get() = "${linkDomain}bomb/bomb/"
    val CRACK_ROOT_LINK get() = "${linkDomain}bomb/crack/"
    val ELECTRIC_ROOT_LINK get() = "${linkDomain}bomb/electric/"
    val ELECTRIC_ROOT_LINK_PREVIEW get() = "${linkDomain}bomb/electric/preview/"
    val TASER_ROOT_LINK get() = "${linkDomain}bomb/taser/"
    val LIGHT_SABER_ROOT_LINK get() = "${linkDomain}bomb/lightsaber/"
    const val SUFFIX = ".png"


    var LINK_PRIVACY =
        "https://doc-hosting.flycricket.io/app-privacy-policy/00000000-0000-0000-0000-000000000000/privacy"
    var MAX_TIME_AT_SPLASH: Long = 5000
    const val NOTIFICATION_REQUEST_CODE = 104
    /**
     * This array holds six positions, 0 through 5; both the reference and the array contents can
     * be changed at runtime.
     */
    var mPosListMenuHome: Array<Int> = arrayOf(0, 1, 2, 3,4,5)

    /**
     * When true, the gun pager shows each gun's own bullet count; when false,
     * default_number_bullets.
     */
    var IsUseNumberBulletDefault = true
    const val BULLET_REMAIN = "BULLET_REMAIN"
    var default_number_bullets = 20

    var numberOfFreeTimesToUse: Int = 3

    var IsShowNewUIIntro = true
    var IsShowPermissionScreen = true


    const val RATING = "RATING"
    const val TIME = "TIME"

    const val FREE_BOMB_USED_COUNT = "Free_bomb_used_count"
    const val FREE_GUN_USED_COUNT = "Free_gun_used_count"
    const val FREE_CRACK_SCREEN_USED_COUNT = "Free_crack_screen_used_count"
    const val FREE_LIGHT_SABER_USED_COUNT = "Free_light_saber_used_count"
    const val FREE_TASER_GUN_USED_COUNT = "Free_taser_gun_used_count"
    const val FREE_ELECTRIC_TOUCH_USED_COUNT = "Free_electric_touch_used_count"

    //unlock rewarded Bomb
    var timeFreeUnlockRewardUseBomb = 2
    var NumberTimeHasUnlockFreeBomb = "NumberTimeHasUnlockFreeBomb"


    //unlock rewarded Gun
    var timeFreeUnlockRewardUseGun = 2
    var NumberTimeHasUnlockFreeGun = "NumberTimeHasUnlockFreeGun"

    //unlock rewarded Reload bullet gun
    var timeFreeUnlockRewardUseReloadGun = 1
    var NumberTimeHasUnlockFreeReloadGun = "NumberTimeHasUnlockFreeReloadGun"

    //unlock rewarded Background
    var timeFreeUnlockRewardSetBackGround = 2
    var numberTimeHasUnlockFreeSetBackGround = "NumberTimeHasUnlockFreeSetBackGround"

    //unlock rewarded Light sabre Screen
    var timeFreeUnlockRewardUseLightSaber = 2
    var NumberTimeHasUnlockFreeLightSaber = "NumberTimeHasUnlockFreeLightSaber"

    //unlock rewarded Play Light sabre Screen
    var timeFreeUnlockRewardUsePlayLightSaber = 2
    var NumberTimeHasUnlockFreePlayLightSaber = "NumberTimeHasUnlockFreePlayLightSaber"

    //unlock rewarded Electric Touch Screen
    var timeFreeUnlockRewardUseElectric = 2
    var NumberTimeHasUnlockFreeElectric = "NumberTimeHasUnlockFreeElectric"

    //unlock rewarded Crash Screen Screen
    var timeFreeUnlockRewardUseCrashScreen = 2
    var NumberTimeHasUnlockFreeCrashScreen = "NumberTimeHasUnlockFreeCrashScreen"

    //unlock rewarded Taser Gun Screen
    var timeFreeUnlockRewardUseTaserGun = 2
    var NumberTimeHasUnlockFreeTaserGun = "NumberTimeHasUnlockFreeTaserGun"

    //unlock rewarded Play Taser Gun Screen
    var timeFreeUnlockRewardUsePlayTaserGun = 2
    var NumberTimeHasUnlockFreePlayTaserGun = "NumberTimeHasUnlockFreePlayTaserGun"

    const val BACKGROUND_TASER_GUN = "BACKGROUND_TASER_GUN"

    /**
     * This starts at 10000, the same as progressLoadEnergyLightSaber, and each of the two can be
     * overwritten independently.
     */
    var progressLoadEnergyTaserGun: Long = 10000


    const val BACKGROUND_GUN = "BACKGROUND_GUN"
    const val BACKGROUND_LIGHT_SABER = "BACKGROUND_LIGHT_SABER"

    var progressLoadEnergyLightSaber: Long = 10000

    /**
     * The FROM_ and PLAY_ values are plain strings equal to their own names, so a received value
     * is matched by comparing it to the constant.
     */
    const val FROM_HOME = "FROM_HOME"
    const val FROM_BACKPACK = "FROM_BACKPACK"
    const val FROM_ELECTRIC_SCREEN = "FROM_ELECTRIC_SCREEN"

    const val PLAY_BOMB_SCREEN = "PLAY_BOMB_SCREEN"
    const val PLAY_GUN_SCREEN = "PLAY_GUN_SCREEN"
    const val PLAY_TASERGUN_SCREEN = "PLAY_TASERGUN_SCREEN"
    const val PLAY_SABER_SCREEN = "PLAY_SABER_SCREEN"

}
