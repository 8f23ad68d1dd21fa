package sync.safetytest.validation;

import communication.can.kvaser.Log;
import communication.can.kvaser.Message;
import communication.can.ofm.BitField;
import communication.can.ofm.CanMessage;
import communication.can.ofm.j1939.J1939DummyMessage;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Records CAN traffic through a Log and builds two timelines keyed by time offset from the
 * test-start message. rxTimeline holds the messages received at each offset. stateTimeline holds
 * the latest message per arbitration id at every offset.
 */
public abstract class ValidationTestCanDataParser implements ValidationTestDataParser
{
	private boolean throwOnFailure = true;

	private final int channel;
	private final int bitrate;

	private final List<Message> kvaserMessages = new ArrayList<>();
	private final List<Exception> kvaserExceptions = new ArrayList<>();

	private final SortedMap<Long, List<CanMessage>> rxTimeline = new TreeMap<>();
	private final SortedMap<Long, List<CanMessage>> stateTimeline = new TreeMap<>();

	private Log log = null;

	public ValidationTestCanDataParser(int channel, int bitrate)
	{
		this.channel = channel;
		this.bitrate = bitrate;
	}

	public void start() throws Exception
	{
		log = new Log(channel, bitrate);
		log.start();
	}

	public void stop() throws Exception
	{
		// Takes a final snapshot before closing, so traffic up to stop() is included. The channel
		// is closed even when that update fails.
		try
		{
			update();
		}
		finally
		{
			if (log != null)
			{
				log.stop();
				log.getHandle().close();

				log = null;
			}
		}
	}

	@Override
	public void reset()
	{
		kvaserMessages.clear();
		kvaserExceptions.clear();

		rxTimeline.clear();
		stateTimeline.clear();
	}


	protected void refreshRxTimeline()
	{
		long testStartTime = 0;

		rxTimeline.clear();

		// Messages before the first test-start message are dropped, and the start message itself
		// is never added. A later start message resets the time base. A start message with time 0
		// counts as not seen.
		for (Message kvaserMessage : kvaserMessages)
		{
			if (kvaserMessage.id == getTestStartArbitrationId())
			{
				testStartTime = kvaserMessage.time;
				continue;
			}
			else if (testStartTime == 0)
			{
				continue;
			}

			long timestamp = kvaserMessage.time - testStartTime;
			final CanMessage etfMessage = getCanMessage(kvaserMessage.id, kvaserMessage.isExtendedId());

			etfMessage.parseByteData(kvaserMessage.data);

			// The message is parsed before this check, but J1939DummyMessage results are left out
			// of the timeline.
			if (etfMessage.getClass() == J1939DummyMessage.class)
			{
				continue;
			}

			if (!rxTimeline.containsKey(timestamp))
			{
				rxTimeline.put(timestamp, new ArrayList<>());
			}

			rxTimeline.get(timestamp).add(etfMessage);
		}
	}

	protected void refreshStateTimeline()
	{
		final Map<Integer, CanMessage> messageStates = new HashMap<>();

		// Every integer offset from the first to the last key gets an entry, so state carries
		// across gaps. An empty rxTimeline leaves it empty.
		stateTimeline.clear();
		if (rxTimeline.isEmpty())
		{
			return;
		}

		// Convert the rxTimeline into a state timeline where a message id contains the last received message of that arbitration id
		for (Long timestamp = rxTimeline.firstKey(); timestamp <= rxTimeline.lastKey(); timestamp++)
		{
			// if there is some messages on that timestamp, add it to the message state
			if (rxTimeline.containsKey(timestamp))
			{
				rxTimeline.get(timestamp).forEach(etfMessage -> {
					// put the etfMessage onto the message state, replacing the old etfMessage with the new
					messageStates.put(etfMessage.getArbitrationId(), etfMessage);
				});
			}

			// add the message state to the time statediagram
			stateTimeline.put(timestamp, new ArrayList<>(messageStates.values()));
		}
	}

	public void update()
	{
		if (log != null)
		{
			final Log.Snapshot snapshot = log.getSnapshot();
			// Snapshots are appended, so messages accumulate until reset(). Both timelines are
			// rebuilt from the full list on every update.
			kvaserMessages.addAll(snapshot.messages);
			kvaserExceptions.addAll(snapshot.exceptions);
		}

		refreshRxTimeline();
		refreshStateTimeline();
	}

	protected void dumpTimeline(PrintStream printStream, SortedMap<Long, List<CanMessage>> timeline)
	{
		// Columns come from the last timeline entry and are sorted by "0xID:field"; an empty
		// timeline prints the "0," header alone. row is never cleared, so a field absent at a
		// timestamp repeats its previous value.
		final SortedMap<String, Long> row = new TreeMap<>();

		if (!timeline.isEmpty())
		{
			timeline.get(timeline.lastKey()).forEach((message -> message.getBitFields().forEach((field -> {
				row.put(String.format("0x%08X:%s", message.getArbitrationId(), field.getName()), 0L);
			}))));
		}

		printStream.print("0,");
		row.forEach((name, ignored) -> printStream.print(String.format("%s,", name)));
		printStream.println();

		timeline.forEach((timestamp, messages) -> {
			// The offset is zero-padded to five digits, so 42 prints "00042,".
			printStream.print(String.format("%05d,", timestamp));

			messages.forEach((message -> message.getBitFields().forEach((field -> {
				row.put(String.format("0x%08X:%s", message.getArbitrationId(), field.getName()), field.getMaskedValue());
			}))));

			row.forEach((ignored, value) -> printStream.print(String.format("0x%08X,", value)));

			printStream.println();
		});
	}

