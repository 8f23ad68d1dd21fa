package common.test.annotations;

/** use this annotation to mark an embedded test case */

public @interface EmbeddedTest {

}
