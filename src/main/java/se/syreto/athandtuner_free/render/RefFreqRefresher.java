/*
 * Runnable queued by RefFreqParamListener so that the renderer's updateLayout runs before the next
 * render.
 */
package se.syreto.athandtuner_free.render;

class RefFreqRefresher implements Runnable {
    final RefFreqParamListener listener;
    
    
    RefFreqRefresher(RefFreqParamListener listener) {
        this.listener = listener;
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void run() {
        listener.renderer.updateLayout();
    }
}
