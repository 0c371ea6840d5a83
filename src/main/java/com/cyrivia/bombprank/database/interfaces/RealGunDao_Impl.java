/*
 * Maps RealGun objects to and from rows of the real_gun table through Room. The constructor
 * compiles three reusable statements against one RoomDatabase: a list insert and two single-flag
 * updates keyed by id. The write methods borrow these statements, bind arguments by position and
 * run them inside a transaction. The read methods each take a pooled query, walk the returned
 * cursor and rebuild RealGun objects column by column, turning stored 0/1 integers back into
 * booleans and SQL NULL into null strings. Every method blocks the calling thread, and each closes
 * or releases what it acquires in a finally block.
 */
package com.cyrivia.bombprank.database.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivia.bombprank.database.dataclass.RealGun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RealGunDao_Impl implements RealGunDao {
  // The database that all statements and queries run against; it also owns the transactions that
  // each write method opens.
  private final RoomDatabase db;

  // Binds a RealGun's fields to the 14 placeholders of the insert and is reused for every element
  // of a list.
  private final EntityInsertionAdapter<RealGun> __insertionAdapterOfRealGun;

  // Compiled once and shared; each acquire is paired with a release in a finally block, so a
  // failed update still returns the statement for reuse by the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemRealGunUnlocked;

  // Same pattern as the unlock statement, but it writes the isSaveToBackPack column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemRealGunSaved;

  public RealGunDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The adapter compiles the insert SQL once and calls bind for each entity before executing it.
    this.__insertionAdapterOfRealGun = new EntityInsertionAdapter<RealGun>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RealGun entity) {
        // Positions follow the column list in createQuery, where name is 1 and id is 14.
        // Reordering one side without the other would shift every value into the wrong column.
        // Nullable strings bind SQL NULL instead of passing null to bindString.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // Primitive int fields bind directly, with no null check needed.
        statement.bindLong(2, entity.getNumberBullet());
        if (entity.getImageLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageLink());
        }
        statement.bindLong(4, entity.getFireSound());
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getPlaceOfOrigin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceOfOrigin());
        }
        if (entity.getInService() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getInService());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getWeight());
        }
        if (entity.getLength() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLength());
        }
        // Bound as a double; the readers get it back with getFloat.
        statement.bindDouble(10, entity.getFlarePositionRatio());
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        final int _tmp = entity.isHasBurstMode() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isSaveToBackPack() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isUnlock() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // The id goes through nullif(?, 0) in the query, which turns 0 into NULL. A RealGun whose
        // id is still 0 is inserted with a NULL id, while an id of 7 is inserted as 7.
        statement.bindLong(14, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, throw instead of replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `real_gun` (`name`,`numberBullet`,`imageLink`,`fireSound`,`type`,`placeOfOrigin`,`inService`,`weight`,`length`,`flarePositionRatio`,`isHasBurstMode`,`isSaveToBackPack`,`isUnlock`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    // Two placeholders: the flag value comes first, then the id.
    this.__preparedStmtOfUpdateItemRealGunUnlocked = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE real_gun SET isUnlock = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemRealGunSaved = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE real_gun SET isSaveToBackPack = ? WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertListRealGun(final List<RealGun> listRealGun) {
    // Room's check that this blocking call is not made from inside one of its suspending
    // transactions.
    this.db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any row aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted. A list of
    // 10 with a conflict at the 4th therefore leaves none of them in the table.
    this.db.beginTransaction();
    try {
      // An empty list runs no inserts and just commits an empty transaction.
      this.__insertionAdapterOfRealGun.insert(listRealGun);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateItemRealGunUnlocked(final int id, final boolean isUnlocked) {
    this.db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The outer finally releases the statement
    // whether the update succeeds or throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateItemRealGunUnlocked.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, matching how the insert stores the flag.
    final int _tmp = isUnlocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.db.beginTransaction();
      try {
        // The affected row count is discarded, so an id with no matching row updates nothing and
        // raises no error.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateItemRealGunUnlocked.release(_stmt);
    }
  }

  @Override
  public void updateItemRealGunSaved(final int id, final boolean isSaved) {
    this.db.assertNotSuspendingTransaction();
    // Mirrors updateItemRealGunUnlocked, with isSaveToBackPack as the target column.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateItemRealGunSaved.acquire();
    int _argIndex = 1;
    final int _tmp = isSaved ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateItemRealGunSaved.release(_stmt);
    }
  }

  @Override
  public List<RealGun> getAllItemRealGun() {
    final String _sql = "SELECT * FROM real_gun";
    // Taken from Room's shared query pool with zero arguments. It must be released, which the
    // finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of letting the code read the wrong one.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberBullet = CursorUtil.getColumnIndexOrThrow(_cursor, "numberBullet");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfFireSound = CursorUtil.getColumnIndexOrThrow(_cursor, "fireSound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfOrigin");
      final int _cursorIndexOfInService = CursorUtil.getColumnIndexOrThrow(_cursor, "inService");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfFlarePositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "flarePositionRatio");
      final int _cursorIndexOfIsHasBurstMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasBurstMode");
      final int _cursorIndexOfIsSaveToBackPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaveToBackPack");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<RealGun> _result = new ArrayList<RealGun>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row exactly once.
      while (_cursor.moveToNext()) {
        final RealGun _item;
        final String _tmpName;
        // String columns check isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNumberBullet;
        // Int and float columns have no null check, because the target fields are primitives and
        // cannot hold null.
        _tmpNumberBullet = _cursor.getInt(_cursorIndexOfNumberBullet);
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final int _tmpFireSound;
        _tmpFireSound = _cursor.getInt(_cursorIndexOfFireSound);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlaceOfOrigin;
        if (_cursor.isNull(_cursorIndexOfPlaceOfOrigin)) {
          _tmpPlaceOfOrigin = null;
        } else {
          _tmpPlaceOfOrigin = _cursor.getString(_cursorIndexOfPlaceOfOrigin);
        }
        final String _tmpInService;
        if (_cursor.isNull(_cursorIndexOfInService)) {
          _tmpInService = null;
        } else {
          _tmpInService = _cursor.getString(_cursorIndexOfInService);
        }
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final float _tmpFlarePositionRatio;
        _tmpFlarePositionRatio = _cursor.getFloat(_cursorIndexOfFlarePositionRatio);
        final boolean _tmpIsHasBurstMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHasBurstMode);
        // Any nonzero value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpIsHasBurstMode = _tmp != 0;
        final boolean _tmpIsSaveToBackPack;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaveToBackPack);
        _tmpIsSaveToBackPack = _tmp_1 != 0;
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        // The constructor takes no id, so the id column is read and set on the object right after
        // it is built.
        _item = new RealGun(_tmpName,_tmpNumberBullet,_tmpImageLink,_tmpFireSound,_tmpType,_tmpPlaceOfOrigin,_tmpInService,_tmpWeight,_tmpLength,_tmpFlarePositionRatio,_tmpIsHasBurstMode,_tmpIsSaveToBackPack,_tmpIsUnlock);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query is returned only
      // once nothing reads through it.
      _cursor.close();
      // After release, the query object may be handed to another caller, so it must not be used
      // again here.
      _statement.release();
    }
  }

  @Override
  public List<RealGun> getAllItemRealGunSaved(final boolean mIsSaveToBackPack,
      final boolean isHasBurst, final String mType) {
    // All three filters must match. In SQL, comparing type with = against a bound NULL is never
    // true, so a null mType returns an empty list.
    final String _sql = "SELECT * FROM real_gun WHERE isSaveToBackPack =? AND isHasBurstMode = ? AND type = ?";
    // Pooled query sized for three arguments, which are bound in placeholder order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The filter compares for equality with 1 or 0. Unlike the row readers, it does not treat
    // other nonzero stored values as true.
    final int _tmp = mIsSaveToBackPack ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isHasBurst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    if (mType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mType);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberBullet = CursorUtil.getColumnIndexOrThrow(_cursor, "numberBullet");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfFireSound = CursorUtil.getColumnIndexOrThrow(_cursor, "fireSound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfOrigin");
      final int _cursorIndexOfInService = CursorUtil.getColumnIndexOrThrow(_cursor, "inService");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfFlarePositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "flarePositionRatio");
      final int _cursorIndexOfIsHasBurstMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasBurstMode");
      final int _cursorIndexOfIsSaveToBackPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaveToBackPack");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Rows are mapped exactly as in getAllItemRealGun, and no match gives an empty list.
      final List<RealGun> _result = new ArrayList<RealGun>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RealGun _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNumberBullet;
        _tmpNumberBullet = _cursor.getInt(_cursorIndexOfNumberBullet);
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final int _tmpFireSound;
        _tmpFireSound = _cursor.getInt(_cursorIndexOfFireSound);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlaceOfOrigin;
        if (_cursor.isNull(_cursorIndexOfPlaceOfOrigin)) {
          _tmpPlaceOfOrigin = null;
        } else {
          _tmpPlaceOfOrigin = _cursor.getString(_cursorIndexOfPlaceOfOrigin);
        }
        final String _tmpInService;
        if (_cursor.isNull(_cursorIndexOfInService)) {
          _tmpInService = null;
        } else {
          _tmpInService = _cursor.getString(_cursorIndexOfInService);
        }
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final float _tmpFlarePositionRatio;
        _tmpFlarePositionRatio = _cursor.getFloat(_cursorIndexOfFlarePositionRatio);
        final boolean _tmpIsHasBurstMode;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHasBurstMode);
        _tmpIsHasBurstMode = _tmp_2 != 0;
        final boolean _tmpIsSaveToBackPack;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSaveToBackPack);
        _tmpIsSaveToBackPack = _tmp_3 != 0;
        final boolean _tmpIsUnlock;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_4 != 0;
        _item = new RealGun(_tmpName,_tmpNumberBullet,_tmpImageLink,_tmpFireSound,_tmpType,_tmpPlaceOfOrigin,_tmpInService,_tmpWeight,_tmpLength,_tmpFlarePositionRatio,_tmpIsHasBurstMode,_tmpIsSaveToBackPack,_tmpIsUnlock);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RealGun getItemRealGunById(final int id) {
    final String _sql = "SELECT * FROM real_gun WHERE id =?";
    // One argument: the id to look up.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberBullet = CursorUtil.getColumnIndexOrThrow(_cursor, "numberBullet");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfFireSound = CursorUtil.getColumnIndexOrThrow(_cursor, "fireSound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfOrigin");
      final int _cursorIndexOfInService = CursorUtil.getColumnIndexOrThrow(_cursor, "inService");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfFlarePositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "flarePositionRatio");
      final int _cursorIndexOfIsHasBurstMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasBurstMode");
      final int _cursorIndexOfIsSaveToBackPack = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaveToBackPack");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final RealGun _result;
      // Only the first row is read. If no row has this id, the method returns null, so callers
      // must handle a missing id.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNumberBullet;
        _tmpNumberBullet = _cursor.getInt(_cursorIndexOfNumberBullet);
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final int _tmpFireSound;
        _tmpFireSound = _cursor.getInt(_cursorIndexOfFireSound);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPlaceOfOrigin;
        if (_cursor.isNull(_cursorIndexOfPlaceOfOrigin)) {
          _tmpPlaceOfOrigin = null;
        } else {
          _tmpPlaceOfOrigin = _cursor.getString(_cursorIndexOfPlaceOfOrigin);
        }
        final String _tmpInService;
        if (_cursor.isNull(_cursorIndexOfInService)) {
          _tmpInService = null;
        } else {
          _tmpInService = _cursor.getString(_cursorIndexOfInService);
        }
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final float _tmpFlarePositionRatio;
        _tmpFlarePositionRatio = _cursor.getFloat(_cursorIndexOfFlarePositionRatio);
        final boolean _tmpIsHasBurstMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHasBurstMode);
        _tmpIsHasBurstMode = _tmp != 0;
        final boolean _tmpIsSaveToBackPack;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaveToBackPack);
        _tmpIsSaveToBackPack = _tmp_1 != 0;
        final boolean _tmpIsUnlock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlock);
        _tmpIsUnlock = _tmp_2 != 0;
        _result = new RealGun(_tmpName,_tmpNumberBullet,_tmpImageLink,_tmpFireSound,_tmpType,_tmpPlaceOfOrigin,_tmpInService,_tmpWeight,_tmpLength,_tmpFlarePositionRatio,_tmpIsHasBurstMode,_tmpIsSaveToBackPack,_tmpIsUnlock);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSizeItemRealGun() {
    // count(*) always yields one row, so the 0 fallback only guards against an empty cursor.
    final String _sql = "SELECT count(*) FROM real_gun";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 holds the count, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: the cursor is closed first, then the pooled query
      // is released.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: each field is a string, int, float or boolean, and the booleans
  // are turned into 0/1 inline by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
