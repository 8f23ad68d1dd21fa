// Stand-in for FTDI's D2XX Java wrapper (jd2xx): the event a device raises when bytes arrive.
package jd2xx;

import java.util.EventObject;

public class JD2XXEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public JD2XXEvent(JD2XX source) {
		super(source);
	}
}
