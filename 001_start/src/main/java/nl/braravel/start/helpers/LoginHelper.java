/*
 * An empty class with no fields, constructors or methods.
 */
package nl.braravel.start.helpers;

public class LoginHelper {
}
