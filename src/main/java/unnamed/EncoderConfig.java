/*
 * Bundles the object and value encoder maps, the fallback encoder and the null policy that a
 * JsonEncoderContext is built from.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Encoders by class for JsonEncoderContext. */
public final class EncoderConfig {
   /** Writes a BatchedRequest as {"logRequest":[...]}, leaving nulls out. */
   public static final EncoderConfig BATCH = new EncoderConfig(new HashMap(), new HashMap(), (obj, context) -> {
      // Any class without an encoder ends up here and fails with an error naming its class.
      throw new EncodingException("No encoder for " + obj.getClass());
   }, true);
   public final Map objectEncoders;
   public final Map valueEncoders;
   public final JsonEncoderContext.Encoder fallbackEncoder;
   public final boolean ignoreNulls;

   static {
      // Runs after BATCH has been constructed, because static initializers run in textual order; a
      // BatchedRequest is written as an object with one logRequest field holding its list.
      BATCH.objectEncoders.put(BatchedRequest.class, (JsonEncoderContext.Encoder)(obj, context) -> context.add("logRequest", ((BatchedRequest)obj).logRequests));
   }

   public EncoderConfig(Map objectEncoders, Map valueEncoders, JsonEncoderContext.Encoder fallbackEncoder, boolean ignoreNulls) {
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNulls = ignoreNulls;
   }
}
