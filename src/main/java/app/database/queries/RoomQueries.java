/*
 * Reads rows into entity objects by reflection and runs bound writes through the Room database
 * passed in by a subclass. Reads go from queryList, rows or queryOne into readRows, which finds
 * each entity field's column (by its own name, then through COLUMN_FIELDS), converts it with
 * columnValue and either sets fields on a no-argument instance or calls the widest constructor
 * that fits. Each pooled RoomSQLiteQuery is released only after its cursor is closed. Every helper
 * closes its cursor before returning except open, which hands the cursor to the caller.
 */
package app.database.queries;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import converters.DateConverter;

/**
 * What the app's DB_Queries implementations share: every UPDATE/DELETE runs in a transaction with
 * each parameter bound; queries map each row's columns onto the entity's fields of the same name
 * (renamed columns listed in COLUMN_FIELDS), with dates through the DateConverter and stored JSON
 * objects through Gson.
 */
public abstract class RoomQueries {
    // Columns whose entity field has another name (@ColumnInfo).
    private static final Map<String, String> COLUMN_FIELDS = new HashMap<>();

    static {
        // Keys are column names as stored, values the entity field that receives them; readRows
        // consults a key only when the field's own name is not a column of the cursor.
        COLUMN_FIELDS.put("getErrorMessage", "errorMessage");
        COLUMN_FIELDS.put("SimpplrUserActive", "userActive");
        COLUMN_FIELDS.put("simpplrRestServicesBaseUrl", "restServicesBaseUrl");
        COLUMN_FIELDS.put("simpplrMicroServiceUrl", "microServiceUrl");
        // The zeus Latest, People and file-search tables keep their postion column in rowId (Latest
        // also its date in lastUpdated, the file-search table its dataJson in query).
        COLUMN_FIELDS.put("postion", "rowId");
        // A field literally named date still reads its own date column directly; this entry is
        // used only for a lastUpdated field on a cursor that has no lastUpdated column.
        COLUMN_FIELDS.put("date", "lastUpdated");
        // dataJson and name both map to query, so when a cursor has both and no query column, the
        // first of them that the cursor has, in the map's iteration order, fills the field.
        COLUMN_FIELDS.put("dataJson", "query");
        // The zeus recent-search list reads the name shown as query.
        COLUMN_FIELDS.put("name", "query");
    }

    /**
     * Public; columnValue turns stored longs into Date through it, and DbQueriesImpl exposes this
     * same instance.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Typed as the base RoomDatabase; every transaction, statement compile and query in this class
     * goes through it.
     */
    private final RoomDatabase __db;
    private final Gson gson = new Gson();

    protected RoomQueries(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * Binds args in order to placeholders 1..n, since SQLite numbers parameters from 1: e.g. ("x",
     * true, 2.5, 7) binds text x at 1, 1 at 2, 2.5 at 3 and 7 at 4. Integer types go through
     * bindLong, and an argument that is not null, a String, a Boolean or a Number fails the Number
     * cast with ClassCastException.
     */
    private static void bindAll(SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else {
                program.bindLong(index, ((Number) arg).longValue());
            }
        }
    }

