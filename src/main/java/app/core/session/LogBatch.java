/*
 * Appends serialized records as JSON lines to a working file named filePrefix inside directory,
 * and reads groups of such files back through the reader. write, rotate and the read methods share
 * writer and currentFile. write opens the file lazily, and rotate closes and renames it, so the
 * next write starts a fresh file. sizeTracker gains each written record's size and loses each
 * deleted file's length.
 */
package app.core.session;

import io.sentry.b2_2;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class LogBatch {

    /**
     * Turns one file into a Collection of records; readFiles adds every element to its result.
     */
    public final com.bugfender.sdk.a_2 reader;
    public final File directory;
    public final String filePrefix;
    public final FeedItem sizeTracker;

    public PrintWriter writer;
    public File currentFile;
    public int errors = 0;
    public final com.bugfender.sdk.a_2 serializer;

    /**
     * Trace from errors 0: a failed write returns false and sets errors to 1, and a second failure
     * returns false and sets it to 2. After that, failures return true without counting, and the
     * next success resets errors to 0. Exceptions follow the same count in the catch below.
     */
    public final boolean write(final Object input) {
        try {
            final String json = (String) serializer.b(input);

            // Bytes come from the platform default charset. Example: a 65400-byte file plus a
            // 100-byte record rotates once RecordSizes.OVERHEAD exceeds 36.
            if (currentFile != null
                    && currentFile.length() + (json.getBytes().length + RecordSizes.OVERHEAD) > 65536) {
                rotate();
            }

            if (currentFile == null) {
                currentFile = new File(directory, filePrefix);
            }

            if (writer == null) {
                // The file is opened in append mode, so records already in an existing file with
                // this name are kept.
                writer = new PrintWriter(new FileWriter(currentFile, true));
            }

            writer.println(json);
            writer.flush();
            // PrintWriter swallows IO exceptions, so checkError after flush is the only sign that
            // the line failed.
            final boolean written = writer.checkError() == false;
            if (written) {
                sizeTracker.add(json.getBytes().length + RecordSizes.OVERHEAD);
            }

            // Once more than one error has accumulated, failures are reported as success
            if (written && errors > 0) {
                errors = 0;
            } else if (errors <= 1) {
                if (!written) {
                    errors++;
                }
                return written;
            }

            return true;
        } catch (Exception e) {}

        if (errors > 1) {
            return true;
        }

        ++errors;
        return false;
    }

    /**
     * Rotated names also begin with filePrefix, so this reads the working file together with the
     * rotated ones.
     */
    public final b2_2 readAll(int limit) {
        String prefix = filePrefix;
        return readFiles(directory, prefix, limit);
    }

    /**
     * Reads at most limit files whose names start with filter, in FileLengthComparator order; a
     * limit of 0 means no limit. It returns their records along with the files they came from. A
     * null sourceDir gives two empty lists.
     */
    public final b2_2 readFiles(File sourceDir, String filter, int limit) {
        LinkedList serializedContents = new LinkedList();
        LinkedList ret = new LinkedList();

        if (sourceDir != null) {
            File[] sourceFiles = sourceDir.listFiles(new PrefixFilter(filter));
            Arrays.sort(sourceFiles, new FileLengthComparator(sourceFiles));

            if (limit == 0) {
                limit = Integer.MAX_VALUE;
            }

            for (int i = 0; i < sourceFiles.length && i < limit; ++i) {
                File sourceFile = sourceFiles[i];

                ret.add(sourceFile);
                serializedContents.addAll((Collection) reader.b(sourceFile));
            }
        }

        return new b2_2(serializedContents, ret);
    }

    /**
     * Renames the working file to filePrefix-<millis>.json and deletes the result if it is empty.
     * Returns false when there is no working file or the rename fails. After a failed rename
     * currentFile is kept, so the next write reopens it in append mode.
     */
    public final boolean rotate() {
        if (writer != null) {
            writer.close();
            writer = null;
        }

        if (currentFile != null) {
            String dstName = filePrefix + "-" + System.currentTimeMillis() + ".json";
            File dstFile = new File(directory, dstName);

            boolean success = currentFile.renameTo(dstFile);

            if (success) {
                currentFile = null;
                writer = null;
                if (dstFile.length() == 0L) {
                    dstFile.delete();
                }
            }
            return success;
        } else {
            return false;
        }
    }

    /**
     * The trailing hyphen limits reading to rotated files and leaves out the working file.
     */
    public final b2_2 readLatest(int limit) {
        String file = filePrefix + "-";
        return readFiles(directory, file, limit);
    }

    /**
     * Deletes every file in directory, whatever its prefix.
     */
    public final void deleteAll() {
        File[] listFiles = directory.listFiles();
        for (int i = 0; i < listFiles.length; ++i) {
            File file = listFiles[i];
            // The length is read before deleting, because File.length reports 0 once the file is
            // gone.
            long len = file.length();
            if (file.delete()) {
                sizeTracker.remove(len);
            }
        }
    }

    /**
     * Attempts every file even after a failure and returns true only if all were deleted; an empty
     * list gives true.
     */
    public final boolean deleteFiles(List list) {
        boolean res = true;
        for (int i = 0; i < list.size(); ++i) {
            File file = (File) list.get(i);
            long len = file.length();
            boolean fileRes = file.delete();
            if (fileRes) {
                sizeTracker.remove(len);
            }
            res = res & fileRes;
        }
        return res;
    }

    public LogBatch(
            final com.bugfender.sdk.a_2 serializer,
            final com.bugfender.sdk.a_2 deserializer,
            final File directory,
            final String filePrefix,
            final FeedItem sizeTracker) {
        this.serializer = serializer;
        this.reader = deserializer;
        this.directory = directory;
        this.filePrefix = filePrefix;
        this.sizeTracker = sizeTracker;
    }
}
