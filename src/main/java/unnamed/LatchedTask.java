/*
 * A Runnable that counts a CountDownLatch down after running its task, so another thread can wait
 * for the task to finish.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Runs its task, then counts the latch down (tag 2).
 */
public final class LatchedTask implements Runnable {
   public final int tag;
   public final Runnable task;
   public final CountDownLatch latch;

   public LatchedTask(int tag, Runnable task, CountDownLatch latch) {
      this.tag = tag;
      this.task = task;
      this.latch = latch;
   }

   public void run() {
      this.task.run();
      // Reached only when the task returns normally; if the task throws, the countdown does not
      // happen.
      this.latch.countDown();
   }
}
