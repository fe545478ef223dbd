/*
 * Static logging calls at five levels, each with and without a Throwable. Every body is empty, so
 * a call has no effect beyond evaluating its arguments at the call site.
 */
package app.pqp.com.util;

public class Logger {

    public static void v(String message) {
    }

    public static void v(String message, Throwable tr) {
    }


    public static void d(String message) {
    }

    public static void d(String message, Throwable tr) {
    }

    public static void e(String message) {
    }

    public static void e(String message, Throwable tr) {
    }

    public static void i(String message) {
    }

    public static void i(String message, Throwable tr) {
    }

    public static void w(String message) {
    }

    public static void w(String message, Throwable tr) {
    }

}
