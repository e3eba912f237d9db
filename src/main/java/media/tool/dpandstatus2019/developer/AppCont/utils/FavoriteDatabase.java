/*
 * Stores favourite images as rows holding an image id and an image URL in a local imagedb.db
 * database. Every method asks the inner DatabaseHelper for a connection, runs one insert, query or
 * delete, and closes the connection before returning, so the calls do not depend on each other's
 * order. The auto-increment id column records insertion order, and getFavorites sorts on it,
 * newest first.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import favorites.FavoriteMedia;

public class FavoriteDatabase {
    private SQLiteOpenHelper dbHelper;

    public FavoriteDatabase(Context context) {
        this.dbHelper = new DatabaseHelper(context);
    }

    public long addFavorite(String imageId, String imageUrl) {
        // Stays 0 when no database is returned; otherwise it is insert's row id, or -1 when the
        // insert fails.
        long result = 0L;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        if (db != null) {
            ContentValues values = new ContentValues();
            // _id has no unique constraint, so adding the same image twice gives two rows.
            values.put("_id", imageId);
            values.put("image", imageUrl);
            result = db.insert("favorite", null, values);
            db.close();
        }

        return result;
    }

    public ArrayList<FavoriteMedia> getFavorites(boolean isRecent) {
        ArrayList<FavoriteMedia> mediaList = new ArrayList<FavoriteMedia>();
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        if (db != null) {
            // isRecent limits the result to the ten rows with the highest id.
            String query = isRecent ? "select * from favorite order by id desc limit 10" : "select * from favorite order by id desc";
            Cursor cursor = db.rawQuery(query, null);

            // An empty table skips the loop and yields an empty list.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    int imageId = cursor.getInt(cursor.getColumnIndex("image"));
                    FavoriteMedia media = new FavoriteMedia(id, imageId);
                    media.setId(id);
                    media.setImageId(imageId);
                    mediaList.add(media);
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        }

        return mediaList;
    }

    public void removeFavorite(String imageId) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        if (db != null) {
            // Deletes every row with that _id, duplicates included.
            db.delete("favorite", "_id = ?", new String[] { imageId });
            db.close();
        }
    }

    public boolean isFavorite(String imageId) {
        boolean isFavorite = false;
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        if (db != null) {
            Cursor cursor = db.rawQuery("select * from favorite where _id = ?", new String[] { String.valueOf(imageId) });

            // One or more matching rows count as a favourite.
            if (cursor.getCount() > 0) {
                isFavorite = true;
            }

            cursor.close();
            db.close();
        }

        return isFavorite;
    }

    class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "imagedb.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // These statements run only when the database file is first created; with version 1
            // and an empty onUpgrade, nothing changes the tables afterwards.
            database.execSQL("create table favorite (id integer primary key AUTOINCREMENT,_id TEXT,image TEXT)");
            database.execSQL("create table recentview (id integer primary key AUTOINCREMENT,_id TEXT,image TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
