/*
 * Gives access to a prebuilt SQLite file of status texts grouped into categories, shipped as the
 * asset dpstatus.db. prepareDatabase must run before the queries: it copies the asset into the
 * app's databases folder when no file is there yet, and the SQLiteOpenHelper methods then open
 * that file. Category lists are built row by row, and each category row triggers its own count
 * query on the status table. Status rows map to FavoriteItem objects whose favourite flag
 * updateFavourite changes. The caller passes the table names, so one helper serves any category
 * and status table pair with cat_id, cat_name, status_id, status and favourite columns.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import models.Category;
import models.FavoriteItem;

public class DpStatusDatabase extends SQLiteOpenHelper {
    /**
     * Ends in a slash so DATABASE_NAME can be appended directly.
     */
    String databasePath;
    private static String DATABASE_NAME = "dpstatus.db";
    private final Context context;
    /**
     * Rewritten by each databaseExists call.
     */
    File databaseFile;

    public DpStatusDatabase(Context context) {
        // When the opened file carries a lower version than 7, the empty onCreate or onUpgrade
        // runs and the tables stay as shipped.
        super(context, DATABASE_NAME, null, 7);
        this.context = context;
        // The folder the helper opens its file from; copyDatabase writes here, databaseExists checks here.
        this.databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    private boolean databaseExists() {
        try {
            this.databaseFile = new File(this.databasePath + DATABASE_NAME);
            return this.databaseFile.exists();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts by loading the matching rows and taking the cursor's row count; the result is 0 when
     * the category has no favourites.
     */
    public int countFavourites(String tableName, int catId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + tableName + " WHERE cat_id = " + catId + " AND favourite = 1";
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public ArrayList<FavoriteItem> getFavouriteStatuses(int catId, String tableName) {
        ArrayList<FavoriteItem> statuses = new ArrayList<FavoriteItem>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + tableName + " WHERE cat_id = " + catId + " AND favourite = 1";
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst is false on an empty result, so the list comes back empty instead of reading
        // a missing row.
        if (cursor.moveToFirst()) {
            do {
                FavoriteItem selectedFavouriteItem = new FavoriteItem();
                selectedFavouriteItem.setCatId(cursor.getInt(cursor.getColumnIndex("cat_id")));
                selectedFavouriteItem.setId(cursor.getInt(cursor.getColumnIndex("status_id")));
                selectedFavouriteItem.setText(cursor.getString(cursor.getColumnIndex("status")));
                // The flag is kept as an int, 1 for a favourite; the query above returns only
                // those rows.
                selectedFavouriteItem.setFavorite(cursor.getInt(cursor.getColumnIndex("favourite")));
                statuses.add(selectedFavouriteItem);
            } while(cursor.moveToNext());
        }
        cursor.close();

        return statuses;
    }

    public ArrayList<Category> getCategories(String categoryTableName, String statusTableName) {
        ArrayList<Category> categories = new ArrayList<Category>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + categoryTableName;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                category.setId(cursor.getInt(cursor.getColumnIndex("cat_id")));
                category.setName(cursor.getString(cursor.getColumnIndex("cat_name")));
                // Runs one extra query per category row; the count covers all of the category's
                // statuses, favourite or not.
                int count = this.countStatuses(statusTableName, cursor.getInt(cursor.getColumnIndex("cat_id")));
                category.setCount(count);
                categories.add(category);
            } while(cursor.moveToNext());
        }
        cursor.close();

        return categories;
    }

    /**
     * Copies the asset in 1 KB chunks until read returns -1, creating the databases directory
     * first when it does not exist yet.
     */
    void copyDatabase() throws IOException {
        // mkdirs returns false when the folder already exists; that result is not needed, because
        // the output stream below fails if the folder is still missing.
        new File(this.databasePath).mkdirs();
        // Both streams are closed on every path, a failed read or write included.
        try (InputStream dataInputStream = this.context.getAssets().open(DATABASE_NAME);
             FileOutputStream dataOutputStream = new FileOutputStream(this.databasePath + DATABASE_NAME)) {
            byte[] buffer = new byte[1024];

            int length;
            // read returns -1 at the end of the asset, which ends the loop; a 2500-byte file is
            // copied as 1024, 1024 and 452 bytes.
            while((length = dataInputStream.read(buffer)) > 0) {
                dataOutputStream.write(buffer, 0, length);
            }

            dataInputStream.close();
            dataOutputStream.close();
        }
    }

    /**
     * Every row with the given status_id gets the new value; the number of updated rows is not
     * returned.
     */
    public void updateFavourite(String tableName, int statusId, int favouriteValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("favourite", String.valueOf(favouriteValue));
        db.update(tableName, data, "status_id=?", new String[]{String.valueOf(statusId)});
    }

    /**
     * Uses the same row-count approach as countFavourites, without the favourite filter.
     */
    public int countStatuses(String tableName, int catId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + tableName + " WHERE cat_id = " + catId;
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns all statuses of the category in cursor order, favourites and others alike.
     */
    public ArrayList<FavoriteItem> getStatuses(int catId, String tableName) {
        ArrayList<FavoriteItem> statuses = new ArrayList<FavoriteItem>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM " + tableName + " WHERE cat_id = " + catId;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                FavoriteItem statusItem = new FavoriteItem();
                statusItem.setCatId(cursor.getInt(cursor.getColumnIndex("cat_id")));
                statusItem.setId(cursor.getInt(cursor.getColumnIndex("status_id")));
                statusItem.setText(cursor.getString(cursor.getColumnIndex("status")));
                statusItem.setFavorite(cursor.getInt(cursor.getColumnIndex("favourite")));
                statuses.add(statusItem);
            } while(cursor.moveToNext());
        }
        cursor.close();

        return statuses;
    }

    public ArrayList<Category> getCategoriesWithFavourites(String categoryTableName, String statusTableName) {
        ArrayList<Category> categories = new ArrayList<Category>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + categoryTableName;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                // Categories with a count of 0 are left out; with favourites only in category 3,
                // the list holds just that category.
                int count = this.countFavourites(statusTableName, cursor.getInt(cursor.getColumnIndex("cat_id")));
                if (count != 0) {
                    category.setId(cursor.getInt(cursor.getColumnIndex("cat_id")));
                    category.setName(cursor.getString(cursor.getColumnIndex("cat_name")));
                    count = this.countFavourites(statusTableName, cursor.getInt(cursor.getColumnIndex("cat_id")));
                    category.setCount(count);
                    categories.add(category);
                }
            } while(cursor.moveToNext());
        }
        cursor.close();

        return categories;
    }

    public void prepareDatabase() {
        if (this.databaseExists()) {
            Log.v("DB Exists", "db exists");
        } else {
            try {
                // The helper's cached connection is closed before the file is written, so no open
                // handle points at the file being replaced.
                this.close();
                this.copyDatabase();
            } catch (IOException e) {
                // A copy failure becomes an unchecked Error, which callers are not forced to
                // catch.
                throw new Error("Error copying database");
            }
        }

        // A missing file here means the copy left none; the helper then creates an empty database,
        // and its onCreate adds no tables.
        if (!this.databaseExists()) {
            this.getReadableDatabase();
        }

    }

    /**
     * Left empty because the tables come from the copied asset, not from SQL here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
