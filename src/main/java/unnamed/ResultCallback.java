/*
 * A callback that receives either the result value or the failure that ended an operation.
 */
package unnamed;

/**
 * Told how an operation ended.
 */
public interface ResultCallback {
   void onSuccess(Object result);

   void onFailure(Throwable t);
}
