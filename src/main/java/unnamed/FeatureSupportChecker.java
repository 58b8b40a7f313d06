/*
 * Checks a chosen feature set against a query's use cases and stops at the first problem.
 */
package unnamed;

import java.util.Set;

public final class FeatureSupportChecker {
   /** Throws the error of the first feature in featureBox's set that the query's use cases don't cover. */
   public static void verify(CameraInfoSource info, FeatureQuery query, ValueBox featureBox) {
      // The box content must be a Set of CameraFeature, or the casts throw ClassCastException.
      for (Object feature : (Set)featureBox.content) {
         FeatureSupportError error = TaggedWrapper.createSupportError((CameraFeature)feature, query.useCases);
         if (error != null) {
            throw error;
         }
      }
   }
}
