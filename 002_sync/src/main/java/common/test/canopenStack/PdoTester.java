package common.test.canopenStack;

import communication.can.UartToCanApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sync.common.ISyncDataManager;
import sync.common.od.AbstractObjectDictonaryManager;
import sync.common.od.SyncableSubIndex;
import sync.common.od.pdo.PdoConfiguration;
import sync.common.od.pdo.PdoModelBuilder;
import sync.common.od.pdo.TransceivedPdoModel;
import sync.common.od.pdo.TransceivedPdoModel.MappedSubindex;

import test.util.Assert;

/**
 * Checks PDO repetition timing, and that values set on the transmitter arrive at every receiver.
 */
public class PdoTester {
	
	ArrayList<PdoConfiguration> pdoConfigurations = new ArrayList<PdoConfiguration>();
	private UartToCanApi canApi;
	private ISyncDataManager sm;
	private AbstractObjectDictonaryManager od;
	
	public PdoTester(UartToCanApi canApi, ISyncDataManager sm, AbstractObjectDictonaryManager od) throws Exception {
		this.canApi = canApi;
		this.sm = sm;
		this.od = od;
	}
    
    /**
     * initTest must run first, because it fills pdoConfigurations, which both later steps iterate.
     */
    public void test() throws Exception {

        initTest();
        transmissionRepetitionTime();
        sendAndReceivePdoData();
    }
    

	private void initTest() throws Exception {
		syncTestTargets(); // Flush all values, to make sure that we have correct onboard values from now on
		// The cast requires the builder to return an ArrayList, otherwise a ClassCastException is
		// thrown.
		pdoConfigurations = (ArrayList<PdoConfiguration>) new PdoModelBuilder(od).getPdoConfigurations(); 
	}
	
	/**
	 * This for each receive PDO takes the PDO from the transmitter and sets it to max value. Max - mid - min,
	 * then verifies that the PDO was received correct
	 */
	private void sendAndReceivePdoData() throws Exception {
		for (PdoConfiguration pdo : pdoConfigurations) {
			testTransmitAndReceivePdoData(pdo);
		}
	}

	/**
	 * This test verifies that the transmission repetition time is correct. We count received pdos for 5
	 * seconds and verify against expected from transmission repetition time.
	 */
	private void transmissionRepetitionTime() throws Exception {
        ArrayList<Integer> eventTimers = new ArrayList<Integer>();
        // i indexes eventTimers and advances only for PDOs with a transmitter, the same condition
        // that filled the list. Both loops must keep that condition identical.
        int i = 0;
        for (PdoConfiguration pdo : pdoConfigurations) {
        	if(pdo.getPdoTransmitters().size() > 0){
        		eventTimers.add((int) pdo.getTransmittionRepetisionTime());
        	}
        }
        // Frames left over from earlier tests would inflate the counts.
        canApi.resetCanInBuffer();//make sure no can messages are lying in the buffer from last test
		Thread.sleep(5000); // Listen for 5 seconds

		for (PdoConfiguration pdo : pdoConfigurations) {
        	if(pdo.getPdoTransmitters().size() > 0){
        		int expectedNumberOfTransmittedPdos;
        		System.out.println();
        		// A timer of 0 gives no expected count, so that PDO is not checked.
        		if(eventTimers.get(i) > 0){
        			// For example, a 100 ms timer gives 50 frames in 5000 ms, accepted from 45 to
        			// 55.
        			expectedNumberOfTransmittedPdos = 5000/eventTimers.get(i);
        			System.out.println("pdo.transmissionRepetitionTime() " 
        				+ expectedNumberOfTransmittedPdos);
        			Assert.AssertInRange((int)(expectedNumberOfTransmittedPdos * 0.9), 
        				(int)(expectedNumberOfTransmittedPdos * 1.1), 
        				canApi.getFrameCounter(pdo.getCobId()), 
        				" Transmittion repetition rate not as expected for cobid " + pdo.getCobId()); 
        		}
        		i++;
        	}
        }
	}
	
