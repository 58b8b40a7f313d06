/*
 * A task-queue handle that wraps an executor; it also holds a shared info factory stub with tag 2.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A task queue: handlers bound to it run on its executor.
 */
public final class QueueHandle {
   public static final LiteInfoFactory GENERATED_INFO_FACTORY = new InfoFactoryStub(2);
   public final Executor executor;

   public QueueHandle(Executor executor) {
      this.executor = executor;
   }
}
