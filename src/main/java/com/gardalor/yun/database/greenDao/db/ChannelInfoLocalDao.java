/*
 * greenDAO mapping between ChannelInfoLocal and its three-column table. createTable builds the
 * table, and the bindValues pair writes an entity into a statement. readKey and the readEntity
 * pair read a cursor row back, and updateKeyAfterInsert stores the new row id on the entity. The
 * extraInfo Map passes through ChannelExtraConverter as text in both directions. Column order (0
 * id, 1 channel, 2 extraInfo) is shared by the Properties ordinals, the bind indexes and the
 * cursor offsets.
 */
package com.gardalor.yun.database.greenDao.db;

import java.util.Map;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.gardalor.yun.data.entity.ChannelExtraConverter;

import com.gardalor.yun.data.entity.ChannelInfoLocal;

/** 
 * DAO for table "CHANNEL_INFO_LOCAL".
*/
public class ChannelInfoLocalDao extends AbstractDao<ChannelInfoLocal, Long> {

    public static final String TABLENAME = "CHANNEL_INFO_LOCAL";

    /**
     * Properties of entity ChannelInfoLocal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay in step with the first CREATE column and cursor offset 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Channel = new Property(1, String.class, "channel", false, "CHANNEL");
        public final static Property ExtraInfo = new Property(2, String.class, "extraInfo", false, "EXTRA_INFO");
    }

    /**
     * One converter per DAO, reused for every row.
     */
    private final ChannelExtraConverter extraInfoConverter = new ChannelExtraConverter();

    public ChannelInfoLocalDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is an INTEGER PRIMARY KEY, SQLite makes it the rowid itself, which is what
        // updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_INFO_LOCAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHANNEL\" TEXT," + // 1: channel
                "\"EXTRA_INFO\" TEXT);"); // 2: extraInfo
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelInfoLocal entity) {
        // Cleared first so that a null channel or extraInfo, whose bind is skipped, reads as NULL
        // rather than a value bound earlier.
        stmt.clearBindings();
        // Statement parameters start at 1, so column ordinal n binds at n+1.
        stmt.bindLong(1, entity.getId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
 
        Map extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            // The Map is written as the converter's text, and a null Map leaves the parameter
            // NULL.
            stmt.bindString(3, extraInfoConverter.convertToDatabaseValue(extraInfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelInfoLocal entity) {
        // Same steps for Android's own statement type; the two versions must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
 
        Map extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(3, extraInfoConverter.convertToDatabaseValue(extraInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and id is the first of them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ChannelInfoLocal readEntity(Cursor cursor, int offset) {
        // isNull is checked before getString, so a NULL column becomes null instead of reaching
        // the converter.
        ChannelInfoLocal entity = new ChannelInfoLocal( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channel
            cursor.isNull(offset + 2) ? null : extraInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // extraInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChannelInfoLocal entity, int offset) {
        // Refills an existing object in place, in the same column order the constructor path
        // reads.
        entity.setId(cursor.getLong(offset + 0));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtraInfo(cursor.isNull(offset + 2) ? null : extraInfoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChannelInfoLocal entity, long rowId) {
        // rowId is the new "_id", since that column is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChannelInfoLocal entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelInfoLocal entity) {
        // id is a primitive long and always holds a number, so there is no unset-key state to
        // report; every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO issue UPDATE statements for this entity.
        return true;
    }
    
}
