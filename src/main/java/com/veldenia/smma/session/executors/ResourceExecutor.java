/*
 * Callers pair initialize() with shutDown() around the tasks they run on the executor.
 */
package com.veldenia.smma.session.executors;

import java.util.concurrent.Executor;

/**
 * An executor that holds a resource (a thread) between initialize() and shutDown().
 */
public interface ResourceExecutor extends Executor {

    void initialize();

    void shutDown();
}
