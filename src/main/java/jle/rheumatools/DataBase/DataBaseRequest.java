/*
 * Runs read-only queries against the bundled SQLite file that DataBaseHelper copies into place.
 * createDatabase is meant to run first: it copies the file when it is absent and copies it again
 * when the last id in the Version table differs from CURRENT_VERSION. Every query method calls
 * open(), runs one rawQuery, walks the cursor and then calls close(cursor), which closes both the
 * cursor and the helper, so each query opens and closes its own connection. The list methods fill
 * parallel arrays supplied by the caller at the same index, and the content methods return one
 * text column looked up by id.
 */
package jle.rheumatools.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Cells.CellRecherche;

/**
 * Helper class for accessing data in the database.
 */
public class DataBaseRequest {

    private static final String TAG = "DataAdapter";
    /**
     * Expected id of the last row in the Version table; any other value, including -1 from an
     * empty table, causes the file to be deleted and copied again.
     */
    private int CURRENT_VERSION = 22;

    private final Context mContext;
    /**
     * Reassigned on every open() and invalid again after close(), so it must not be read between
     * two query methods.
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;

    /**
     * Constructor - takes in the Context of the application.
     * @param pContext
     */
    public DataBaseRequest(Context pContext){

        this.mContext = pContext;
        // Building the helper also sets the shared static DB_PATH from this context.
        mDbHelper = new DataBaseHelper(mContext);
    }
    /**
     * Create the new database
     * Check if the database already exists or not.
     * If it doesn't, then create a new database and continue. Otherwise, continue without needing to create a new one.
     * An existing database with an outdated version is deleted and copied again.
     * @return
     * @throws SQLException
     */
    public DataBaseRequest createDatabase() throws SQLException {

        try {

            // A return of 0 means the file was already present, so only then is its version
            // checked; a fresh copy is taken as current.
            if(mDbHelper.createDataBase() == 0){

                // getVersion opens and closes the database on its own, and the two log lines below
                // each run that query again.
                if(getVersion() != CURRENT_VERSION) {

                    Log.i("current version", String.valueOf(CURRENT_VERSION));
                    Log.i("db version", String.valueOf(getVersion()));
                    // The delete must come first, because createDataBase does nothing when the
                    // file exists; the result of the second createDataBase is ignored.
                    mDbHelper.deleteDataBase();
                    mDbHelper.createDataBase();

                }
                else
                    Log.i("db version", String.valueOf(getVersion()));
            }
        } catch (IOException mIOException){
            // The IOException is rethrown as an Error, which is unchecked and not an Exception, so
            // an ordinary catch of Exception in a caller will not stop it.
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");

        }
        return this;
    }
    /**
     * Open the database.
     * Attempt to open the database. Throw an SQLExeption if it cannot be opened for whatever reason.
     * @return
     * @throws SQLException
     */
    public DataBaseRequest open() throws SQLException {

        try {

            // The direct open with CREATE_IF_NECESSARY throws SQLException if the file cannot be
            // opened, and creates an empty file if it is missing; its handle is only a probe and
            // is closed on the next line.
            mDbHelper.openDataBase();
            mDbHelper.close();
            // The handle used by the queries comes from SQLiteOpenHelper, which opens DB_NAME in
            // the same databases folder.
            mDb = mDbHelper.getReadableDatabase();
            Log.i(TAG, "open >> succes");

        } catch (SQLException mSQLException) {

            Log.i(TAG, "open >>" + mSQLException.toString());
            // The same exception is rethrown after logging, so callers of any query method see it.
            throw mSQLException;

        }

        return this;
    }

    /**
     * Close the database
     * @param pCursor
     */
    public void close(Cursor pCursor) {

        // The cursor must be closed before the helper closes the database it belongs to.
        pCursor.close();
        mDbHelper.close();

    }

    /**
     * Returns the id of the last row in Version, in whatever order SQLite returns them since there
     * is no ORDER BY; for rows 21 and 22 the loop ends with 22.
     */
    public int getVersion() {

        open();
        //Create a Cursor object, which is returned by the query method of SQLiteDatabase.
        Cursor cur = mDb.rawQuery("SELECT id FROM Version", null);
        //Keep the id of the last row.
        cur.moveToFirst();
        // Stays -1 when the table has no rows.
        int r = -1;
        while (!cur.isAfterLast()) {
            r = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
        }
        close(cur);
        return r;
    }

