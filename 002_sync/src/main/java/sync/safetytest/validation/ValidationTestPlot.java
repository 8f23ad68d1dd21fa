/*
 * Reads a comma- or semicolon-separated table of integers, turns every column after the first into
 * a stepped line series over the first column, and stacks one line chart per series in a vertical
 * box with a title below. It then writes a snapshot of that box as a PNG. readFile feeds
 * parseRows, which feeds createCharts, and saveAsPng records the written path in a static field
 * that getFileName returns. The setters must be called before start, and getFileName is only
 * meaningful after it. Files dropped on the window are plotted the same way, and their charts are
 * appended to the box.
 */
package sync.safetytest.validation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;

import javafx.application.Application;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Label;
import javafx.scene.image.WritableImage;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

public class ValidationTestPlot extends Application {

    static boolean s = false;

    /**
     * Static, so it is shared by every instance. It holds the absolute path of the last PNG that
     * saveAsPng wrote, with the extension, unlike the instance field outputFileName, which is the
     * target without ".png".
     */
    private static String outputfileName;
    private Scene scene;
    /**
     * Receives one StackPane per chart plus the title; the snapshot in start covers all of it, so
     * everything createCharts adds ends up in the image.
     */
    private VBox vBox = new VBox();
    /**
     * Null selects the built-in sample branch in start; setPath fills it for the off-screen
     * branch.
     */
    private String inputFileName;
    private String outputFileName;
    private String plotName;
    private String headerDescription;

