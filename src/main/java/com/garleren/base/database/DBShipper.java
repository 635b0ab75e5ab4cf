/*
 * Installs the database file bundled in the app's assets as "InBodyDB_V1.db" at the context's
 * database path for "InBodyDB_V1". Callers check the installed file with isExistDB and the asset
 * with isExistDBFileInAssets, then copy it over with copyFromDBInAssetsToDBinApp or
 * DelcopyFromDBInAssetsToDBinApp, which deletes the old file first. The stream handles used for
 * copying live in fields shared by both copy methods, and logging uses the class's simple name as
 * the tag.
 */
package com.garleren.base.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBShipper {
    private Context _context;
    /**
     * Name of the installed database file; the asset name is this plus ".db".
     */
    private final String DB_NAME = "InBodyDB_V1";
    private String _className;
    private String _packageName;
    private String _dbPath;

    private FileOutputStream _fos = null;
    private InputStream _is = null;
    private BufferedOutputStream _bos = null;
    private BufferedInputStream _bis = null;

    public DBShipper(Context context) {
        _context = context;

        // Only logs whether the installed file exists; nothing is copied here.
        logD("DB(InBodyDB_V1) Exist : " + isExistDB());
    }

    private String getClassName() {
        // Each of these getters caches its value lazily, and an empty cached string counts as
        // unset and is looked up again.
        if (_className == null || "".equals(_className)) {
            _className = this.getClass().getSimpleName();
        }
        return _className;
    }

    private String getPackageName() {
        if (_packageName == null || "".equals(_packageName)) {
            _packageName = _context.getApplicationContext().getPackageName();
        }
        return _packageName;
    }

    private String getDBPath() {
        if (_dbPath == null || "".equals(_dbPath)) {
            // The path comes from the context's database directory and is cached on first
            // use.
            _dbPath = _context.getDatabasePath(DB_NAME).getPath();
        }
        return _dbPath;
    }

    public boolean isExistDB() {
        return isExistDB(getDBPath());
    }

    public boolean isExistDB(String filepath) {
        File file = new File(filepath);

        if (file.exists()) {
            logD("DB(InBodyDB_V1) Exist isExistDB : " + true);
            return true;
        } else {
            logD("DB(InBodyDB_V1) Exist isExistDB : " + false);
            return false;
        }
    }

    public boolean isExistDBFileInAssets() {
        return isExistDBFileInAssets(DB_NAME + ".db");
    }

    public boolean isExistDBFileInAssets(String path) {
        AssetManager assets = _context.getAssets();
        boolean exist = false;
        InputStream is = null;

        try {
            is = assets.open(path);

            // A present but zero-length asset counts as missing; a missing asset makes open throw
            // IOException, which also leaves the result false.
            if (is == null) { exist = false; }
            else if (is.available() <= 0) { exist = false; }
            else { exist = true; }
            closer(is);

        } catch (IOException e) {
            e.printStackTrace();
            closer(is);
        }

        return exist;
    }

    public void copyFromDBInAssetsToDBinApp() {
        String assetsDBFileName = DB_NAME + ".db";
        logD("DB(InBodyDB_V1) Create From DBFile in assets");

        AssetManager assets = _context.getAssets();

        String directory = _context.getDatabasePath(DB_NAME).getParent();
        String fullPath = getDBPath();
        File Dir = new File(directory);
        File DBFile = new File(fullPath);

        try {
            _is = assets.open(assetsDBFileName);
            _bis = new BufferedInputStream(_is);

            if( !Dir.exists() )
            {
                // Creates the database directory, including its parents, when it does not exist
                // yet, so the FileOutputStream below can create the file.
                Dir.mkdirs();
            }
            if( DBFile.exists() )
            {
                DBFile.delete();
                DBFile.createNewFile();
            }

            _fos = new FileOutputStream(DBFile);
            _bos = new BufferedOutputStream(_fos);

            int read = -1;
            byte[] buffer = new byte[1024];
            // Copies in chunks of at most 1024 bytes; for example, a 2500-byte asset can arrive as
            // 1024, 1024 and 452 bytes before read returns -1.
            while((read = _bis.read(buffer, 0, 1024)) != -1){
                _bos.write(buffer, 0 , read);
            }

            _bos.flush();

            _bos.close();
            _fos.close();
            _bis.close();
            _is.close();

        } catch (IOException e) {
            // Only the message is logged and the method returns normally, so callers get no
            // failure signal and can recheck the result with isExistDB.
            logE(e.getMessage());
        }
    }

    public void DelcopyFromDBInAssetsToDBinApp() {
        String assetsDBFileName = DB_NAME + ".db";
        logD("DB(InBodyDB_V1) Create From DBFile in assets");

        AssetManager assets = _context.getAssets();

        String directory = _context.getDatabasePath(DB_NAME).getParent();
        String fullPath = getDBPath();
        File Dir = new File(directory);
        File DBFile = new File(fullPath);
        try {
            // Deleting up front, with the outcome logged, means the exists check below normally
            // finds nothing; if the delete failed, that check deletes and recreates the file
            // before writing.
            if (DBFile.exists()){
                if(DBFile.delete()){
                    logD("DB(InBodyDB_V1)Delete From DBFile in assets");
                }else{
                    logD("DB(InBodyDB_V1)Delete Fail");
                }
            }
            _is = assets.open(assetsDBFileName);
            _bis = new BufferedInputStream(_is);

            if( !Dir.exists() )
            {
                Dir.mkdirs();
            }
            if( DBFile.exists() )
            {
                DBFile.delete();
                DBFile.createNewFile();
            }

            _fos = new FileOutputStream(DBFile);
            _bos = new BufferedOutputStream(_fos);

            int read = -1;
            byte[] buffer = new byte[1024];
            while((read = _bis.read(buffer, 0, 1024)) != -1){
                _bos.write(buffer, 0 , read);
            }

            _bos.flush();

            _bos.close();
            _fos.close();
            _bis.close();
            _is.close();

        } catch (IOException e) {
            logE(e.getMessage());
        }
    }

    /**
     * Each closer overload ignores null and prints rather than throws any exception from close, so
     * it can be called from cleanup paths.
     */
    public void closer(BufferedInputStream bis) {
        if( bis == null )
        {
            return;
        }

        try {
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closer(BufferedOutputStream bos) {
        if( bos == null )
        {
            return;
        }

        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closer(FileOutputStream fos) {
        if( fos == null )
        {
            return;
        }

        try {
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closer(InputStream is) {
        if( is == null )
        {
            return;
        }

        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void logD(String message)
    {
        // Failures inside logging are printed rather than thrown, so a log call does not interrupt
        // its caller.
        try
        {
            Log.d(getClassName(), message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void logE(String message)
    {
        try
        {
            Log.e(getClassName(), message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
