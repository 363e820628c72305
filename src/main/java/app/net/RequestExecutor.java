/*
 * Runs network work on a cached thread pool and keeps it cancellable. fetch and cleanup go through
 * submitTask, which wraps the work in a TrackedTask, lists it in activeTasks and hands it to the
 * pool. The task removes itself once it has run, and cancelAll interrupts and drops every task
 * still listed. request and log call the shared SocketPool instance directly.
 */
package app.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class RequestExecutor implements hd.ConnectionKit, hd.Monitor {
  private static final String logTag = LogUtil.tagFor(RequestExecutor.class);

  private byte[][] primaryBuffers;
  private byte[][] secondaryBuffers;

  private volatile int timeoutMillis;
  private volatile int retryCount;

  private final List<TrackedTask> activeTasks = new ArrayList<>(2);
  private ExecutorService executor;

  public RequestExecutor() {
    timeoutMillis = 10000;
    executor = Executors.newCachedThreadPool();
  }

  public RequestExecutor setTimeout(int timeout, TimeUnit unit) {
    // Converts to milliseconds and keeps at least 1, so a zero timeout becomes 1 ms.
    timeoutMillis = (int)unit.toMillis(timeout);
    if (timeoutMillis < 1)
      timeoutMillis = 1;
    return this;
  }

  @Override
  public void cleanup(String host) {
    submitTask(new HostResolver(host));
  }

  @Override
  public void request(String host, int port, byte[] data, boolean secure, ResponseHandler handler) {
    SocketPool.getInstance().send(host, port, data, secure, handler);
  }

  @Override
  public void cancelAll() {
    synchronized (activeTasks) {
      // cancel(true) interrupts a task already running; a task not yet started will not run its
      // work once cancelled.
      for (TrackedTask task : activeTasks) {
        task.cancel(true);
      }
      activeTasks.clear();
    }
  }

  @Override
  public String getAgentName() {
    return StringDecryptor.decrypt("", (char)(PrimaryKeySource.seed() ^ 0x81a8e404), (char)(SecondaryKeySource.seed() ^ 0xbadbab09), (char)(PrimaryKeySource.seed() ^ 0x81a8e4fb));
  }

  @Override
  public void fetch(final HttpMethod method, final String url, final Map<String, String> headers, final byte[] body, final ResponseHandler listener) {
    // Each call builds its own client with the current buffers and timeout, so a later setTimeout
    // affects only later fetches.
    PinnedHttpClient worker = new PinnedHttpClient(primaryBuffers, secondaryBuffers, timeoutMillis);
    submitTask(new RequestTask(worker, method, url, headers, body, retryCount, listener));
  }

  @Override
  public void log(String name, final int index) {
    SocketPool pool = SocketPool.getInstance();
    pool.disconnect(name, index);
  }

  public void submitTask(Runnable task) {
    TrackedTask wrapped = new TrackedTask(task, null);
    // The task is listed before it is executed so its own removal at the end of run cannot happen
    // before the add.
    synchronized (activeTasks) {
      activeTasks.add(wrapped);
    }
    executor.execute(wrapped);
  }


  /* --- Inner Class ------------------------------------------------------------- */

  // Removes itself from the active task list once it has run.
  public class TrackedTask extends FutureTask<Void> {

    public TrackedTask(Runnable task, Void result) {
      super(task, result);
    }

    @Override
    public void run() {
      // FutureTask.run captures exceptions from the work, so the removal below still runs when the
      // work throws.
      super.run();
      synchronized (tasksOf(RequestExecutor.this)) {
        tasksOf(RequestExecutor.this).remove(this);
      }
    }

  }

  public static List tasksOf(RequestExecutor obj) {
    return obj.activeTasks;
  }
}
