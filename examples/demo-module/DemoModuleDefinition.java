/*
 * Describes a demo CANopen module in code. The constructor passes version settings as
 * comma-separated KEY:value pairs, registers an enum and a struct that uses it, and adds one
 * instance of that struct. main then calls generate() on a new instance.
 */
import java.io.IOException;

import sync.definition.util.AbstractModuleDefinition;
import sync.definition.util.EnumDefinition;
import sync.definition.util.StructDefinition;
import sync.definition.util.StructInstance;

/**
 * Module definition of a small CANopen module. Run in this folder; generate() reads
 * dependencies/definition/resources/eds/DemoModule.eds and .csv and writes build/.
 */
public class DemoModuleDefinition extends AbstractModuleDefinition {

	public DemoModuleDefinition() {
		super("BUILD_PROJECT_NAME_CAMELCASE:DemoModule,BUILD_MAJOR_VERSION:1,BUILD_MINOR_VERSION:2,"
				+ "BUILD_BUGFIX_VERSION:3,BUILD_BETA_VERSION:0,BUILD_BUILDNUMBER:20240101.7");
		EnumDefinition direction = new EnumDefinition("Turning direction", "direction");
		direction.addField("Clockwise", "CLOCKWISE", 125);
		direction.addField("Counter clockwise", "COUNTER_CLOCKWISE", 250);
		addEnumTypedef(direction);

		StructDefinition motor = new StructDefinition("State of one motor", "Motor");
		motor.addInt("Speed in rpm", "speed", 16);
		motor.addEnum(direction, "Turning direction", "direction", 8);
		addStructTypedef(motor);
		// The instance refers to the struct definition registered just above.
		addStructInstance(new StructInstance("Left motor", motor, "leftMotor"));
	}

	@Override
	public boolean isCanOpenNode() {
		return true;
	}

	public static void main(String[] args) throws IOException {
		new DemoModuleDefinition().generate();
	}
}
