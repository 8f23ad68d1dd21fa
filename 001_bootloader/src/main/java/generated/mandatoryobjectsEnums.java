/*
 * Empty holder; these mandatory objects define no enum fields.
 */
package generated;

public class mandatoryobjectsEnums {


}
