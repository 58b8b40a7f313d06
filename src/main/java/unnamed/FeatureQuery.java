/*
 * Input to feature-group checks: the features that are required and the use cases to be
 * configured.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/** The features that a group must have and the use cases that it serves. */
public class FeatureQuery {
   public final Set features;
   public final List useCases;

   public FeatureQuery(Set features, List useCases) {
      this.features = features;
      this.useCases = useCases;
   }
}
