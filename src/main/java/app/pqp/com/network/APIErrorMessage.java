/*
 * Declares an empty class with no fields or methods.
 */
package app.pqp.com.network;

public class APIErrorMessage {
}