	public void dumpRxTimeline(PrintStream printStream)
	{
		dumpTimeline(printStream, rxTimeline);
	}

	public void dumpStateTimeline(PrintStream printStream)
	{
		dumpTimeline(printStream, stateTimeline);
	}

	public List<Message> getKvaserMessages()
	{
		return kvaserMessages;
	}

	public List<Exception> getKvaserExceptions()
	{
		return kvaserExceptions;
	}

	public SortedMap<Long, List<CanMessage>> getRxTimeline()
	{
		return rxTimeline;
	}

	public SortedMap<Long, List<CanMessage>> getStateTimeline()
	{
		return stateTimeline;
	}

	@Override
	public boolean checkValue(int startIndex, int stopIndex, String fieldName, int expectedValue)
	{
		boolean success = true;

		// stopIndex is exclusive. Offsets past the last state entry end the check without failing
		// it.
		for (long i = startIndex; i < stopIndex; i++)
		{
			if (!stateTimeline.isEmpty() && i > stateTimeline.lastKey())
			{
				break;
			}

			String translatedFieldName = getFieldNameTranslated(fieldName);

			String[] translatedParts = translatedFieldName.split(":");
			
			// The name has the form mask:filter:field, and substring(2) drops "0x". A message
			// matches when id & mask == filter: mask 0x00FFFF00 with filter 0x00EF1200 matches id
			// 0x18EF1234.
			int messageIdMaskInt = Integer.parseUnsignedInt(translatedParts[0].substring(2), 16);
			int messageIdFilterInt = Integer.parseUnsignedInt(translatedParts[1].substring(2), 16);

			String messageFieldName = translatedParts[2];

			// An offset with no state, such as one before the first message, finds no field.
			List<CanMessage> etfMessages = stateTimeline.getOrDefault(i, new ArrayList<>());

			boolean idFound = false;
			boolean fieldFound = false;

			for (CanMessage etfMessage : etfMessages)
			{
				if ((etfMessage.getArbitrationId() & messageIdMaskInt) != messageIdFilterInt)
				{
					continue;
				}

				idFound = true;

				BitField etfField = etfMessage.getBitFieldByName(messageFieldName);
				if (etfField != null)
				{
					fieldFound = true;

					// retain the earliest reported failure
					success = success && (etfField.getMaskedValue() == expectedValue);

					if (!success && throwOnFailure)
					{
						throw new RuntimeException("failure at " +
							"(time = '" + i + "'); " +
							"expected: '" + expectedValue + "', " +
							"got: '" + etfField.getMaskedValue() + "'");
					}
				}

				// Only the first message matching the filter is examined, whether or not it has
				// the field.
				break;
			}

			// With throwOnFailure off, a failure shows only as a false return value.
			if ((!idFound || !fieldFound) && throwOnFailure)
			{
				throw new RuntimeException(
					"failed to find '" + fieldName + "' ('" + translatedFieldName + "') " +
						"at (time = '" + i + "')");
			}

			// retain the earliest reported failure
			success = success && idFound && fieldFound;
		}

		return success;
	}

	@Override
	public boolean checkAvgValue(int startIndex, int stopIndex, String fieldName, int expectedMinAvgValue, int expectedMaxAvgValue)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void setThrowOnFailure(boolean throwOnFailure)
	{
		this.throwOnFailure = throwOnFailure;
	}

	public void validateFieldName(String fieldName)
	{
		// Requires two 0x-prefixed 8-digit hex values and a field name that starts with a letter
		// and has at least two word characters.
		if (!fieldName.matches("^0x[0-9a-fA-F]{8}:0x[0-9a-fA-F]{8}:[a-zA-Z]\\w+$"))
		{
			throw new RuntimeException(String.format("The given fieldName '%s' is not valid", fieldName));
		}
	}

	public abstract CanMessage getCanMessage(int arbitrationId, boolean extendedId);

	public Map<String, String> getFieldNameTranslations()
	{
		return new HashMap<>();
	}

	public String getFieldNameTranslated(String fieldName)
	{
		Map<String, String> translations = getFieldNameTranslations();
		// A name with no translation is used as given, and the result is validated either way.
		String translatedFieldName = translations.getOrDefault(fieldName, fieldName);
		validateFieldName(translatedFieldName);
		return translatedFieldName;
	}

	/**
	 * Default test-start id. Subclasses override it to match their own start message.
	 */
	public Integer getTestStartArbitrationId()
	{
		return 1;
	}
}
