package jp.ac.calronor.jvo.infra.net;

public class JobID {
  private static JobID instance = new JobID();

  private int currentID;

  private boolean issued[] = new boolean[100];

  private JobID() {
    for (int i = 0; i < 100; i++) {
      issued[i] = false;
    }
  }

  public static JobID getInstance() {
    return instance;
  }

  /**
   * Issues ids 0..99 in turn, starting at 1 and skipping ids still marked issued; each must come
   * back through release. When all 100 are issued, it waits until one is released.
   */
  public synchronized int issue() {
    int i = next();
    int tried = 1;
    while (issued[i]) {
      if (tried++ % 100 == 0) {
        try {
          wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          throw new IllegalStateException("interrupted while waiting for a released id");
        }
      }
      i = next();
    }

    issued[i] = true;

    return i;
  }

  private int next() {
    currentID = ++currentID % 100;
    return currentID;
  }

  public synchronized void release(int id) {
    issued[id] = false;
    notifyAll();
  }
}
