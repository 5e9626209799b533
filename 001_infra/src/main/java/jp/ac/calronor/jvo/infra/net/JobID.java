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
   * back through release.
   */
  public synchronized int issue() {
    int i = next();
    while (issued[i]) {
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
  }
}
