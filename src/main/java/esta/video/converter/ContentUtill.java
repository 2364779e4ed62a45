/*
 * Static helpers that each read one column of the cursor's current row by name.
 * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent instead of
 * returning -1.
 */
package esta.video.converter;

import android.database.Cursor;

/**
 * Reads columns of the cursor's current row.
 */
public class ContentUtill {

    public static String getId(Cursor cursor) {
        // The "_id" column is read as a String, whatever type it is stored as.
        return cursor.getString(cursor.getColumnIndexOrThrow("_id"));
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
