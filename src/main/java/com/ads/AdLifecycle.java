/*
 * Contract for components that can be started and later stopped.
 */
package com.ads;

public interface AdLifecycle {
	
	public void start();

	public void stop();
}
