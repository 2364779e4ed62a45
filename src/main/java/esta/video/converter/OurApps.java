/*
 * Declares an empty class with no fields, methods or constructors.
 */
package esta.video.converter;

public class OurApps {
}
