/*
 * Maps DownloadFile objects to rows of DOWNLOAD_FILE through greenDAO's AbstractDao, keyed by the
 * primitive long fid. Writes go through the two bindValues overloads, which fill statement
 * parameters 1 to 10 in column order. Reads go through readKey and the two readEntity methods,
 * which take cursor columns offset+0 to offset+9 in that same order. The imgs list is stored in
 * one TEXT column by passing it through a StringListConverter on both paths. Every index here is
 * positional, so the table must have the column order that createTable builds.
 */
package com.gardalor.yun.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;
import com.gardalor.yun.data.entity.StringListConverter;

import com.gardalor.yun.data.entity.DownloadFile;

/** 
 * DAO for table "DOWNLOAD_FILE".
*/
public class DownloadFileDao extends AbstractDao<DownloadFile, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE";

    /**
     * Properties of entity DownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: the index readEntity adds to the cursor
         * offset, and one less than the bindValues parameter number. Only fid has the primary-key
         * flag set to true.
         */
        public final static Property Fid = new Property(0, long.class, "fid", true, "FID");
        public final static Property FTitle = new Property(1, String.class, "fTitle", false, "F_TITLE");
        public final static Property FSize = new Property(2, String.class, "fSize", false, "F_SIZE");
        public final static Property FDir = new Property(3, String.class, "fDir", false, "F_DIR");
        public final static Property FTime = new Property(4, String.class, "fTime", false, "F_TIME");
        public final static Property FVideo = new Property(5, String.class, "fVideo", false, "F_VIDEO");
        public final static Property Imgs = new Property(6, String.class, "imgs", false, "IMGS");
        public final static Property FCoverImg = new Property(7, String.class, "fCoverImg", false, "F_COVER_IMG");
        /**
         * downStatus and fType are primitive ints, so their columns are NOT NULL and they are
         * always bound, never skipped like the text fields.
         */
        public final static Property DownStatus = new Property(8, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property FType = new Property(9, int.class, "fType", false, "F_TYPE");
    }

    /**
     * One converter serves both writes and reads, so a list stored by bindValues is parsed back by
     * the same rules in readEntity.
     */
    private final StringListConverter imgsConverter = new StringListConverter();

    public DownloadFileDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FID is INTEGER PRIMARY KEY, which makes it SQLite's rowid itself; updateKeyAfterInsert
        // relies on this.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE\" (" + //
                "\"FID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: fid
                "\"F_TITLE\" TEXT," + // 1: fTitle
                "\"F_SIZE\" TEXT," + // 2: fSize
                "\"F_DIR\" TEXT," + // 3: fDir
                "\"F_TIME\" TEXT," + // 4: fTime
                "\"F_VIDEO\" TEXT," + // 5: fVideo
                "\"IMGS\" TEXT," + // 6: imgs
                "\"F_COVER_IMG\" TEXT," + // 7: fCoverImg
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 8: downStatus
                "\"F_TYPE\" INTEGER NOT NULL );"); // 9: fType
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFile entity) {
        // The statement is reused, and a null text field skips its bind. Without this clear, that
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // fid is always bound, so an insert stores the entity's own value instead of letting
        // SQLite choose one. Two entities with the same fid collide on the primary key.
        stmt.bindLong(1, entity.getFid());
 
        String fTitle = entity.getFTitle();
        if (fTitle != null) {
            stmt.bindString(2, fTitle);
        }
 
        String fSize = entity.getFSize();
        if (fSize != null) {
            stmt.bindString(3, fSize);
        }
 
        String fDir = entity.getFDir();
        if (fDir != null) {
            stmt.bindString(4, fDir);
        }
 
        String fTime = entity.getFTime();
        if (fTime != null) {
            stmt.bindString(5, fTime);
        }
 
        String fVideo = entity.getFVideo();
        if (fVideo != null) {
            stmt.bindString(6, fVideo);
        }
 
        List imgs = entity.getImgs();
        if (imgs != null) {
            // A null list leaves parameter 7 NULL, and readEntity turns that NULL back into a null
            // list.
            stmt.bindString(7, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String fCoverImg = entity.getFCoverImg();
        if (fCoverImg != null) {
            stmt.bindString(8, fCoverImg);
        }
        stmt.bindLong(9, entity.getDownStatus());
        stmt.bindLong(10, entity.getFType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        stmt.clearBindings();
        // Same layout as the DatabaseStatement overload above; a change to parameter numbers or
        // conversions must be made in both.
        stmt.bindLong(1, entity.getFid());
 
        String fTitle = entity.getFTitle();
        if (fTitle != null) {
            stmt.bindString(2, fTitle);
        }
 
        String fSize = entity.getFSize();
        if (fSize != null) {
            stmt.bindString(3, fSize);
        }
 
        String fDir = entity.getFDir();
        if (fDir != null) {
            stmt.bindString(4, fDir);
        }
 
        String fTime = entity.getFTime();
        if (fTime != null) {
            stmt.bindString(5, fTime);
        }
 
        String fVideo = entity.getFVideo();
        if (fVideo != null) {
            stmt.bindString(6, fVideo);
        }
 
        List imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String fCoverImg = entity.getFCoverImg();
        if (fCoverImg != null) {
            stmt.bindString(8, fCoverImg);
        }
        stmt.bindLong(9, entity.getDownStatus());
        stmt.bindLong(10, entity.getFType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check because FID is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        // Builds the entity from ten consecutive columns starting at offset. With offset 3, for
        // example, fTitle comes from column 4 and fType from column 12. NULL text columns become
        // null, and imgs is converted only when its column is non-null.
        DownloadFile entity = new DownloadFile( //
            cursor.getLong(offset + 0), // fid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fDir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fVideo
            cursor.isNull(offset + 6) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // imgs
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fCoverImg
            cursor.getInt(offset + 8), // downStatus
            cursor.getInt(offset + 9) // fType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        // Overwrites every field of an existing entity, fid included, using the same mapping as
        // the method above.
        entity.setFid(cursor.getLong(offset + 0));
        entity.setFTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFSize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFVideo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgs(cursor.isNull(offset + 6) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setFCoverImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownStatus(cursor.getInt(offset + 8));
        entity.setFType(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadFile entity, long rowId) {
        // Because FID aliases the rowid, the rowId returned by the insert equals the stored fid.
        entity.setFid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadFile entity) {
        // Null comes back only for a null entity; a real entity always has a value, possibly 0.
        if(entity != null) {
            return entity.getFid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadFile entity) {
        // A primitive fid has no unset state to test, so every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
