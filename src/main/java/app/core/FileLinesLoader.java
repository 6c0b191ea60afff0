/*
 * Turns a file into a list of `EventRecord`s, parsing one line at a time and dropping lines the
 * parser rejects. `b` is the entry point: it takes a `File` and returns the list, or an empty list
 * when reading fails. The same class also holds a `parser` object (a subject on the shared
 * instance), prints stack traces for failed Picasso loads, and rejects `a_6`.
 */
package app.core;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import app.core.session.EventRecord;

import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public final class FileLinesLoader
        implements com.bugfender.sdk.a_2,
                Picasso.Listener {

    public static
    FileLinesLoader instance;

    public final Object parser;

    public static FileLinesLoader getInstance() {
        if (instance == null) {
            synchronized (FileLinesLoader.class) {
                if (instance == null) {
                    instance = new FileLinesLoader();
                }
            }
        }
        return instance;
    }

    public FileLinesLoader(Object obj) {
        parser = obj;
    }

    public FileLinesLoader() {
        parser = PublishSubject.create();
    }

    @Override
    public Object a_6(
            Object from) {
        // `a_6` always throws, whatever the argument.
        throw new UnsupportedOperationException(
                "from(List<Issue> value) not " +
                        "supported");
    }

    @Override
    public Object b(
            Object from
    ) {
        // The argument must be a `File`; any other type throws ClassCastException.
        final File inFile = (File) from;
        List<EventRecord> logRecords;
        try {
            logRecords = readLines(inFile);
        } catch (IOException ex) {
            logRecords = Collections.emptyList();
        }
        return logRecords;
    }

    @Override
    public void onImageLoadFailed(
            Picasso picasso,
            Uri uri,
            Exception ex) {
        ex.printStackTrace();
    }

    public ArrayList<EventRecord> readLines(
            File inFile) throws FileNotFoundException {
        BufferedReader reader =
                new BufferedReader(
                        new FileReader(inFile)
                );
        // Closing the Scanner also closes the wrapped reader and the file.
        Scanner scanner = new Scanner(reader);
        ArrayList<EventRecord> records =
                new ArrayList<>();
        try {
            // Scanner treats an IOException from the reader as end of input, so a failure partway
            // through returns the records read so far.
            while (scanner.hasNextLine()) {
                final String source = scanner.nextLine();
                final EventRecord logRecord =
                        EventRecord.parse(source);
                // Unparseable lines are skipped, so three lines with one bad line give two
                // records.
                if (null != logRecord) {
                    records.add(logRecord);
                }
            }
        } finally {
            scanner.close();
        }
        return records;
    }

}
