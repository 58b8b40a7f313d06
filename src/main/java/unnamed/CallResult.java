/*
 * The three outcomes of a method call: a value, an error with code and details, or not
 * implemented.
 */
package unnamed;

/**
 * Receives the answer to one method call.
 */
public interface CallResult {
   void success(Object result);

   void error(String code, String message, Object details);

   void notImplemented();
}
