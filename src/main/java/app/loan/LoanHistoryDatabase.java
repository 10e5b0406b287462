/*
 * Opens the app's SQLite database through SQLiteOpenHelper and creates one loanhistory table
 * holding an integer key, a text value and a numeric type.
 */
package app.loan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final
class LoanHistoryDatabase extends SQLiteOpenHelper
{
    public LoanHistoryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        // "if not exists" lets the statement run without error when the table is already present.
        db.execSQL("CREATE TABLE if not exists loanhistory (id INTEGER PRIMARY KEY, historyvalue TEXT, historytype NUMERIC)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }
}
