/*
 * Background loop that sleeps for whatever delay the owner's AudioEngine reports. It exits once
 * the recorder requests a stop or the callback no longer points at this thread.
 */
package se.syreto.athandtuner_free;

import android.os.Process;

class AnalysisThread extends Thread {
	final AnalysisCallback owner;

	AnalysisThread(AnalysisCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		setName("Analysis Thread");

		Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);

		while (!this.owner.owner.stopRequested && this.owner.analysisThread == this) {
			long sleeptime = this.owner.owner.pitchTracker.nextDelayMs();
			try {
				Thread.sleep(sleeptime);
			} catch (InterruptedException e) {
			}
		}
	}
}
