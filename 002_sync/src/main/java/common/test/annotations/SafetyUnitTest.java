package common.test.annotations;

// marks methods as safety unit tests 

@Deprecated
public @interface SafetyUnitTest {

	String[] value();

}
