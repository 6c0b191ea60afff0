/*
 * Turns a log file into a list of parsed entries, one per line, and builds a new
 * LogEntryCollection for Gson on each construct call. b takes a File and hands it to readLogFile,
 * which passes each line to the DateConverter held in source. The reverse conversion, a_6, always
 * throws. getInstance lazily creates one shared instance whose source is a PublishSubject instead.
 */
package app.factories;

import com.google.gson.internal.ObjectConstructor;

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

import app.content2.ErrorReportLambda;

import app.log.model.LogEntryCollection;

import app.utils.DateConverter;

public final class LogFileLoader implements com.bugfender.sdk.a_2, ObjectConstructor {
    public static volatile LogFileLoader instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;


    public LogFileLoader(Object content) {
        source = content;
    }

    public static LogFileLoader getInstance() {
        if (instance == null) {
            synchronized (LogFileLoader.class) {
                if (instance == null) {
                    instance = new LogFileLoader();
                }
            }
        }

        return instance;
    }

    public LogFileLoader() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    @Override
    public final Object b(Object value) {
        List entries;
        File file = (File)value;
        // A missing or unopenable file raises FileNotFoundException from the FileReader, and the
        // caller then gets an immutable empty list rather than an error.
        try {
            entries = this.readLogFile(file);
        } catch (IOException e) {
            entries = Collections.emptyList();
        }

        return entries;
    }

    @Override
    public final Object a_6(Object value) {
        List logEntries = (List)value;
        throw new UnsupportedOperationException("from(List<LogEntry> value) not supported");
    }

    public final ArrayList readLogFile(File file) throws FileNotFoundException {
        Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        ArrayList entries = new ArrayList();

        try {
            Object entry;
            // Lines the converter cannot parse come back null and are dropped, so a three-line
            // file with one bad line yields two entries.
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                entry = ((DateConverter) source).parse(line);
                if (entry != null) {
                    entries.add(entry);
                }
            }
        } finally {
            // Closing the Scanner also closes the wrapped reader and the file.
            scanner.close();
        }

        return entries;
    }

    public final Object construct() {
        return new LogEntryCollection();
    }
}
