/*
 * Maps DbEngWordInfo objects to rows of the DB_ENG_WORD_INFO table for greenDAO. Writing goes
 * through bindValues, which fills a statement's 20 parameters in column order, and reading goes
 * through readEntity, which takes the same 20 columns from a cursor starting at a given offset;
 * the Properties ordinals, bind positions minus one and cursor offsets must stay aligned. The Long
 * id column is the key: readKey and getKey expose it, and updateKeyAfterInsert copies the new row
 * id back into the entity after an insert.
 */
package com.brasalia.app.eng.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_ENG_WORD_INFO".
*/
public class DbEngWordInfoDao extends AbstractDao<DbEngWordInfo, Long> {

    /**
     * Table the DAO's SQL targets; the session is opened on the copied engworker.db, so this table
     * and the column names below must exist in that file.
     */
    public static final String TABLENAME = "DB_ENG_WORD_INFO";

    /**
     * Properties of entity DbEngWordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, primary-key flag and
         * column name; the ordinal equals the cursor offset used in readEntity and is one less
         * than the bind index, so Id at 0 is read at offset+0 and bound at 1. Only Id is marked as
         * primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HeadWord = new Property(1, String.class, "headWord", false, "HEAD_WORD");
        public final static Property WordType = new Property(2, int.class, "wordType", false, "WORD_TYPE");
        public final static Property KnownCount = new Property(3, int.class, "knownCount", false, "KNOWN_COUNT");
        public final static Property UnknownCount = new Property(4, int.class, "unknownCount", false, "UNKNOWN_COUNT");
        public final static Property LastLearnTime = new Property(5, long.class, "lastLearnTime", false, "LAST_LEARN_TIME");
        /**
         * Booleans are stored as integers: bindValues writes 1 or 0 and readEntity treats any
         * non-zero value as true, so a stored 2 also reads back as true.
         */
        public final static Property CollectFlag = new Property(6, boolean.class, "collectFlag", false, "COLLECT_FLAG");
        public final static Property StudyFlag = new Property(7, boolean.class, "studyFlag", false, "STUDY_FLAG");
        public final static Property NevershowFlag = new Property(8, boolean.class, "nevershowFlag", false, "NEVERSHOW_FLAG");
        public final static Property RecentKnownCount = new Property(9, int.class, "recentKnownCount", false, "RECENT_KNOWN_COUNT");
        public final static Property Sentence = new Property(10, String.class, "sentence", false, "SENTENCE");
        public final static Property RealExamSentence = new Property(11, String.class, "realExamSentence", false, "REAL_EXAM_SENTENCE");
        public final static Property Usphone = new Property(12, String.class, "usphone", false, "USPHONE");
        public final static Property Ukphone = new Property(13, String.class, "ukphone", false, "UKPHONE");
        public final static Property Star = new Property(14, int.class, "star", false, "STAR");
        public final static Property Syno = new Property(15, String.class, "syno", false, "SYNO");
        public final static Property Phrase = new Property(16, String.class, "phrase", false, "PHRASE");
        public final static Property Phone = new Property(17, String.class, "phone", false, "PHONE");
        public final static Property Trans = new Property(18, String.class, "trans", false, "TRANS");
        public final static Property RelWord = new Property(19, String.class, "relWord", false, "REL_WORD");
    }


    /**
     * Constructor without a session; DaoSession uses the two-argument form below.
     */
    public DbEngWordInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbEngWordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one entity into a greenDAO DatabaseStatement for insert or update; the SQLiteStatement
     * overload below repeats the same bindings, and the two must be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbEngWordInfo entity) {
        // Bindings are cleared first because the statement is reused: a null field is simply not
        // bound, and without this step it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so NULL is written; after an insert the row id
        // returned is copied back by updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String headWord = entity.getHeadWord();
        if (headWord != null) {
            stmt.bindString(2, headWord);
        }
        // Primitive fields are bound unconditionally, so zero values are stored as 0 rather than
        // NULL.
        stmt.bindLong(3, entity.getWordType());
        stmt.bindLong(4, entity.getKnownCount());
        stmt.bindLong(5, entity.getUnknownCount());
        stmt.bindLong(6, entity.getLastLearnTime());
        // All three flags use the get-style getters, which return the same fields as the is-style
        // ones.
        stmt.bindLong(7, entity.getCollectFlag() ? 1L: 0L);
        stmt.bindLong(8, entity.getStudyFlag() ? 1L: 0L);
        stmt.bindLong(9, entity.getNevershowFlag() ? 1L: 0L);
        stmt.bindLong(10, entity.getRecentKnownCount());
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(11, sentence);
        }
 
        String realExamSentence = entity.getRealExamSentence();
        if (realExamSentence != null) {
            stmt.bindString(12, realExamSentence);
        }
 
        String usphone = entity.getUsphone();
        if (usphone != null) {
            stmt.bindString(13, usphone);
        }
 
        String ukphone = entity.getUkphone();
        if (ukphone != null) {
            stmt.bindString(14, ukphone);
        }
        // star sits between string columns, so its index 15 follows the column order, not any
        // grouping by type.
        stmt.bindLong(15, entity.getStar());
 
        String syno = entity.getSyno();
        if (syno != null) {
            stmt.bindString(16, syno);
        }
 
        String phrase = entity.getPhrase();
        if (phrase != null) {
            stmt.bindString(17, phrase);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(18, phone);
        }
 
        String trans = entity.getTrans();
        if (trans != null) {
            stmt.bindString(19, trans);
        }
 
        String relWord = entity.getRelWord();
        if (relWord != null) {
            stmt.bindString(20, relWord);
        }
    }

    /**
     * Same bindings, index for index, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbEngWordInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String headWord = entity.getHeadWord();
        if (headWord != null) {
            stmt.bindString(2, headWord);
        }
        stmt.bindLong(3, entity.getWordType());
        stmt.bindLong(4, entity.getKnownCount());
        stmt.bindLong(5, entity.getUnknownCount());
        stmt.bindLong(6, entity.getLastLearnTime());
        stmt.bindLong(7, entity.getCollectFlag() ? 1L: 0L);
        stmt.bindLong(8, entity.getStudyFlag() ? 1L: 0L);
        stmt.bindLong(9, entity.getNevershowFlag() ? 1L: 0L);
        stmt.bindLong(10, entity.getRecentKnownCount());
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(11, sentence);
        }
 
        String realExamSentence = entity.getRealExamSentence();
        if (realExamSentence != null) {
            stmt.bindString(12, realExamSentence);
        }
 
        String usphone = entity.getUsphone();
        if (usphone != null) {
            stmt.bindString(13, usphone);
        }
 
        String ukphone = entity.getUkphone();
        if (ukphone != null) {
            stmt.bindString(14, ukphone);
        }
        stmt.bindLong(15, entity.getStar());
 
        String syno = entity.getSyno();
        if (syno != null) {
            stmt.bindString(16, syno);
        }
 
        String phrase = entity.getPhrase();
        if (phrase != null) {
            stmt.bindString(17, phrase);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(18, phone);
        }
 
        String trans = entity.getTrans();
        if (trans != null) {
            stmt.bindString(19, trans);
        }
 
        String relWord = entity.getRelWord();
        if (relWord != null) {
            stmt.bindString(20, relWord);
        }
    }

    /**
     * Reads only the key column, returning null for a NULL id so a row with no key is told apart
     * from id 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset through offset+19 in the order of the all-fields
     * constructor; with offset 3, for example, the id comes from column 3 and relWord from column
     * 22.
     */
    @Override
    public DbEngWordInfo readEntity(Cursor cursor, int offset) {
        // Id and string columns go through isNull so NULL stays null; primitive columns are read
        // directly with no null check.
        DbEngWordInfo entity = new DbEngWordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headWord
            cursor.getInt(offset + 2), // wordType
            cursor.getInt(offset + 3), // knownCount
            cursor.getInt(offset + 4), // unknownCount
            cursor.getLong(offset + 5), // lastLearnTime
            cursor.getShort(offset + 6) != 0, // collectFlag
            cursor.getShort(offset + 7) != 0, // studyFlag
            cursor.getShort(offset + 8) != 0, // nevershowFlag
            cursor.getInt(offset + 9), // recentKnownCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sentence
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // realExamSentence
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // usphone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ukphone
            cursor.getInt(offset + 14), // star
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // syno
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // phrase
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // phone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // trans
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // relWord
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through its setters with the same column mapping as the overload
     * above; a change to one must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, DbEngWordInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeadWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWordType(cursor.getInt(offset + 2));
        entity.setKnownCount(cursor.getInt(offset + 3));
        entity.setUnknownCount(cursor.getInt(offset + 4));
        entity.setLastLearnTime(cursor.getLong(offset + 5));
        entity.setCollectFlag(cursor.getShort(offset + 6) != 0);
        entity.setStudyFlag(cursor.getShort(offset + 7) != 0);
        entity.setNevershowFlag(cursor.getShort(offset + 8) != 0);
        entity.setRecentKnownCount(cursor.getInt(offset + 9));
        entity.setSentence(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRealExamSentence(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUsphone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUkphone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStar(cursor.getInt(offset + 14));
        entity.setSyno(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhrase(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTrans(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRelWord(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Receives the new row id after an insert, stores it in the entity so getKey and hasKey now
     * see it, and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbEngWordInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(DbEngWordInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences entity, so it must not be given null; an entity not yet
     * inserted has a null id and reports no key.
     */
    @Override    
    public boolean hasKey(DbEngWordInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO run update operations on stored rows, which find their row
     * through getKey.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
