package com.zallazo.marathistatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Opens the SQLite file bundled as an app asset, which SQLiteAssetHelper copies into place on
 * first open.
 */
public class MyDatabase extends SQLiteAssetHelper {

    private static final int DATABASE_VERSION =1;
    private static final String DATABASE_NAME =  "Marathi_Status_2021.sqlite";
    private static final String TABLE = "marathis";
    private static final String ID="catid";
    private static final String NAME= "name";

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns one MenuClass per row whose catid equals categoryId, in query order, or an empty list
     * when nothing matches. Only the name column is copied into each item.
     */
    public ArrayList<MenuClass> getStatuses(int categoryId){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor= db.query(TABLE,new String[]{NAME, ID},ID+"="+categoryId, null,null,null,null);

        ArrayList<MenuClass> menuClassArrayList = new ArrayList<>();
        while (cursor.moveToNext()){
            MenuClass menuClass = new MenuClass();
            cursor.getInt(cursor.getColumnIndex(ID));
            menuClass.setName(cursor.getString(cursor.getColumnIndex(NAME)));
            menuClassArrayList.add(menuClass);

        }
        cursor.close();
        return  menuClassArrayList;


    }
}
