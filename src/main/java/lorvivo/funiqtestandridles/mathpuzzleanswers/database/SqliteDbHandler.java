package lorvivo.funiqtestandridles.mathpuzzleanswers.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper on puzzle.db, the database that MainActivity copies from the assets into the context's
 * database folder. Its tables come with that file, so creating, upgrading and downgrading leave them
 * as they are.
 */
public class SqliteDbHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "puzzle.db";
    private static final int DATABASE_VERSION = 1;

    public SqliteDbHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The bundled file already holds the puzzle and PuzzleAnswer tables.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A newer bundled file replaces the old one (MainActivity's "dbVersion"), not a migration.
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A bundled file stamped with a higher user_version is still read as it is.
    }
}
