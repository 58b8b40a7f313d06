/*
 * Writes an object graph as JSON through android.util.JsonWriter. encode chooses a path by type:
 * plain values, collections and maps are written directly; other classes go through their object
 * encoder inside braces, otherwise through a value encoder or the fallback. Object encoders call
 * back into add, which writes a field name and then recurses into encode, so the nesting follows
 * the object graph. Call finish to flush buffered output into the writer.
 */
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes objects as JSON: null, strings, numbers, booleans, collections and maps as they are;
 * other objects through their class's object encoder (inside {}) or value encoder, else the
 * fallback.
 */
public final class JsonEncoderContext {
   /** Writes obj through the context: add its fields, or encode or write one value. */
   public interface Encoder {
      void encode(Object obj, JsonEncoderContext context) throws IOException;
   }

   public final Writer writer;
   public final JsonWriter json;
   private final Map objectEncoders;
   private final Map valueEncoders;
   private final Encoder fallbackEncoder;
   private final boolean ignoreNulls;

   public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Encoder fallbackEncoder, boolean ignoreNulls) {
      this.writer = writer;
      this.json = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNulls = ignoreNulls;
   }

   /**
    * Built-in types are tested first, so an encoder registered for a Map or Collection class is
    * never used.
    */
   public void encode(Object obj) throws IOException {
      if (obj == null) {
         this.json.nullValue();
      } else if (obj instanceof String) {
         this.json.value((String)obj);
      } else if (obj instanceof Boolean) {
         this.json.value((Boolean)obj);
      } else if (obj instanceof Number) {
         this.json.value((Number)obj);
      } else if (obj instanceof Collection) {
         this.json.beginArray();
         for (Object item : (Collection)obj) {
            this.encode(item);
         }
         this.json.endArray();
      } else if (obj instanceof Map) {
         this.json.beginObject();
         // Keys are written with String.valueOf, so a null key becomes the name "null".
         for (Iterator it = ((Map)obj).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            this.add(String.valueOf(entry.getKey()), entry.getValue());
         }
         this.json.endObject();
      } else if (this.objectEncoders.containsKey(obj.getClass())) {
         this.json.beginObject();
         ((Encoder)this.objectEncoders.get(obj.getClass())).encode(obj, this);
         this.json.endObject();
      } else {
         ((Encoder)this.valueEncoders.getOrDefault(obj.getClass(), this.fallbackEncoder)).encode(obj, this);
      }
   }

   /** Writes the named field; a null is left out when ignoreNulls. */
   public void add(String name, Object value) throws IOException {
      // With ignoreNulls off, a null value is written as an explicit JSON null.
      if (value != null || !this.ignoreNulls) {
         this.json.name(name);
         this.encode(value);
      }
   }

   public void finish() throws IOException {
      this.json.flush();
   }
}
