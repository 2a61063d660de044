/*
 * Flattens a map from folders to their media files into one list of absolute File objects, using
 * the keys only for logging. collectFiles appends into the field list, so its results build up
 * over calls. collectFilesWithLog builds a fresh list each time and logs each folder name, then
 * its file names indented.
 */
package app.media;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileCollector {
    /**
     * Kept across calls to collectFiles and returned as is.
     */
    private ArrayList<File> files = new ArrayList<>();

    public ArrayList<File> collectFiles(HashMap<File, List<File>> mediaFileList) {
        // A null map throws here and is caught, leaving entries null so the loop is skipped.
        Iterator<Map.Entry<File, List<File>>> entries = null;
        try {
            entries = mediaFileList.entrySet().iterator();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        while (entries != null && entries.hasNext()) {
            Map.Entry<File, List<File>> entry = entries.next();
            for (File file : entry.getValue()) {
                files.add(file.getAbsoluteFile());
            }
        }

        return files;
    }


    public ArrayList<File> collectFilesWithLog(HashMap<File, List<File>> mediaFileList) {
        ArrayList<File> files = new ArrayList<>();
        Iterator<Map.Entry<File, List<File>>> entries = null;
        try {
            entries = mediaFileList.entrySet().iterator();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        while (entries != null && entries.hasNext()) {
            Map.Entry<File, List<File>> entry = entries.next();
            Log.d("TAG", entry.getKey().getName());
            for (File file : entry.getValue()) {
                Log.d("TAG", "\t" + file.getName());
                files.add(file.getAbsoluteFile());
            }
        }
        return files;
    }
}
