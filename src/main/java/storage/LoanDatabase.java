/*
 * Wraps the loanhistory SQLite table. open() must run first: it creates the helper and the
 * writable database, and db stays null until then. After that, addEntry stores values and
 * getEntries reads them back by type.
 */
package storage;

import app.loan.LoanHistoryDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Saved values of the loanhistory table, each under a numbered type.
 */
public final class LoanDatabase {
    public SQLiteDatabase db;
    public LoanHistoryDatabase helper;
    private final Context context;
    private final int version;

    public LoanDatabase(Context context, int version) {
        this.context = context;
        this.version = version;
    }

    /**
     * Repeated calls reuse the same helper and only fetch the database again.
     */
    public void open() {
        if (helper == null) {
            helper = new LoanHistoryDatabase(context, "loanhistory.db", null, version);
        }
        db = helper.getWritableDatabase();
    }

    /**
     * Saving the same value twice adds two rows; getEntries merges them.
     */
    public void addEntry(String value, int type) {
        ContentValues values = new ContentValues();
        values.put("historyvalue", value);
        values.put("historytype", type);
        db.insert("loanhistory", null, values);
    }

    /**
     * Returns the saved values of that type, each once, oldest first.
     */
    public ArrayList<String> getEntries(int type) {
        ArrayList<String> entries = new ArrayList<String>();
        // GROUP BY keeps one row per value, and ORDER BY MIN(id) ranks each value by its smallest
        // id, so saving "5", "7", "5" reads back as ["5", "7"].
        Cursor cursor = db.rawQuery("SELECT historyvalue FROM loanhistory WHERE historytype = ? GROUP BY historyvalue ORDER BY MIN(id)",
                new String[] { Integer.toString(type) });
        try {
            while (cursor.moveToNext()) {
                entries.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed even if reading throws; a type with no rows gives an empty
            // list.
            cursor.close();
        }
        return entries;
    }
}
