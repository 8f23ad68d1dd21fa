// Stand-in for FTDI's D2XX Java wrapper (jd2xx): the listener of a device's events.
package jd2xx;

import java.util.EventListener;

public interface JD2XXEventListener extends EventListener {
	void jd2xxEvent(JD2XXEvent event);
}