    /** Runs one UPDATE/DELETE in a transaction. */
    protected void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        try {
            // Binding happens before the transaction opens, so a binding failure leaves no
            // transaction to end, and the outer finally still closes the statement.
            bindAll(stmt, args);
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Reached only when the update returns normally; if it throws, endTransaction runs
                // without this mark and the change is rolled back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            try {
                stmt.close();
            } catch (Exception ignored) {
                // closing a finished statement cannot lose data
            }
        }
    }

    /**
     * A collection takes the Iterable overload inside the one transaction, so all its elements
     * commit or none do; anything else is passed as a single entity.
     */
    protected void insert(EntityInsertionAdapter adapter, Object entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            if (entity instanceof Iterable) {
                adapter.insert((Iterable) entity);
            } else {
                adapter.insert(entity);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns an open cursor that the caller must close; false tells DBUtil not to copy the result
     * into memory first, and null means no cancellation signal.
     */
    protected Cursor open(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        return DBUtil.query(__db, query, false, null);
    }

    /**
     * The cursor is closed once readRows has built the whole list, including when mapping throws.
     */
    protected <T> List<T> rows(Class<T> type, SupportSQLiteQuery query) {
        Cursor cursor = open(query);
        try {
            return readRows(cursor, type);
        } finally {
            cursor.close();
        }
    }

    /**
     * acquire takes a query from Room's shared pool, sized for args.length placeholders; it is
     * released in finally only after rows has closed its cursor, because a released query can be
     * handed to another caller.
     */
    protected <T> List<T> queryList(Class<T> type, String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        try {
            return rows(type, query);
        } finally {
            query.release();
        }
    }

    /**
     * Every matching row is mapped and only the first is kept, or null when none match; rows past
     * the first are still built unless the SQL limits them.
     */
    protected <T> T queryOne(Class<T> type, String sql, Object... args) {
        List<T> list = queryList(type, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /** First column of every row, as text. */
    protected List<String> queryStrings(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        Cursor cursor = open(query);
        try {
            // getCount pre-sizes the list; a NULL in column 0 becomes a null element rather than
            // being skipped.
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            // Closes the cursor first, then releases the pooled query, in the same order as
            // queryList.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns null both when there are no rows and when the first row's value is NULL.
     */
    protected String queryString(String sql, Object... args) {
        List<String> list = queryStrings(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    protected int queryInt(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        Cursor cursor = open(query);
        try {
            // Returns 0 when there are no rows; a COUNT query returns exactly one row, so it gets
            // its count.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Walks from type up to just below Object, collecting each class's instance fields. addAll at
     * index 0 puts each superclass's fields ahead of those already collected, so for B extends A
     * the list is A's fields then B's; readRows relies on this order to line fields up with
     * constructor parameters.
     */
    private static List<Field> entityFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field f : c.getDeclaredFields()) {
                // Static and transient fields are not columns, and synthetic fields are not
                // declared in source; setAccessible lets private fields be read and written.
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    own.add(f);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    /**
     * Reads the column as the field's Java type. SQL NULL gives null for every type, a boolean is
     * true for any nonzero integer, a Date comes from a stored long through dateConverter, and any
     * other type is parsed by Gson from the column's text, such as a column holding {"a":1} for a
     * small object type.
     */
    private Object columnValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == Date.class) return dateConverter.fromTimestamp(cursor.getLong(index));
        return gson.fromJson(cursor.getString(index), type);
    }

    /**
     * Returns the default for a primitive type, because Field.set and constructor calls reject
     * null for a primitive; boxed and object types keep null.
     */
    private static Object zero(Class<?> type) {
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        return null;
    }

    /**
     * Maps each row onto a new entity. Entities with a no-argument constructor get their fields
     * set; Kotlin data classes get their constructor called with the columns in property order.
     */
    private <T> List<T> readRows(Cursor cursor, Class<T> type) {
        // columns[i] is the cursor index for fields.get(i), or -1 when the cursor has neither the
        // field's name nor an alias for it. For a People row, field rowId has no rowId column, so
        // the alias loop finds postion. Fields marked -1 are left untouched on every row.
        List<Field> fields = entityFields(type);
        int[] columns = new int[fields.size()];
        for (int i = 0; i < columns.length; i++) {
            String name = fields.get(i).getName();
            int index = cursor.getColumnIndex(name);
            for (Map.Entry<String, String> e : COLUMN_FIELDS.entrySet()) {
                if (index < 0 && e.getValue().equals(name)) index = cursor.getColumnIndex(e.getKey());
            }
            columns[i] = index;
        }
        List<T> result = new ArrayList<>(cursor.getCount());
        try {
            Constructor<T> noArgs = null;
            Constructor<?> primary = null;
            // A no-argument constructor is used whenever one exists. Otherwise the constructor
            // with the most parameters, not exceeding the field count, is used, and parameter i is
            // fed from field i's column, so its parameters must follow the leading fields in
            // order.
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (c.getParameterCount() == 0) noArgs = (Constructor<T>) c;
                // The primary constructor takes the leading properties; fields declared in the body follow.
                else if (c.getParameterCount() <= fields.size() && (primary == null || c.getParameterCount() > primary.getParameterCount())) primary = c;
            }
            // An empty cursor skips this loop, so no constructor is required and an empty list is
            // returned.
            while (cursor.moveToNext()) {
                if (noArgs != null) {
                    noArgs.setAccessible(true);
                    T row = noArgs.newInstance();
                    for (int i = 0; i < columns.length; i++) {
                        if (columns[i] < 0) continue;
                        Field f = fields.get(i);
                        Object value = columnValue(cursor, columns[i], f.getType());
                        // A NULL column sets a primitive field to its zero value and an object
                        // field to null.
                        f.set(row, value == null ? zero(f.getType()) : value);
                    }
                    result.add(row);
                } else if (primary != null) {
                    primary.setAccessible(true);
                    Object[] args = new Object[primary.getParameterCount()];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> t = primary.getParameterTypes()[i];
                        // A parameter whose column is missing gets the same zero or null as a NULL
                        // value. With fields (id, name, extra) and constructor (id, name), the
                        // arguments come from columns[0] and columns[1], and extra is set after
                        // construction by the loop below.
                        Object value = columns[i] < 0 ? null : columnValue(cursor, columns[i], t);
                        args[i] = value == null ? zero(t) : value;
                    }
                    T row = (T) primary.newInstance(args);
                    for (int i = args.length; i < columns.length; i++) {
                        if (columns[i] < 0) continue;
                        Field f = fields.get(i);
                        Object value = columnValue(cursor, columns[i], f.getType());
                        f.set(row, value == null ? zero(f.getType()) : value);
                    }
                    result.add(row);
                } else {
                    // Reached only for a type with neither kind of usable constructor, and only
                    // once a row exists.
                    throw new IllegalStateException("No way to build " + type.getName() + " from a row");
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a constructor that throws, is rethrown unchecked
            // with the type's name.
            throw new IllegalStateException("Cannot read " + type.getName() + " rows", e);
        }
        return result;
    }
}
