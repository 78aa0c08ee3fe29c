/*
 * Writes timestamped lines to a ring of numbered files named 1, 2 and so on, inside a subdirectory
 * of AppConstants.filesDirectory, with the file count and size limit taken from AppSettings.
 * Callers use log, which queues the line and starts a background LogWriterThread when none is
 * running. That thread runs flushPending: it reconciles the files with the current settings,
 * rotates to the next file when the current one is over the size limit, and appends the queued
 * lines. Subclasses choose the directory name and where the current file index is loaded from and
 * saved.
 */
package app.logging;

import dg.AppSettings;
import app.constants2.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class FileLogService {
    private int currentIndex;
    private int fileCount;
    private long mFileMaxSize;
    private File logDir;
    private LogWriterThread writerThread;
    /**
     * Queue shared by callers of log and by the writer thread; it is a synchronized list, and
     * flushPending locks it explicitly while iterating.
     */
    private List<String> pendingLines = Collections.synchronizedList(new ArrayList<String>());
    /**
     * True from the moment a writer thread is started until it finishes; volatile so the reset
     * made on the writer thread is seen by callers of log.
     */
    private volatile boolean writing;

    protected FileLogService() {
        if (logDir == null)
            logDir = new File(AppConstants.filesDirectory, getDirName());
        // Runs before the saved index, count and size are read, so a freshly created directory's
        // values written by createFiles are the ones loaded.
        ensureDirectory();
        currentIndex = getStartIndex();
        fileCount = AppSettings.getSavedLogFilesNumber();
        mFileMaxSize = AppSettings.getSavedLogSize();
    }

    protected abstract String getDirName();

    protected abstract int getStartIndex();

    protected void ensureDirectory() {
        if (!logDir.exists()) {
            createFiles();
        }
    }

    private void createFiles() {
        setFileCount(AppSettings.getLogFilesNumber());
        setMaxFileSize(AppSettings.getLogSize());
        try {
            if (logDir.mkdir()) {
                // The index is incremented before use, so files are named 1 through fileCount;
                // with fileCount 3 they are 1, 2 and 3, each replaced by an empty file.
                for (int i = 0; i < fileCount; ) {
                    File zeroCent = new File(logDir, String.valueOf(++i));
                    if (zeroCent.exists()) {
                        zeroCent.delete();
                    }
                    zeroCent.createNewFile();
                }
                setCurrentIndex(1);
            } else {
                // The debug log does not report its own directory failures into itself.
                if (!(this instanceof DebugLogService))
                    DebugLogService.log2("Error creating directory: " + logDir.getAbsolutePath());
                // Throwing sends the failure to the catch below, which logs it through
                // DebugLogService for subclasses other than the debug log.
                throw new IOException("Directory not created: " + logDir.getAbsolutePath());

            }
        } catch (IOException e) {
            if (!(this instanceof DebugLogService))
                DebugLogService.logError("Error creating state log files: ", e);
        }
    }

    /**
     * Brings the files in line with AppSettings.getLogFilesNumber. Growing from 3 to 5 creates
     * empty files 4 and 5, while shrinking from 5 to 3 deletes files 4 and 5 and moves a current
     * index of 4 or 5 back to 3.
     */
    private void resizeFiles() {
        int filesNum = AppSettings.getLogFilesNumber();
        if (fileCount < filesNum) {
            try {
                for (int i = fileCount; i < filesNum; ) {
                    File zeroCent = new File(logDir, String.valueOf(++i));
                    if (zeroCent.exists()) {
                        zeroCent.delete();
                    }
                    zeroCent.createNewFile();
                }
                setFileCount(filesNum);

            } catch (IOException e) {
                if (!(this instanceof DebugLogService))
                    DebugLogService.logError("Error creating state log files: ", e);
            }
        } else if (fileCount > filesNum) {
            for (int i = filesNum; i < fileCount; ) {
                File file = new File(logDir, String.valueOf(++i));
                if (file.exists())
                    file.delete();
            }
            if (currentIndex > filesNum) {
                currentIndex = filesNum;
            }
            setFileCount(filesNum);

        }
    }

    /**
     * Subclasses override this to also save the index in AppSettings.
     */
    protected void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private void setFileCount(int fileCount) {
        this.fileCount = fileCount;
        AppSettings.setSavedLogFilesNumber(fileCount);
    }

    private void setMaxFileSize(long mFileMaxSize) {
        this.mFileMaxSize = mFileMaxSize;
        AppSettings.setSavedLogSize(mFileMaxSize);
    }

    /**
     * ensureDirectory runs on every call, so a deleted log directory is rebuilt before the next
     * line is queued.
     */
    public void log(String str) {
        ensureDirectory();
        String currentDateTimeString = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String logStr = currentDateTimeString + " " + str;

        pendingLines.add(logStr);

        // Only one writer thread is started while writing is true; lines logged in the meantime
        // wait in pendingLines.
        if (writing)
            return;
        else writing = true;

        writerThread = new LogWriterThread();
        writerThread.start();
    }

    private void flushPending() {
        // The file count is checked against the settings on every flush, so a changed setting
        // takes effect on the next write.
        if (fileCount != AppSettings.getLogFilesNumber()) {
            resizeFiles();
        }

        // The size limit is re-read from settings and saved again on each flush.
        setMaxFileSize(AppSettings.getLogSize());

        int index = currentIndex;
        File file = new File(logDir, String.valueOf(index));
        // Rotate to the next file once the current one exceeds the size limit
        if (file.length() > mFileMaxSize) {
            // nextFileIndex wraps around, and the target file is emptied before use: with 3 files
            // and index 3, the next write goes to a recreated file 1.
            index = nextFileIndex();
            setCurrentIndex(index);
            file = new File(logDir, String.valueOf(index));
            try {
                if (file.exists())
                    file.delete();
                file.createNewFile();
            } catch (IOException e) {
                if (!(this instanceof DebugLogService))
                    DebugLogService.logError("Error creating state log files: ", e);
            }
        }

        // Iterating a synchronized list requires holding its lock, and callers of log that add
        // lines wait until the drain finishes.
        synchronized (pendingLines) {
            for (Iterator<String> itr = pendingLines.iterator(); itr.hasNext(); ) {
                String str = itr.next();
                appendLine(str, file);
                // Each line is removed after appendLine returns, even if writing it failed, so a
                // failed line is dropped rather than retried.
                itr.remove();
            }
        }
    }

    /**
     * Opens the file in append mode for each line and writes the line plus a newline in the
     * platform default charset. A null file is ignored, and any exception is printed and
     * swallowed.
     */
    private void appendLine(String logStr, File file) {
        try {
            if (file == null)
                return;
            if (!file.exists())
                file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.write(logStr + "\n");
            myOutWriter.close();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class LogWriterThread extends Thread {

        @Override
        public void run() {
            super.run();
            flushPending();
            // Cleared only after the flush, so the next log call starts a new thread.
            writing = false;
        }
    }

    /**
     * Cycles through 1 to fileCount: an index at or above fileCount wraps to 1, otherwise it
     * advances by one.
     */
    private int nextFileIndex() {
        if (currentIndex >= fileCount)
            return 1;
        else return currentIndex + 1;
    }
}
