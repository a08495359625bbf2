/*
 * Builds an unbounded pool that starts threads on demand and lets idle ones end.
 */
package com.mitatec.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {

  private static final String THREAD_NAME = "mitatec-worker";

  private ExecutorUtils() {}

  public static ExecutorService newThreadPool() {
    // With no core threads and a SynchronousQueue, each task goes to an idle thread or a new one;
    // idle threads stop after 60 seconds.
    return new ThreadPoolExecutor(
        0,
        Integer.MAX_VALUE,
        60L,
        TimeUnit.SECONDS,
        new SynchronousQueue<Runnable>(),
        runnable -> {
          Thread thread = new Thread(runnable, THREAD_NAME);
          thread.setDaemon(false);
          return thread;
        });
  }
}
