/*
 * Collects lines from a UART data stream into a table, writes it as CSV files, and has
 * ValidationTestPlot render an image. onRawDataReceived keeps only lines starting with a form
 * feed. A line with index 0 resets the rows and supplies the column names; later lines are stored
 * as text. parseData turns the stored rows into per-column int lists. saveData writes every row.
 * saveFilteredData writes full, change-thinned and filter-selected CSVs, then runs the plot on the
 * JavaFX thread and blocks until it finishes. Output names come from the JUnit test method on the
 * calling stack, and incoming data is dropped while saveFilteredData runs.
 */
package sync.safetytest.validation;

import communication.uart.RawDataInputListener;

import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.stage.Stage;

import javax.swing.JOptionPane;

import org.junit.Test;

public class ValidationTestUartDataFileLogger implements RawDataInputListener {

    /**
     * Null until the first index-0 line arrives, so data lines before it are dropped; each index-0
     * line starts a fresh list.
     */
    private ArrayList<String> rows;
    public String path;
    private String[] columnNames;

    /**
     * Rebuilt from columnNames and rows on every parseData call; the save methods read it
     * afterwards.
     */
    private ArrayList<Column> columns;
    /**
     * Full-width rows kept by saveFilteredData's change detection, rebuilt on each call.
     */
    private String allColumns = "";

    /**
     * The same kept rows restricted and ordered by the filter list.
     */
    private String filteredColumns = "";

    /**
     * True only while saveFilteredData runs, so rows arriving then are ignored and the table stays
     * fixed.
     */
    private boolean parsingData;

    /**
     * Column names compared row to row to find changes; names with no matching column contribute
     * nothing.
     */
    ArrayList<String> triggers = new ArrayList<>();
    /**
     * Column names and order for the filtered outputs; saveFilteredData moves the index column to
     * the front.
     */
    ArrayList<String> filters = new ArrayList<>();

    private String headerDescription;

    /**
     * Monitor used to block saveFilteredData until the JavaFX plot task has finished.
     */
    private final Object lock = new Object();

    /**
     * Absolute path of the PNG produced by the last plot, set on the JavaFX thread and read by
     * showImage.
     */
    protected String filename;

    public enum ResultType {
        GRAPH, TABLE
    }

    /**
     * path is prefixed to file names by plain concatenation, so it needs a trailing separator, as
     * in "./".
     */
    public ValidationTestUartDataFileLogger(String path) {
        this.path = path;
    }

