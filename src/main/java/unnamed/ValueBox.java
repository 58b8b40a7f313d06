/*
 * A mutable tagged holder. Its one behaviour treats content as an Android Context and looks up a
 * string resource by name, optionally in another locale, through a derived configuration context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

/**
 * Holds one object for the role picked by {@link #tag}: a feature set, an encoder config, a
 * cursor wrapper or a Context.
 */
public final class ValueBox {
   public final int tag;
   public Object content;

   public ValueBox(int tag, Object content) {
      this.tag = tag;
      this.content = content;
   }

   /**
    * The string resource named key of the held Context, in locale (a language tag) when given;
    * null when the app has no such string.
    */
   public String getLocalizedString(String key, String locale) {
      Context context = (Context)this.content;
      if (locale != null) {
         // A copy of the configuration is changed and a new context is built from it, so the held
         // Context keeps its own locale.
         Configuration config = new Configuration(context.getResources().getConfiguration());
         config.setLocale(Locale.forLanguageTag(locale));
         context = context.createConfigurationContext(config);
      }

      // getIdentifier gives 0 when no string named key exists, which turns into a null result, as
      // for "nope" in PlatformTest.
      int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
      return id == 0 ? null : context.getString(id);
   }
}
