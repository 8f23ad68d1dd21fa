/*
 * Mutable holder for a device's serial number, product and hardware IDs and revisions, and
 * production date, with text forms for display. Numeric fields start at zero and the date at null
 * until set.
 */
package bootloader.eds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductionData {
	long serialNumber;
	long productId;
	long productRevision;
	long hardwareId;
	long hardwareRevision;
	Date productionDate;

	public long getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(long serialNumber) {
		this.serialNumber = serialNumber;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public long getProductRevision() {
		return productRevision;
	}

	public void setProductRevision(long productRevision) {
		this.productRevision = productRevision;
	}

	public long getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(long hardwareId) {
		this.hardwareId = hardwareId;
	}

	public long getHardwareRevision() {
		return hardwareRevision;
	}

	public void setHardwareRevision(long hardwareRevision) {
		this.hardwareRevision = hardwareRevision;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	/**
	 * Formats the date in the default time zone as year-month-day hours:minutes:seconds with
	 * 24-hour hours; when no date is set it returns the text -1 instead of throwing.
	 */
	public String getProductionDateAsSimpleDate() {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (getProductionDate() != null)
			return formatter.format(getProductionDate());
		return "-1";
	}

	/**
	 * Single-line summary; the date part comes from getProductionDateAsSimpleDate, so an unset
	 * date shows as -1.
	 */
	public String toString() {
		return String.format("serialNumber=%d productId=%d productRevision=%d hardwareId=%d hardwareRevision=%d productionDate=%s", serialNumber, productId,
				productRevision, hardwareId, hardwareRevision, getProductionDateAsSimpleDate());
	}
}