    /**
     * Throws FileNotFoundException because the initial readFile call is not caught here. In the
     * setPath branch the stage is never shown and the box is snapshotted without a visible window.
     */
    @Override
    public void start(final Stage stage) throws FileNotFoundException {
        stage.setTitle("Line Chart Sample");

        scene = new Scene(vBox, 600, 800);

        // Only drags that carry files are accepted, and only as a copy; any other drag is consumed
        // without accepting, so no drop is offered.
        scene.setOnDragOver(new EventHandler<DragEvent>() {

            @Override
            public void handle(DragEvent event) {
                Dragboard db = event.getDragboard();

                if (db.hasFiles()) {
                    event.acceptTransferModes(TransferMode.COPY);
                } else {
                    event.consume();
                }
            }
        });

        scene.setOnDragDropped(new EventHandler<DragEvent>() {

            @Override
            public void handle(DragEvent event) {
                Dragboard db = event.getDragboard();
                boolean success = false;
                if (db.hasFiles()) {
                    success = true;
                    String filePath = null;

                    for (File file : db.getFiles()) {
                        filePath = file.getAbsolutePath();
                        try {
                            clearSeries();
                            createCharts(parseRows(readFile(filePath)));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        System.out.println(filePath);
                    }
                }
                event.setDropCompleted(success);
                event.consume();
            }
        });

        // The fill colour shows wherever the box paints nothing, so the PNG has a light background
        // rather than transparency.
        final SnapshotParameters snapshotParameters = new SnapshotParameters();
        snapshotParameters.setFill(Color.WHITESMOKE.brighter());

        if (inputFileName == null) {
            setPlotName("FKM4_1 del1 repetition 1");
            createCharts(parseRows(readFile("Z:\\temp\\raw_filtered_columns.csv")));
            stage.setScene(scene);
            stage.show();
            // saveAsPng appends ".png", so this writes chart.png in that directory.
            saveAsPng(vBox.snapshot(snapshotParameters, null), "z:/temp/chart");

        } else {
            createCharts(parseRows(readFile(inputFileName)));
            saveAsPng(vBox.snapshot(snapshotParameters, null), this.outputFileName);
        }

    }

    /**
     * Builds one chart per series in list order. The y values must be Integers, which holds for
     * series from parseRows. The first pass finds the min and max. The second pass attaches a
     * label node to each point whose y differs from the previous point. The axes are then sized
     * from the min and max, and the chart and its name tag are stacked into the box.
     */
    private <X, Y> void createCharts(ArrayList<XYChart.Series> series) {

        for (int i = 0; i < series.size(); i++) {

            int totalMin = Integer.MAX_VALUE;
            int totalMax = Integer.MIN_VALUE;

            for (int j = 0; j < series.get(i).getData().size(); j++) {
                XYChart.Data<X, Y> dataPoint = (XYChart.Data) series.get(i).getData().get(j);
                int yValue = (Integer) dataPoint.getYValue();
                totalMax = Math.max(yValue, totalMax);
                totalMin = Math.min(yValue, totalMin);
            }
            // Example: min 0 and max 7 give mid 3. Labels of points above 3 move 13 px down and
            // the rest move 13 px up, so labels lean toward the middle of the plot.
            int mid = totalMin + (totalMax - totalMin) / 2;

            int range = Math.abs(totalMax - totalMin);
            // Starting at Integer.MAX_VALUE labels the first point unless its y is exactly that
            // value.
            int lastYValue = Integer.MAX_VALUE;
            for (int j = 0; j < series.get(i).getData().size(); j++) {
                XYChart.Data<X, Y> dataPoint = (XYChart.Data) series.get(i).getData().get(j);
                int yValue = (Integer) dataPoint.getYValue();
                // With parseRows' step points, a change from 0 to 1 at x "5" yields (5,0) then
                // (5,1). (5,0) equals the previous y and gets an invisible node, while (5,1) gets
                // the marker and label, so each change is labelled once.
                if (yValue != lastYValue) {
                    Label dataPointLabel = new Label("" + dataPoint.getXValue() + ":" + yValue);
                    if (yValue > mid) {
                        dataPointLabel.setTranslateY(13);
                    } else {
                        dataPointLabel.setTranslateY(-13);
                    }
                    dataPointLabel.setPadding(new Insets(0, 2, 0, 2));
                    dataPointLabel.setFont(Font.font("Verdana", 10));
                    dataPointLabel.setOpacity(0.7);
                    dataPointLabel.setStyle("-fx-text-fill: #ffffff;"
                            + "-fx-background-color: rgba(50, 50, 50, 1);"
                            + "-fx-background-radius: 4;");
                    StackPane stackPane = new StackPane();
                    stackPane.setPadding(new Insets(-10, -10, -10, -10));
                    Circle c = new Circle(3);
                    c.setStrokeWidth(1);
                    c.setStroke(Paint.valueOf("#FF0000"));
                    c.setFill(Paint.valueOf("#ffffff"));
                    stackPane.getChildren().add(c);
                    stackPane.getChildren().add(dataPointLabel);
                    dataPoint.setNode(stackPane);
                } else {
                    // A zero-sized rectangle replaces the default symbol, so repeated values draw
                    // no marker.
                    dataPoint.setNode(new Rectangle(0, 0));
                }
                lastYValue = yValue;
            }
            // x values are strings, so both points of a step share one category and sit at the
            // same x, drawing a vertical rise.
            final CategoryAxis xAxis = new CategoryAxis();

            xAxis.setEndMargin(20);
            xAxis.setStartMargin(20);

            xAxis.setTickMarkVisible(false);
            final NumberAxis yAxis;
            // A constant series gets one unit either side, for example all values 4 give an axis
            // from 3 to 5.
            if (range == 0) {
                yAxis = new NumberAxis(totalMin - 1, totalMax + 1, 1);
            } else if (range == 1) {
                // A one-unit step gets a fifth of a unit either side, for example 0 and 1 give
                // -0.2 to 1.2 and 5 and 6 give 4.8 to 6.2.
                yAxis = new NumberAxis(totalMin - 0.2, totalMin + 1.2, 1);
            } else {
                // Pads a fifth of the range on each side, rounded outward, with five ticks across
                // the range. For example, min 0 and max 10 give -2 to 12 in steps of 2.0, and min
                // 3 and max 7 give 2 to 8 in steps of 0.8.
                yAxis = new NumberAxis(Math.floor(totalMin - range * 0.2), Math.ceil(totalMax + range * 0.2), range / 5.0);
                yAxis.setMinorTickVisible(false);
            }

            // The same preferred width for every y axis makes the stacked plot areas start at the
            // same horizontal position.
            yAxis.setPrefWidth(40);

            final LineChart<String, Number> lineChart;
            if (i < series.size() - 1) {
                // only the last chart keeps its x axis
                lineChart = new LineChart<String, Number>(xAxis, yAxis) {
                    {
                        // Runs in the subclass initializer, after the LineChart constructor has
                        // added the axis node. The axis node is taken out of the laid-out
                        // children, but it stays the chart's x axis.
                        getChartChildren().remove(getXAxis());
                    }
                };
            } else {
                lineChart = new LineChart<String, Number>(xAxis, yAxis);
            }

            lineChart.setPadding(new Insets(0, -1, -30, -1));

            lineChart.setLegendVisible(false);

            lineChart.getData().add(series.get(i));
            // Without animation, the points are at their final positions when start takes its
            // snapshot right after createCharts returns.
            lineChart.setAnimated(false);
            // The series node is created when the series is added to a chart, so this lookup has
            // to follow getData().add.
            Node line = series.get(i).getNode().lookup(".chart-series-line");

            // line colour derived from the series name
            CRC32 crc = new CRC32();
            // getBytes uses the platform default charset. The same name always yields the same
            // colour in every chart and run. If the int were 0x00A1B2C3, the low byte would give
            // red 195, the next green 178 and the next blue 161.
            crc.update(series.get(i).getName().getBytes());
            int hash = (int) crc.getValue();

            String rgb = String.format("%d, %d, %d",
                    hash & 0x000000FF,
                    (hash & 0x0000FF00) >> 8,
                    (hash & 0x00FF0000) >> 16);

            line.setStyle("-fx-stroke: rgba(" + rgb + ", 1.0);"
                    + "-fx-stroke-width: 2px;");

            // The name tag reuses the line colour at 0.6 opacity and is pinned to the top centre,
            // over the chart.
            Label serieName = new Label(series.get(i).getName());

            serieName.setPadding(new Insets(0, 2, 0, 2));
            serieName.setStyle(
                    "-fx-text-fill: rgba(255, 255, 255, 1) ;"
                    + "-fx-background-color:rgba(" + rgb + ", 0.6);"
                    + "-fx-background-radius: 2;"
            );
            StackPane.setAlignment(serieName, Pos.TOP_CENTER);

            StackPane stackPane = new StackPane(lineChart);
            stackPane.getChildren().add(serieName);
            vBox.getChildren().add(stackPane);
        }

        // Added after the loop, so the title sits below all charts. A null plotName prints as
        // "null", and a null header adds nothing.
        final Label plotNameLabel = new Label(plotName + (headerDescription == null ? "" : " : " + headerDescription));
        plotNameLabel.setPadding(new Insets(30, 0, 0, 0));
        plotNameLabel.setFont(Font.font("Verdana", 16));
        vBox.getChildren().add(new StackPane(plotNameLabel));
    }

    /**
     * Polynomial hash with seed 7 and multiplier 31, wrapping on overflow. For example, "ab" gives
     * 7*31+97 = 314, then 314*31+98 = 9832.
     */
    private int getStringHashCode(String s) {
        int hash = 7;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    /**
     * The first row is the header. Its first field names the x column and is skipped, and each
     * further name becomes one series whose x is column 0 as text. Every later row needs integer
     * fields up to the header's length; otherwise the NumberFormatException or
     * ArrayIndexOutOfBoundsException propagates out of start. An empty list fails on rows.get(0).
     */
    private ArrayList<XYChart.Series> parseRows(ArrayList<String> rows) {
        // Regex of comma or semicolon; split drops trailing empty fields, so a row ending in
        // separators is shorter than the header.
        String splitTooken = ",|;";
        String names[] = rows.get(0).split(splitTooken);

        ArrayList<XYChart.Series> series = new ArrayList<>();

        for (int i = 1; i < names.length; i++) {
            XYChart.Series series1 = new XYChart.Series();

            series1.setName(names[i]);
            int x;
            int y;
            String values[];
            // The initial 0 is never compared, because the j != 1 check skips the first data row.
            int lastYvalue = 0;

            // Example: values 0,0,1,1 at x 1 to 4 give points (1,0),(2,0),(3,0),(3,1),(4,1).
            for (int j = 1; j < rows.size(); j++) {

                values = rows.get(j).split(splitTooken);
                x = Integer.parseInt(values[0]);
                y = Integer.parseInt(values[i]);

                // extra point at the previous value so changes are drawn as steps
                if (lastYvalue != y && j != 1) {
                    series1.getData().add(new XYChart.Data<String, Number>("" + x, lastYvalue));
                }
                series1.getData().add(new XYChart.Data<String, Number>("" + x, y));
                lastYvalue = y;

            }
            series.add(series1);
        }

        return series;
    }

    /**
     * The first line of the file is always discarded; for CSVs from
     * ValidationTestUartDataFileLogger that is the "sep=," line, so the header becomes
     * rows.get(0). An empty file throws NoSuchElementException there.
     */
    private ArrayList<String> readFile(String fileName) throws FileNotFoundException {
        ArrayList<String> rows = new ArrayList<>();
        Scanner scanner = new Scanner(new File(fileName));
        scanner.nextLine();

        while (scanner.hasNextLine()) {
            rows.add(scanner.nextLine());
        }

        return rows;
    }

    /**
     * Creates missing parent directories and an empty file, then ImageIO overwrites it. On success
     * the absolute path goes into the static field. On an IOException the error is logged and the
     * field keeps its previous value.
     */
    static void saveAsPng(WritableImage image, String outPath) {

        try {
            File file = new File(outPath + ".png");
            System.out.println("------------------ ValidationTestPlot.saveAsPng() " + file.getAbsolutePath());
            if (!file.exists()) {
                file.getAbsoluteFile().getParentFile().mkdirs();
                file.createNewFile();
            }

            ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", file);

            outputfileName = file.getAbsolutePath();
        } catch (IOException ex) {
            Logger.getLogger(ValidationTestPlot.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void clearSeries() {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // launch uses the no-argument constructor and calls start, so inputFileName is null and
        // the sample branch runs.
        launch(args);
    }

    /**
     * This and the three setters below only store values that start and createCharts read, so they
     * have an effect only before start.
     */
    public void setPath(String path) {
        this.inputFileName = path;
    }

    public void setOutputFile(String outName) {
        this.outputFileName = outName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setHeader(String headerDescription) {
        this.headerDescription = headerDescription;
    }

    /**
     * Reads the static field, so it reflects the last save by any instance, or null before one.
     */
    public String getFileName() {
        return outputfileName;
    }

}
