/*
 * Adapts a SubIndex to TestableObject by reading and writing it through the given
 * SdoCanApiWrapper; an aborted SDO transfer makes getValue() return null and is silently dropped
 * by setValue().
 */
package common.test.wrappers;

import communication.can.SdoCanApiWrapper;

import java.io.IOException;

import sync.common.TestableObject;
import sync.common.od.SdoAbortedException;
import sync.common.od.SubIndex;

/**
 * Wrapper for see a SubIndex as a TestableOject
 *
 */
public class SubIndexToTestableObjectWrapper implements TestableObject {
	SdoCanApiWrapper canApi;
	SubIndex source;
	
	public SubIndexToTestableObjectWrapper(SdoCanApiWrapper canApi, SubIndex source) {
		this.canApi = canApi;
		this.source = source;
	}

	@Override
	public Object getValue() {
		try {
			return source.getValue(canApi);
		} catch (SdoAbortedException e) {
			// Callers must handle null in place of a value.
			return null;
		}
	}

	@Override
	public void setValue(int newValue) throws IOException {
		try {
			source.setValue(canApi, newValue);
		} catch (SdoAbortedException e) {
		}
	}
}
