/*
 * Converts the wall clock to whole seconds since the epoch and formats such seconds as a local
 * date and hour; main prints the current time in that form.
 */
package testjar;

public class ProductionTimeFormatter {
    public long getCurrentTimeInSeconds() {
        // Integer division drops the sub-second part, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    public String getDateFromTimeInSeconds(long timeStamp) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd (HH:mm)");

        return sdf.format(new java.util.Date(timeStamp * 1000));
    }

    public static void main(String[] args) {
        ProductionTimeFormatter f = new ProductionTimeFormatter();

        System.out.println("ProductionTimeFormatter.main() "+f.getDateFromTimeInSeconds(f.getCurrentTimeInSeconds()));
    }

}