    /**
     * The arrays must have at least as many slots as Posologie has rows, or the loop throws
     * ArrayIndexOutOfBoundsException; rows arrive sorted by the ordre column.
     */
    public void getPosologie(int id[], String[] titre, int[] content){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre, cont FROM Posologie ORDER BY ordre", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            // The flag is inverted: 1 marks a row whose cont is NULL, and 0 marks a row that has
            // content.
            if (cur.getString(cur.getColumnIndex("cont")) == null)
                content[i] = 1;
            else
                content[i] = 0;
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    public String getPosologieContent(int id){
        open();
        // The id is an int, so only a number is concatenated into the SQL text.
        String query = "SELECT cont FROM Posologie WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        // The result stays "" when no row matches; a NULL cont yields null, and if several rows
        // match, the last one wins.
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * Same filling rules as getPosologie, but sorted by titre.
     */
    public void getBilans(int id[], String[] titre, int[] content){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre, cont FROM Bilans ORDER BY titre", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            if (cur.getString(cur.getColumnIndex("cont")) == null)
                content[i] = 1;
            else
                content[i] = 0;
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the Bilans table.
     */
    public String getBilansContent(int id){
        open();
        String query = "SELECT cont FROM Bilans WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * Fills only ids and titles sorted by titre, with no content flag.
     */
    public void getOrdonnance(int id[], String[] titre){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre FROM Ordonnance ORDER BY titre", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the Ordonnance table.
     */
    public String getOrdonnanceContent(int id){
        open();
        String query = "SELECT cont FROM Ordonnance WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * There is no ORDER BY, so array positions follow SQLite's row order.
     */
    public void getPathologies(int id[], String[] nom){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, nom FROM Pathologie", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            nom[i] = cur.getString(cur.getColumnIndex("nom"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Lists only the scores whose pathologie column equals id_p, such as an id returned by
     * getPathologies; the arrays must fit the number of matching rows.
     */
    public void getScores(int id_p, int id[], String[] titre){
        open();
        String query = "SELECT id, titre FROM Scores WHERE pathologie = " + id_p;
        Cursor cur = mDb.rawQuery(query, null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same filling rules and NULL flag as getPosologie, sorted by titre.
     */
    public void getInfiltrations(int id[], String[] titre, int[] content){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre, cont FROM Infiltrations ORDER BY titre", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            if (cur.getString(cur.getColumnIndex("cont")) == null)
                content[i] = 1;
            else
                content[i] = 0;
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the Infiltrations table.
     */
    public String getInfiltrationContent(int id){
        open();
        String query = "SELECT cont FROM Infiltrations WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * Same filling rules and NULL flag as getPosologie, on the Critere table sorted by titre.
     */
    public void getCriteres(int id[], String[] titre, int[] content){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre, cont FROM Critere ORDER BY titre", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            if (cur.getString(cur.getColumnIndex("cont")) == null)
                content[i] = 1;
            else
                content[i] = 0;
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the Critere table.
     */
    public String getCritereContent(int id){
        open();
        String query = "SELECT cont FROM Critere WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * Lists the sub-entries whose critere column equals id_critere, such as an id from
     * getCriteres, sorted by titre.
     */
    public void getSousCriteres(int id[], String[] titre, int id_critere){
        open();
        String query = "SELECT id, titre FROM SousCriteres WHERE critere = "+ id_critere +" ORDER BY titre";
        Cursor cur = mDb.rawQuery(query, null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the SousCriteres table.
     */
    public String getSousCritereContent(int id){
        open();
        String query = "SELECT cont FROM SousCriteres WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }

    /**
     * Unsorted, like getPathologies; fills ids and titles only.
     */
    public void getMateriel(int id[], String[] titre){
        open();
        Cursor cur = mDb.rawQuery("SELECT id, titre FROM MaterielVoies", null);
        cur.moveToFirst();
        int i = 0;
        while (!cur.isAfterLast()) {
            titre[i] = cur.getString(cur.getColumnIndex("titre"));
            id[i] = cur.getInt(cur.getColumnIndex("id"));
            cur.moveToNext();
            i++;
        }
        close(cur);
    }

    /**
     * Same lookup as getPosologieContent, on the Informations table.
     */
    public String getInformation(int id){
        open();
        String query = "SELECT cont FROM Informations WHERE id = " + id;
        Cursor cur = mDb.rawQuery(query, null);
        String res = "";
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            res = cur.getString(cur.getColumnIndex("cont"));
            cur.moveToNext();
        }
        close(cur);
        return res;
    }
    /**
     * Unlike the array methods, this one sizes its result itself and returns an empty list when
     * Recherche has no rows.
     */
    public List<CellRecherche> getRecherche(){
        List<CellRecherche> cells = new ArrayList<>();
        open();
        Cursor cur = mDb.rawQuery("SELECT * FROM Recherche", null);
        cur.moveToFirst();
        // pos is the zero-based index of the row in this result, for example 0, 1, 2 for three
        // rows, with no ORDER BY behind it.
        int pos = 0;
        while (!cur.isAfterLast()) {
            cells.add(new CellRecherche(cur.getInt(cur.getColumnIndex("id")), cur.getString(cur.getColumnIndex("title")), cur.getString(cur.getColumnIndex("menu")), cur.getString(cur.getColumnIndex("categorie")), cur.getInt(cur.getColumnIndex("type")), cur.getInt(cur.getColumnIndex("idIndex")), pos));
            pos++;
            cur.moveToNext();
        }
        close(cur);
        return cells;
    }

    public List<CellRecherche> getIndexLink(int idIndex){
        List<CellRecherche> cells = new ArrayList<>();
        open();
        // Joins each IndexLink row to the Recherche rows whose idIndex equals its id, keeping only
        // links whose own idIndex is the argument.
        Cursor cur = mDb.rawQuery("SELECT * FROM IndexLink i JOIN Recherche r ON i.id = r.idIndex WHERE i.idIndex = " + idIndex, null);
        cur.moveToFirst();
        // pos restarts at 0 for this list, so it does not match the positions from getRecherche.
        int pos = 0;
        while (!cur.isAfterLast()) {
            cells.add(new CellRecherche(cur.getInt(cur.getColumnIndex("id")), cur.getString(cur.getColumnIndex("title")), cur.getString(cur.getColumnIndex("menu")), cur.getString(cur.getColumnIndex("categorie")), cur.getInt(cur.getColumnIndex("type")), cur.getInt(cur.getColumnIndex("idIndex")), pos));
            pos++;
            cur.moveToNext();
        }
        close(cur);
        return cells;
    }
}
