/*
 * A placeholder factory that serves both info-factory interfaces; instances differ only by their
 * integer tag, and DEFAULT uses tag 0.
 */
package unnamed;

/**
 * A message-info factory that knows no message class; {@link #tag} tells the instances apart.
 */
public final class InfoFactoryStub implements InfoFactory, LiteInfoFactory {
   public static final InfoFactoryStub DEFAULT = new InfoFactoryStub(0);
   public final int tag;

   public InfoFactoryStub(int tag) {
      this.tag = tag;
   }
}