	/**
	 * This does a verification if the pdo is received correctly. It sets all mapped subindexes in the
	 * transmitter to max and verifies receiver values, then sets mid and min values one subindex at a time.
	 * 
	 * @param pdo - PDO configuration
	 */
	private void testTransmitAndReceivePdoData(PdoConfiguration pdo) throws InterruptedException, IOException {
		List<TransceivedPdoModel> transmitters = pdo.getPdoTransmitters();
		int cobId = pdo.getCobId();
		// Two transmitters fail the whole test. With none, the PDO is only reported and skipped.
		if(transmitters.size() > 1){// invalid settings
			org.junit.Assert.fail("More than one node is transmitting pdo: " + toHex(cobId));
		}else if(transmitters.size() == 0){// can not be tested, no transmitter exists
			System.err.println("Unable to test pdo:" + toHex(cobId) + ". No transmitter found");
			return;
		}
			
		TransceivedPdoModel transmitter = transmitters.get(0);
	
		System.out.println("Start pdo test:" + toHex(pdo.getCobId()));
		setAllSubindexesToMax(transmitter);

		syncTestTargets();
		System.out.println("Verify max values:" + toHex(pdo.getCobId()));
		verify(pdo);

		System.out.println("Mid value tests:" + toHex(pdo.getCobId()));
		for(MappedSubindex mappedSubindex : transmitter.getMappedSubindexes()){
			setMidValue(mappedSubindex);
			syncTestTargets();
			Thread.sleep(500);
			verify(pdo);
		}
		
		System.out.println("Min value tests:" + toHex(pdo.getCobId()));
		for(MappedSubindex mappedSubindex : transmitter.getMappedSubindexes()){
			setMinValue(mappedSubindex);
			syncTestTargets();
			Thread.sleep(100);
			verify(pdo);
		}
	}

	private void verify(PdoConfiguration pdo) throws InterruptedException {
		// The k-th mapped subindex of every receiver is compared with the transmitter's k-th.
		int i = 0;// for each parameter in receive pdo
		// Waits three repetition periods, for example 100 ms gives 300 ms. A timer of 0 gives no
		// wait.
		Thread.sleep(pdo.getTransmittionRepetisionTime()*3); // this should make sure it is received
		
		TransceivedPdoModel transmitter = pdo.getPdoTransmitters().get(0); // There is only one (if more the test should have failed before call to this method)
		for(MappedSubindex mappedSubindex : transmitter.getMappedSubindexes()){
			SyncableSubIndex subIndex = (SyncableSubIndex) mappedSubindex.getSubIndex();
			long sentValue = subIndex.getValueViaSync();
			
			for(TransceivedPdoModel receiver : pdo.getPdoReceivers()){				
				 subIndex = (SyncableSubIndex)receiver.getMappedSubindexes().get(i).getSubIndex();
				Assert.AssertEqual(sentValue, subIndex.getValueViaSync(), 
						"Received pdo value incorrect. Cobid:" + toHex(pdo.getCobId()) + " " + subIndex);
			}
			i++;
		}
		
	}

	protected void setAllSubindexesToMax(TransceivedPdoModel transmitter) throws IOException {
		for(MappedSubindex mappedSubindex : transmitter.getMappedSubindexes()){
			setMaxValue(mappedSubindex);
		}
	}
	
	private void setMaxValue(MappedSubindex mappedSubindex){
		// The limit comes from the mapped bit length, not the subindex's own max. For example, 8
		// bits gives 255 and 16 bits gives 65535.
		long maxValue = (long) (Math.pow(2, mappedSubindex.getMappedBitLength()) -1);
		if(! (mappedSubindex.getSubIndex() instanceof SyncableSubIndex)){
			org.junit.Assert.fail("Mapped parameter is not syncable:" + mappedSubindex.getSubIndex());
		}
		SyncableSubIndex subIndex = (SyncableSubIndex) mappedSubindex.getSubIndex();
		subIndex.setValueViaSync(maxValue);
	}
	
	private void setMinValue(MappedSubindex mappedSubindex){
		if(! (mappedSubindex.getSubIndex() instanceof SyncableSubIndex)){
			org.junit.Assert.fail("Mapped parameter is not syncable:" + mappedSubindex.getSubIndex());
		}
		SyncableSubIndex subIndex = (SyncableSubIndex) mappedSubindex.getSubIndex();
		subIndex.setValueViaSync(subIndex.getMinValue());
	}
	
	private void setMidValue(MappedSubindex mappedSubindex){
		SyncableSubIndex subIndex = (SyncableSubIndex) mappedSubindex.getSubIndex();
		// Midway between min and the bit-length max, for example min 0 with 8 bits gives 127.
		long maxValue = (long) (Math.pow(2, mappedSubindex.getMappedBitLength()) -1);
		Long diff = maxValue - subIndex.getMinValue();
		long midValue = (diff/2) + subIndex.getMinValue();
		if(! (mappedSubindex.getSubIndex() instanceof SyncableSubIndex)){
			org.junit.Assert.fail("Mapped parameter is not syncable:" + mappedSubindex.getSubIndex());
		}
		subIndex.setValueViaSync(midValue);
	}
	
	
	protected void syncTestTargets() throws IOException {
		sm.syncAllTargets();
	}	
	
	private void resetTestTargets() throws IOException {
		sm.reset();
	}
	
	private String toHex(int i) {
		return String.format("0x%x", i);
	}
}
