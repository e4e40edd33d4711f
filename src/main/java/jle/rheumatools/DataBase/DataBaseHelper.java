package jle.rheumatools.DataBase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "";

    private static String DB_NAME = "Rheumatools.sqlite";

    private SQLiteDatabase mDataBase;

    private static String TAG = "DataBaseHelper";

    private final Context mContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {

        // Version 1 is fixed and onUpgrade does nothing, so content updates are detected by
        // DataBaseRequest through the Version table, not by this helper.
        super(context, DB_NAME, null, 1);
        // DB_PATH is static and is reset by every constructor. Both branches point at the app's
        // private databases folder, where SQLiteOpenHelper keeps DB_NAME.
        if(Build.VERSION.SDK_INT >= 16)
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        this.mContext = context;

    }

    /*
    * Called by SQLiteOpenHelper when the database is created; nothing to do since the database is copied from the assets.
    *
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * @return 1 if the database was copied, 0 if it already existed
     * @throws IOException
     */
    public int createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if(dbExist){

            return 0;

        }else{

            //By calling this method an empty database will be created into the default system path of  your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();

            this.close();

            try {

                copyDataBase();
                Log.e(TAG, "createDatabase database created");
                Log.i("exists","1");
                // Returns 1 only after a fresh copy. Callers use 0 to mean the file was already
                // there.
                return 1;
            } catch (IOException e) {

                // The IOException becomes an Error, so callers that catch IOException do not catch
                // a failed copy.
                throw new Error("ErrorCopyingDataBase");

            }
        }
    }

    /**
     * Check if the database already exists to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        File dbFiles = new File(DB_PATH+DB_NAME);
        Log.i("dbFiles",dbFiles  + "   " + dbFiles.exists());
        File dbFile = new File(DB_PATH + DB_NAME);
        Log.i("dbFile",dbFile  + "   " + dbFile.toString());
        return dbFile.exists();
    }
    public void deleteDataBase(){
        File dbFile = new File(DB_PATH + DB_NAME);
        dbFile.delete();
        Log.i("dbFiled", dbFile  + "   " + dbFile.exists());
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * @throws IOException
     */
    private void copyDataBase() throws IOException{

        //Open your local db as the input stream
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String ouFileName = DB_PATH + DB_NAME;
        Log.i(TAG,"ouFileName: "+ ouFileName);
        //Open the empty db as the output stream
        OutputStream mOutput = new FileOutputStream(ouFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. A zero-length read also ends the loop.
        while ((length = mInput.read(buffer)) > 0){
            mOutput.write(buffer, 0, length);
        }
        mOutput.flush();
        Log.i(TAG,"mOutput: "+ mOutput.toString());
        //Close the streams
        mOutput.close();
        mInput.close();

    }
    public boolean openDataBase() throws SQLException{
        String mPath = DB_PATH + DB_NAME;
        // With CREATE_IF_NECESSARY, a missing file gives an empty database instead of an
        // exception, so a true return does not prove the asset was copied.
        mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        return mDataBase != null;
    }


    @Override
    public synchronized void close() {
        // Closes the handle from openDataBase as well as the one SQLiteOpenHelper manages.
        if(mDataBase != null)
            mDataBase.close();
        super.close();
    }
}
