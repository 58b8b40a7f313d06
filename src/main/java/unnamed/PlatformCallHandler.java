/*
 * Handles one method call and answers through the given CallResult.
 */
package unnamed;

/**
 * Answers method calls from the app's channel.
 */
public interface PlatformCallHandler {
   void onMethodCall(CallData methodCall, CallResult result);
}