    @Override
    public void onRawDataReceived(String rawData) {
        // While saveFilteredData runs, lines are discarded, not queued.
        if (parsingData) {
            return;
        }

        try {
            if (!rawData.startsWith("\f")) {
                return;
            }

            rawData = rawData.substring(1);

            String[] parts = rawData.split(",");
            long index = -1;

            // A non-numeric first field throws; the catch below prints it and the line is dropped.
            index = Long.parseLong(parts[0]);

            if (index != -1) {
                // index 0 carries the column names and starts a new recording
                if (index == 0) {
                    rows = new ArrayList<>();
                    columnNames = rawData.split(",");
                    columnNames[0] = "Index";
                    for (int i = 1; i < columnNames.length; i++) {
                        columnNames[i] = columnNames[i].trim();
                    }
                } else if (rows != null) {
                    // Stored without the form feed, for example "1,0,0,0,0,1"; parseData splits it
                    // later.
                    rows.add(rawData);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null path falls back to a fixed default directory. Parent directories are created and the
     * file is overwritten with content in the platform default charset. On an IOException a yes/no
     * dialog is shown, and each "yes" retries the whole write recursively.
     */
    public static void printStringToFile(String path, String fileName, String content) {
        try {

            if (path == null) {
                path = "Z:/temp/";
            }

            File file = new File(path + fileName);
            System.out.println(file.getAbsolutePath());

            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(path + fileName));
            osw.write(content);
            osw.close();

        } catch (IOException error) {
            error.printStackTrace();
            int result = JOptionPane.showConfirmDialog(null, error.getLocalizedMessage() + "\nTry again? ",
                    "IOException", JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION) {
                printStringToFile(path, fileName, content);
            }
        }
    }

    /**
     * Writes every stored row, not only up to a limit. columnNames must already be set by an
     * index-0 line, or parseData fails on the null array.
     */
    public void saveData() {
        parseData();
        String data = "";

        // This first line names the delimiter; ValidationTestPlot.readFile skips it, so its header
        // is the column-name line.
        data += "sep=,\n";
        data += createHeader(columnNames);

        for (int i = 0; i < getRows().size(); i++) {
            data += getRow(i, columns) + "\n";
        }

        printStringToFile(path, createFileName("_raw"), data);
    }

    /**
     * lastRow is an exclusive bound: only rows 0 to lastRow-1 go into the files. It must be called
     * off the JavaFX application thread, since it waits for a task posted to that thread.
     */
    public void saveFilteredData(int lastRow) {
        parsingData = true;
        parseData();

        // Removing and reinserting puts the index column first once, for example [a, Index, c]
        // becomes [Index, a, c].
        filters.remove(columnNames[0]);
        filters.add(0, columnNames[0]);

        allColumns = "sep=,\n";
        allColumns += createHeader(columnNames);

        filteredColumns = "sep=,\n";
        filteredColumns += createFilteredHeader(columnNames, filters.toArray(new String[0]));

        // keep rows around every change of a trigger column
        LinkedHashSet<Integer> rowsWithChanges = new LinkedHashSet<>();
        // Compares the joined trigger values of each row with the row before. Example with trigger
        // values 0,0,1,1,1 and lastRow 5: the change at i=2 keeps rows 1, 2 and 3, and the last
        // row adds 4. The LinkedHashSet drops duplicates and keeps first-insertion order. With no
        // triggers every row compares equal, so only the last row is kept.
        for (int i = 1; i < lastRow; i++) {
            if (!getFilteredAndSortedRow(i, columns, triggers).equals(getFilteredAndSortedRow(i - 1, columns, triggers))) {
                rowsWithChanges.add(i - 1);
                rowsWithChanges.add(i);
                if (i + 1 < lastRow) {
                    rowsWithChanges.add(i + 1);
                }
            }
        }

        // The final row is always written, so the thinned output ends at the latest state.
        rowsWithChanges.add(lastRow - 1);
        for (Integer index : rowsWithChanges) {
            addToOutputBuffers(index, columns, filters);
        }

        printStringToFile(path, createFileName("all_columns"), allColumns);

        printStringToFile(path, createFileName("filtered_columns"), filteredColumns);

        String data = "";

        data += "sep=,\n";
        data += createHeader(columnNames);

        // Unlike saveData, this raw file stops at lastRow.
        for (int i = 0; i < lastRow; i++) {
            data += getRow(i, columns) + "\n";
        }
        printStringToFile(path, createFileName("raw"), data);

        data = "";

        data += "sep=,\n";
        data += createFilteredHeader(columnNames, filters.toArray(new String[0]));

        for (int i = 0; i < lastRow; i++) {
            data += getFilteredAndSortedRow(i, columns, filters) + "\n";
        }

        // The path is relative, ends in ".csv" and is the same on both calls, since the same test
        // is on the stack. The image therefore lands at path + "images/" + that name + ".png", for
        // example images/LoggerTest/stop/repetition 2/raw_filtered_columns.csv.png.
        final String fileToPlot = createFileName("raw_filtered_columns");
        printStringToFile(path, createFileName("raw_filtered_columns"), data);

        // Computed here because the test method is only on this thread's stack, not on the JavaFX
        // thread that runs the plot.
        final String plotName = createTestIdentifier();

        // The lock is held until wait releases it, so the plot cannot notify before the wait.
        synchronized (lock) {
        try {
            // Creating a JFXPanel starts the JavaFX toolkit if it is not running, which
            // Platform.runLater needs.
            new JFXPanel();
            Platform.runLater(new Runnable() {
                @Override()
                public void run() {
                    try {

                        // With setPath given, start takes the branch that plots off-screen and
                        // saves the PNG. getFileName then returns the path the most recent
                        // successful save recorded.
                        ValidationTestPlot v = new ValidationTestPlot();
                        v.setPath(path + fileToPlot);
                        v.setOutputFile(path + "images/" + fileToPlot);
                        v.setPlotName(plotName);
                        v.setHeader(headerDescription);
                        v.start(new Stage());
                        filename = v.getFileName();
                    } catch (FileNotFoundException error) {
                        error.printStackTrace();
                    } finally {
                        // Notified only after filename is set, so the waiting thread sees the
                        // image path; a failed plot notifies as well.
                        synchronized (lock) {
                            lock.notify();
                        }
                    }
                }
            });
            // wait until the plot image has been written
            lock.wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }

        // New data lines are accepted again only after the image is written.
        parsingData = false;
    }

    /**
     * Replaces the trigger list; addTrigger appends and keeps duplicates.
     */
    public void setTrigger(String... triggers) {
        this.triggers.clear();
        addTrigger(triggers);
    }

    /**
     * Replaces the filter list; repeated names repeat that column in the output.
     */
    public void setOutputFilter(String... filters) {
        this.filters.clear();
        addOutputFilter(filters);

    }

    public void addTrigger(String... triggers) {
        this.triggers.addAll(Arrays.asList(triggers));
    }

    public void addOutputFilter(String... filters) {
        this.filters.addAll(Arrays.asList(filters));
    }

    /**
     * Appends one kept row to both buffers so they always hold the same row indices.
     */
    private void addToOutputBuffers(int i, ArrayList<Column> columns, List<String> outputColumNames) {
        allColumns += getRow(i, columns) + "\n";
        filteredColumns += getFilteredAndSortedRow(i, columns, outputColumNames) + "\n";
    }

    /**
     * Lists the filter names that exist as columns, in filter order. The separator test uses the
     * filter position, so filter[0] must be a real column; saveFilteredData ensures this by
     * putting columnNames[0] first.
     */
    private String createFilteredHeader(String[] columnNames, String[] filter) {
        String data = "";
        for (int i = 0; i < filter.length; i++) {
            if (containsString(filter[i], columnNames)) {
                if (i != 0) {
                    data += ",";
                }
                data += filter[i];
            }
        }
        data += "\n";
        return data;
    }

    /**
     * Linear scan; true if columnName equals any element of the array.
     */
    private boolean containsString(String columnName, String[] filter) {
        for (int i = 0; i < filter.length; i++) {
            if (filter[i].equals(columnName)) {
                return true;
            }
        }
        return false;
    }

    private String createHeader(String[] columnNames) {
        String data = "";
        for (int i = 0; i < columnNames.length; i++) {
            if (i != 0) {
                data += ",";
            }
            data += columnNames[i];
        }
        data += "\n";
        return data;
    }

    /**
     * Field j of each row goes to column j. A row with more fields than there are names throws
     * IndexOutOfBoundsException. A shorter row leaves later columns short, and getData returns -1
     * for them.
     */
    public void parseData() {
        columns = new ArrayList<>();
        for (int i = 0; i < columnNames.length; i++) {
            columns.add(new Column(columnNames[i], i));
        }

        for (int i = 0; i < getRows().size(); i++) {
            String[] rowDataParts = rows.get(i).split(",");

            // Index 0 was the header line, so stored row i should carry index i+1. A gap or a
            // repeat is only printed, and the row is still stored by position.
            if (Integer.parseInt(rowDataParts[0]) != i + 1) {
                System.out.println("ValidationTestDataFileLogger.saveFilteredData() mismatch " + rowDataParts[0] + " : " + i);
            }
            for (int j = 0; j < rowDataParts.length; j++) {
                // Trimmed, parsed as long, then cast to int, so values outside int range wrap. For
                // example, 4294967296 becomes 0.
                int data = (int) Long.parseLong(rowDataParts[j].trim());
                columns.get(j).rowData.add(data);

            }
        }
    }

    /**
     * Joins all columns in name order for one row, with -1 where a column has no value for it.
     */
    private String getRow(int rowIndex, ArrayList<Column> columns) {
        String result = "";
        for (int i = 0; i < columns.size(); i++) {
            if (i != 0) {
                result += ",";
            }
            result += columns.get(i).getData(rowIndex);
        }
        return result;
    }

    /**
     * Output follows the order of the name list, not of the columns. Example: columns Index,b,c,a,
     * names [Index,a,b] and row "1,5,6,7" give "1,7,5". Two columns sharing a requested name throw
     * IllegalArgumentException, and unknown names are skipped.
     */
    private String getFilteredAndSortedRow(int rowIndex, ArrayList<Column> columns, List<String> filteredColumnNames) {
        boolean first = true;
        String result = "";

        for (int i = 0; i < filteredColumnNames.size(); i++) {
            int matchIndex = -1;
            for (int j = 0; j < columns.size(); j++) {
                if (columns.get(j).columnName.equals(filteredColumnNames.get(i))) {
                    if (matchIndex != -1) {
                        throw new IllegalArgumentException("outputFilter contains duplicates " + filteredColumnNames.get(i));
                    }
                    matchIndex = j;
                }
            }

            if (matchIndex != -1) {
                if (first) {
                    first = false;
                } else {
                    result += ",";
                }
                result += columns.get(matchIndex).getData(rowIndex);
            }
        }
        return result;
    }

    /**
     * One table column; rowData holds one value per stored row, by row position.
     */
    class Column {

        private int columnIndex;
        String columnName;
        ArrayList<Integer> rowData = new ArrayList<>();

        public Column(String name, int columnIndex) {
            this.columnName = name;
            this.columnIndex = columnIndex;
        }

        /**
         * Rows past the end print a message and return -1, which reads the same as a stored -1.
         */
        public int getData(int rowIndex) {
            if (rowIndex < rowData.size()) {
                return rowData.get(rowIndex);
            } else {
                System.out.println("ValidationTestDataFileLogger.Column.getData() error" + rowIndex + "  " + rowData.size());
                return -1;
            }
        }
    }

    // builds the output path from the calling JUnit test method found on the stack
    private String createFileName(String name) {
        // Checks every stack frame: it loads the frame's class and superclasses and looks for a
        // method of that name, overloads included, annotated with org.junit.jupiter.api.Test. Each
        // later match overwrites, so the outermost test frame wins. Example: a.b.LoggerTest.stop_2
        // gives "LoggerTest/stop/repetition 2/" + name + ".csv", and only the first two underscore
        // parts are used. With no match the result starts with "null", such as "null_raw.csv".
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String fileName = "null";
        for (StackTraceElement trace : stackTraceElements) {
            String methodName = trace.getMethodName();
            String className = trace.getClassName();
            try {
                for (Class<?> cls = Class.forName(className); cls != null; cls = cls.getSuperclass()) {
                    for (Method candidate : cls.getDeclaredMethods()) {
                        if (candidate.getName().equals(methodName)) {
                            for (Annotation annotation : candidate.getAnnotations()) {
                                if (annotation.annotationType().getName().equals("org.junit.jupiter.api.Test")) {
                                    System.out.println("ValidationTestDataFileLogger.createFileName() className " + className);
                                    String[] parts = className.split("\\.");
                                    className = parts[parts.length - 1];
                                    System.out.println("ValidationTestDataFileLogger.createFileName() className " + className);
                                    if (methodName.contains("_")) {
                                        String partName = methodName.split("_")[0];
                                        String subPartName = methodName.split("_")[1];
                                        fileName = className + "/" + partName + "/repetition " + subPartName + "/";
                                    } else {
                                        fileName = className + "/" + methodName + "/";
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        fileName = fileName + name + ".csv";
        return fileName;
    }

    private String createTestIdentifier() {
        // Same stack search as createFileName, joined with spaces instead, for example "LoggerTest
        // stop repetition 2"; used as the plot title.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String testIdentifier = "null";
        for (StackTraceElement trace : stackTraceElements) {
            String methodName = trace.getMethodName();
            String className = trace.getClassName();
            try {
                for (Class<?> cls = Class.forName(className); cls != null; cls = cls.getSuperclass()) {
                    for (Method candidate : cls.getDeclaredMethods()) {
                        if (candidate.getName().equals(methodName)) {
                            for (Annotation annotation : candidate.getAnnotations()) {
                                if (annotation.annotationType().getName().equals("org.junit.jupiter.api.Test")) {
                                    String[] parts = className.split("\\.");
                                    className = parts[parts.length - 1];
                                    if (methodName.contains("_")) {
                                        String partName = methodName.split("_")[0];
                                        String subPartName = methodName.split("_")[1];
                                        testIdentifier = className + " " + partName + " repetition " + subPartName;
                                    } else {
                                        testIdentifier = className + " " + methodName;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ClassNotFoundException error) {
                error.printStackTrace();
            }
        }
        System.out.println("ValidationTestDataFileLogger.createTestIdentifier() " + testIdentifier);
        return testIdentifier;
    }

    @Test
    public void test() {
        // Exercises only parsing: a header line and five rows, 1 to 5, are stored. Nothing is
        // asserted and no file is written.
        ValidationTestUartDataFileLogger v = new ValidationTestUartDataFileLogger("./");
        v.onRawDataReceived("\f0,b,c,a,d,e");
        v.onRawDataReceived("\f1,0,0,0,0,1");
        v.onRawDataReceived("\f2,1,0,1,0,1");
        v.onRawDataReceived("\f3,0,0,7,0,1");
        v.onRawDataReceived("\f4,1,0,7,0,1");
        v.onRawDataReceived("\f5,0,0,7,0,1");
    }

    /**
     * Returns the live list, null before any index-0 line.
     */
    public ArrayList<String> getRows() {
        return rows;
    }

    public String[] getOutputFilter() {
        // A fresh array, so changing it does not alter the filter list.
        return filters.toArray(new String[0]);

    }

    public void setTestHeader(String header, ResultType type) {
        // The text appears after the plot name in the image title, as "name : header".
        this.headerDescription = header;
    }

    public void showImage() {

        try {
            // Only valid after saveFilteredData has produced an image; before that filename is
            // null and new File throws NullPointerException. The file opens in the desktop's
            // default application.
            Desktop.getDesktop().open(new File(this.filename));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
